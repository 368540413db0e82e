/*
 * Robolectric tests of the account screen and its recharge screen. Each test logs in a known user,
 * opens AccountAct from the home screen's account button and drives recharge through the UI.
 * AliPayApi.answer decides how the Alipay step replies, and payments are checked through
 * server.state.
 */
package com.a90.xinyang;

import android.content.Intent;

import com.a90.xinyang.ui.account.AccountAct;
import com.a90.xinyang.ui.account.Add_MonenyAct;
import com.a90.xinyang.ui.home.HomeAct;
import com.yq008.basepro.pay.alipay.AliPayApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance (getUserAccount) and recharge (rechargePayData; Alipay unpaid, WeChat). */
public class AccountTest extends AppTest {
    /**
     * The controller is kept so the paid test can bring the account screen back after recharge
     * finishes.
     */
    private ActivityController<AccountAct> accountScreen;
    private AccountAct account;

    @After
    public void unpaidAgain() {
        // Restores the failing answer after every test, so a paid answer doesn't carry over to the
        // next test.
        AliPayApi.answer = AliPayApi::onError;
    }

    private Add_MonenyAct openRecharge() {
        HomeAct home = startLoggedIn("13800000001", "123456");
        click(home.my_account);
        accountScreen = Robolectric.buildActivity(AccountAct.class, shadowOf(home).getNextStartedActivity()).setup();
        account = accountScreen.get();
        // The balance must load before the tap, or the tap only retries loading.
        waitFor(() -> account.binding.monenyTv.getText().toString().equals("¥0.00"));
        click(account.binding.monenying);
        // Pausing and stopping the screen, as Android does when another screen covers it, lets
        // restart replay the return.
        accountScreen.pause().stop();
        return (Add_MonenyAct) open(account);
    }

    @Test
    public void paidRechargeShowsTheNewBalanceOnReturn() {
        Add_MonenyAct recharge = openRecharge();
        // Marks the order paid on the server, then reports success.
        AliPayApi.answer = api -> {
            server.paid(api.orderNumber);
            api.onSuccess();
        };
        recharge.binding.addMonenyEdt.setText("50");
        recharge.findViewById(R.id.aligay).performClick();
        click(recharge.binding.btnSure);
        waitFor(recharge::isFinishing);
        assertEquals("充值成功", toast());
        // Coming back must reread the balance: 50 recharged gives ¥50.00.
        accountScreen.restart().resume();
        waitFor(() -> account.binding.monenyTv.getText().toString().equals("¥50.00"));
    }

    @Test
    public void rechargeChecksAndUnpaidAnswers() {
        Add_MonenyAct recharge = openRecharge();
        // The amount is checked before the payment method.
        click(recharge.binding.btnSure);
        assertEquals("请输入充值金额", toast());
        recharge.binding.addMonenyEdt.setText("30");
        click(recharge.binding.btnSure);
        assertEquals("请选择支付方式", toast());

        recharge.findViewById(R.id.aligay).performClick();
        click(recharge.binding.btnSure);
        waitFor(() -> "支付失败".equals(toast()));
        State.Payment pay = server.state.payments.values().iterator().next();
        // BigDecimal equals also compares scale, so the amount is stored as 30.00, not 30.
        assertEquals(new BigDecimal("30.00"), pay.money);
        assertTrue(!pay.paid && !recharge.isFinishing());

        // Clears the last toast so the next wait sees a new one.
        ShadowToast.reset();
        recharge.findViewById(R.id.wechat).performClick();
        click(recharge.binding.btnSure);
        waitFor(() -> "支付失败".equals(toast()));
        // A second attempt records a new payment.
        assertEquals(2, server.state.payments.size());
    }

    /**
     * Drains every start since the last look; true if any of them opens Add_MonenyAct.
     */
    private static boolean opensRecharge(AccountAct screen) {
        boolean opened = false;
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            opened |= i.getComponent() != null && i.getComponent().getClassName().equals(Add_MonenyAct.class.getName());
        }
        return opened;
    }

    @Test
    public void untilTheBalanceLoadsRechargeOnlyRetries() {
        HomeAct home = startLoggedIn("13800000001", "123456");
        State.User me;
        // The lock keeps this change from racing the server's handling of requests.
        synchronized (server.state) {
            me = server.state.users.remove(home.user.id);
        }
        click(home.my_account);
        AccountAct screen = (AccountAct) open(home);
        waitFor(() -> "用户不存在".equals(toast()));
        ShadowToast.reset();
        click(screen.binding.monenying);
        waitFor(() -> "用户不存在".equals(toast()));
        assertFalse(opensRecharge(screen));

        synchronized (server.state) {
            server.state.users.put(me.id, me);
        }
        // The first tap reloads the balance; only the second opens recharge.
        click(screen.binding.monenying);
        waitFor(() -> screen.binding.monenyTv.getText().toString().equals("¥0.00"));
        click(screen.binding.monenying);
        assertTrue(opensRecharge(screen));
    }
}
