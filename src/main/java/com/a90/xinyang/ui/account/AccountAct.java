/*
 * Shows the user's account balance and leads to the top-up screen. Each time the screen resumes,
 * it posts a getUserAccount request for the current user and stores the returned data string. That
 * string fills the balance text and also tells the click handler that the data has loaded.
 */
package com.a90.xinyang.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.databinding.ActivityAccountBinding;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;

import org.json.JSONException;

public class AccountAct extends AbBindingAct<ActivityAccountBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the balance each time the user comes
        // back from the top-up screen.
        getdata(getString(R.string.loading));
    }

    /**
     * Stays null until the first successful fetch, and onClick depends on that.
     */
    private String moneny_str;

    private void getdata(String msg) {

        ParamsString paramsString = new ParamsString("getUserAccount");
        paramsString.add("user_id", user.id);
        sendJsonObjectPost(paramsString, msg, new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        moneny_str = responseData.getJsonDataString();
                        // The text is shown as received, so a data string of 12.5 appears as
                        // ¥12.5.
                        binding.monenyTv.setText("¥" + moneny_str);
                    } else {
                        // On a failed response the server message is shown and moneny_str keeps
                        // its old value, so a screen that never loaded keeps retrying on click.
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public int setContentView() {
        return R.layout.activity_account;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean isAddBackButton() {
        return false;
    }

    public void onClick(View v) {
        // Until the balance has loaded, every click but back only retries the fetch.
        if (moneny_str == null && v.getId() != R.id.back) {
            // The retry uses a refreshing message instead of the standard loading text.
            getdata("正在刷新......");
        } else {
            switch (v.getId()) {
                case R.id.back:
                    closeActivity();
                    break;
                case R.id.monenying:
                    Intent intent = new Intent(this, Add_MonenyAct.class);
                    openActivity(intent);
                    break;
            }
        }
    }
}
