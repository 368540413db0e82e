/*
 * Checks the message screen against messages held in the stub server's state. openMessages logs
 * in, adds extra messages for that user, opens MsgAct from HomeAct and waits until the adapter
 * holds the expected first-page count. row scrolls the RecyclerView and idles so the item is laid
 * out before its view is returned; later pages load only after scrolling near the end. The tests
 * cover opening a plain message in MsgDetailAct and a system message in WebAct, deleting by long
 * press, paging, and server refusals.
 */
package com.a90.xinyang;

import android.view.View;

import com.a90.xinyang.ui.WebAct;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.ui.msg.MsgAct;
import com.a90.xinyang.ui.msg.MsgDetailAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages: list (userMsgList, pages), detail (userMsgDetails), system message in WebAct, delete. */
public class MsgTest extends AppTest {
    /**
     * Set by openMessages; refusedCancelledAndEmpty uses it to reopen the list.
     */
    private HomeAct home;

    /** Logs in (the new user has two messages: a system one and "注册成功"), adds more, opens the list. */
    private MsgAct openMessages(int more, int rows) {
        home = startLoggedIn("13800000002", "123456");
        // The state is changed under its lock, as the other test writes to it are.
        synchronized (server.state) {
            for (int i = 1; i <= more; i++) {
                State.Msg m = new State.Msg();
                m.id = "m" + i;
                m.user_id = home.user.id;
                m.title = "消息" + i;
                m.content = "内容" + i;
                // A higher i gets a later minute, e.g. m1 at 10:11 and m10 at 10:20, so m10 sorts
                // first in the paging test.
                m.time = "2024-01-01 10:" + (10 + i);
                server.state.messages.put(m.id, m);
            }
        }
        click(home.activity_home_message);
        MsgAct msgs = (MsgAct) open(home);
        // rows is what the first page should hold: 2 with no extras, or 5 when the first page is
        // full.
        waitFor(() -> count(msgs) >= rows);
        return msgs;
    }

    private static int count(MsgAct msgs) {
        return msgs.binding.rvList.getAdapter().getItemCount();
    }

    private static View row(MsgAct msgs, int position) {
        // findViewByPosition returns null for items that are not laid out, so the test scrolls and
        // idles before looking the row up.
        msgs.binding.rvList.scrollToPosition(position);
        idle(50);
        return msgs.binding.rvList.getLayoutManager().findViewByPosition(position);
    }

    private static void delete(MsgAct msgs, int position) {
        longPress(row(msgs, position));
        assertTrue(texts(latestDialog()).contains("确定删除该信息"));
        // A long press only asks for confirmation; it must not open the detail screen.
        assertOpenedNothing(msgs);
        click(latestDialog().findViewById(R.id.btn_sure));
    }

    @Test
    public void readOpenSystemAndDelete() {
        MsgAct msgs = openMessages(0, 2);
        assertTrue(texts(row(msgs, 0)).contains("注册成功"));
        assertTrue(texts(row(msgs, 1)).contains("系统消息"));

        click(row(msgs, 0));
        MsgDetailAct detail = (MsgDetailAct) open(msgs);
        State.Msg m = server.state.messages.values().stream().filter(x -> x.title.equals("注册成功")).findFirst().get();
        waitFor(() -> detail.binding.title.getText().toString().equals("注册成功"));
        assertEquals(m.time, detail.binding.time.getText().toString());
        assertEquals(m.content, detail.binding.message.getText().toString());
        // Opening the detail marks the message as read ("1") on the server.
        assertEquals("1", m.read_status);

        click(row(msgs, 1));
        WebAct web = (WebAct) open(msgs);
        assertTrue(texts(web).contains("系统消息"));
        assertTrue(shadowOf(web.web).getLastLoadedUrl().endsWith("/page/notice"));

        // After the first row is deleted, the system message moves up to position 0.
        delete(msgs, 0);
        waitFor(() -> count(msgs) == 1);
        assertEquals("删除成功", toast());
        assertFalse(server.state.messages.containsKey(m.id));
        assertTrue(texts(row(msgs, 0)).contains("系统消息"));
    }

    @Test
    public void pagesUntilAShortOneAndDeleteOnALaterPage() {
        // Twelve messages in total: the ten added plus the two every new user gets. The first page
        // holds five, with 消息10 on top.
        MsgAct msgs = openMessages(10, 5);
        assertTrue(texts(row(msgs, 0)).contains("消息10"));
        // Scrolling to the last row of the first page loads the second page (10 rows). Scrolling
        // to row 9 loads a short third page of 2, after which paging stops at 12.
        row(msgs, 4);
        waitFor(() -> count(msgs) == 10);
        row(msgs, 9);
        waitFor(() -> count(msgs) == 12);
        assertTrue(texts(row(msgs, 11)).contains("系统消息"));

        // Rows run from 消息10 at 0 down to 消息3 at 7, so this deletes m3 and 消息2 moves up into
        // position 7.
        delete(msgs, 7);
        waitFor(() -> count(msgs) == 11);
        assertFalse(server.state.messages.containsKey("m3"));
        assertTrue(texts(row(msgs, 7)).contains("消息2"));
    }

    @Test
    public void refusedCancelledAndEmpty() {
        MsgAct msgs = openMessages(0, 2);
        synchronized (server.state) {
            // The message is removed on the server while the list still shows it, so both the
            // detail request and the delete meet a missing message.
            server.state.messages.values().removeIf(m -> m.title.equals("注册成功"));
        }
        click(row(msgs, 0));
        MsgDetailAct detail = (MsgDetailAct) open(msgs);
        waitFor(() -> "消息不存在".equals(toast()));
        assertEquals("", detail.binding.title.getText().toString());

        // Clears the detail screen's identical toast so the delete's own refusal is the one
        // awaited.
        ShadowToast.reset();
        delete(msgs, 0);
        waitFor(() -> "消息不存在".equals(toast()));
        // A refused delete leaves both rows in the list.
        assertEquals(2, count(msgs));

        row(msgs, 1).performLongClick();
        // btn_delete cancels the confirmation, so the system message stays on the server.
        click(latestDialog().findViewById(R.id.btn_delete));
        idle(200);
        assertEquals(1, server.state.messages.size());

        synchronized (server.state) {
            server.state.messages.clear();
        }
        // With no messages left, a reopened list shows the empty hint.
        click(home.activity_home_message);
        MsgAct empty = (MsgAct) open(home);
        waitFor(() -> texts(empty).contains("暂无消息"));
    }
}
