/*
 * Checks the profile screen opened from home: editing and saving name, sex and age, a refused
 * save, and changing the avatar through the image selector. picker drains the intents the screen
 * started for a result, keeping the selector's intent and any permission request in permissionAsk.
 * tapHead answers that request when no selector started. pick plays the selector against the
 * system content picker and passes its result back to the profile. me reads the server record of
 * the user held in home.
 */
package com.a90.xinyang;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.RadioGroup;

import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.ui.info.InfoAct;
import com.bumptech.glide.request.Request;
import com.yq008.basepro.applib.imageselector.view.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile: show, sex dialog, save (setUserInfo, info_back); avatar: pick, uploadImg, setUserHead. */
public class InfoTest extends AppTest {
    /**
     * Set by openProfile; me() and the avatar checks read it.
     */
    private HomeAct home;

    private InfoAct openProfile() {
        home = startLoggedIn("13800000003", "123456");
        click(home.head_layout);
        return (InfoAct) open(home);
    }

    private State.User me() {
        return server.state.users.get(home.user.id);
    }

    /** Taps the head, answers the permission request (when asked) and returns the picker that opens. */
    private Intent tapHead(InfoAct info, int answer) {
        // Drains earlier intents so the next call sees only what this tap starts.
        picker(info);
        click(info.binding.mhead);
        Intent picker = picker(info);
        if (picker == null) {
            // Replies for the same permissions that were asked, giving each one the same result.
            String[] asked = permissionAsk.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[asked.length];
            Arrays.fill(results, answer);
            // On a grant the app's permissions are granted too, so a later check finds them.
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(asked);
            // Delivers the reply the way the system permission screen does, as a result carrying
            // the names and results extras.
            shadowOf(info).receiveResult(permissionAsk, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
            // After a grant the screen should now start the selector; after a denial this stays
            // null.
            picker = picker(info);
        }
        return picker;
    }

    private Intent permissionAsk;

    /** The picture picker that the screen started since the last call, if any (keeps a permission request). */
    private Intent picker(Activity activity) {
        Intent picker = null;
        // Loops until the queue is empty, so each call consumes every intent started since the
        // last one.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(ImageSelectorActivity.class.getName())) {
                picker = i.intent;
            } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.intent.getAction())) {
                permissionAsk = i.intent;
            }
        }
        return picker;
    }

    /** The picker asks the system's picker, which answers with the picture (null: cancelled). */
    private void pick(InfoAct info, Intent picker, Uri picture) {
        Activity selector = Robolectric.buildActivity(ImageSelectorActivity.class, picker).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.getAction());
        // With no picture, the system picker answers RESULT_CANCELED with no data, as when the
        // user backs out.
        shadowOf(selector).receiveResult(system.intent, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picture == null ? null : new Intent().setData(picture));
        assertTrue(selector.isFinishing());
        // Hands the selector's own result code and intent to the profile screen.
        shadowOf(info).receiveResult(picker, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    private Uri photo() throws IOException {
        File file = new File(app.getCacheDir(), "photo.png");
        // A 600 by 400 red PNG in the cache directory gives a real file to upload.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void editAndSave() {
        InfoAct info = openProfile();
        assertEquals("13800000003", info.binding.name.getText().toString());
        assertEquals("请选择性别", info.binding.sexTv.getHint().toString());
        click(info.binding.lsex);
        ((RadioGroup) latestDialog().findViewById(R.id.sex_seletor)).getChildAt(1).performClick();
        click(latestDialog().findViewById(R.id.btn_sure));
        assertEquals("女", info.binding.sexTv.getText().toString());
        info.binding.name.setText("小王");
        info.binding.age.setText("28");
        click(info.binding.next);
        // The save is answered by the server, hence the wait for its toast.
        waitFor(() -> "保存成功".equals(toast()));
        assertEquals("小王", me().name);
        assertEquals("2", me().sex);
        assertEquals("28", me().age);
        // The home screen's side menu picks up the new name and sex after the save.
        waitFor(() -> home.name.getText().toString().equals("小王"));
        assertEquals("女", home.sex_str);
    }

    @Test
    public void newAvatarUploadedSetAndShown() throws IOException {
        InfoAct info = openProfile();
        Intent picker = tapHead(info, PackageManager.PERMISSION_GRANTED);
        pick(info, picker, photo());
        waitFor(() -> "头像已更新".equals(toast()));
        String head = me().head_pic;
        // The upload is stored under an /Uploads/head/ path with content, and that path becomes
        // head_pic.
        assertTrue(head.startsWith("/Uploads/head/") && server.state.uploads.get(head).length > 0);
        waitFor(() -> head.equals(home.head_url));
        // Glide keeps its request in the view's tag; its completion shows the new image loaded on
        // both screens.
        Request shown = (Request) info.binding.head.getTag();
        waitFor(shown::isComplete);
        waitFor(() -> ((Request) home.head.getTag()).isComplete());
    }

    @Test
    public void sexCancelledAndSaveRefused() {
        InfoAct info = openProfile();
        click(info.binding.lsex);
        ((RadioGroup) latestDialog().findViewById(R.id.sex_seletor)).getChildAt(0).performClick();
        // Cancel leaves the sex text empty even though an option was tapped.
        click(latestDialog().findViewById(R.id.cancel));
        assertEquals("", info.binding.sexTv.getText().toString());
        synchronized (server.state) {
            // With every server user removed, the save is refused with the missing-user message.
            server.state.users.clear();
        }
        click(info.binding.next);
        waitFor(() -> "用户不存在".equals(toast()));
    }

    @Test
    public void avatarRefusedCancelledOrUnopenable() throws IOException {
        InfoAct info = openProfile();
        // A denied request starts no selector and shows the missing-permission dialog.
        assertNull(tapHead(info, PackageManager.PERMISSION_DENIED));
        assertTrue(texts(latestDialog()).contains("未获得所需权限"));

        Intent picker = tapHead(info, PackageManager.PERMISSION_GRANTED);
        // A cancelled pick uploads nothing.
        pick(info, picker, null);
        // Answer 0 equals PERMISSION_GRANTED if asked again; the picked file does not exist, so
        // the screen shows the image-error dialog.
        pick(info, tapHead(info, 0), Uri.fromFile(new File(app.getCacheDir(), "gone.png")));
        assertTrue(texts(latestDialog()).contains("获取图片出错,请选择其它图片"));

        // Neither failure reached the server or changed the stored head.
        assertTrue(server.state.uploads.isEmpty());
        assertEquals("", me().head_pic);
    }
}
