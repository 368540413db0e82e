package com.yq008.basepro.applib;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.util.permission.PermissionCallback;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.RequestMethod;
import com.yq008.basepro.http.extra.ConfigUrl;
import com.yq008.basepro.http.extra.HttpHelper;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.http.rest.JsonObjectRequest;
import com.yq008.basepro.util.autolayout.utils.AutoUtils;
import com.yq008.basepro.util.rxjava.RxManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base screen: lays out the page of setContentView(), with a title row when setTitle() is not
 * null; posts API requests with a loading dialog; holds the screen's RxManager; asks for
 * permissions.
 */
public abstract class AppActivity extends FragmentActivity {
    public AppActivity activity;
    private RxManager rxManager;
    private LinearLayout pageHead;
    private ProgressDialog loadingDialog;
    private int loadingCount;
    private int requestCount;
    private final SparseArray<PermissionCallback> permissionCallbacks = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        if (getStatusBarColor() != 0 && Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getStatusBarColor());
        }
        initPageView();
    }

    protected void initPageView() {
        setContentView(setContentView());
        AutoUtils.auto(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setPageTitle(setTitle(), setTitleTextColor());
    }

    /**
     * The page's layout id.
     */
    public abstract int setContentView();

    /**
     * The title row's text; null: no title row.
     */
    public abstract String setTitle();

    public int setTitleTextColor() {
        return Color.WHITE;
    }

    /**
     * 0 leaves the status bar as the theme has it; otherwise it also colours the title row.
     */
    public int getStatusBarColor() {
        return 0;
    }

    public boolean isAddBackButton() {
        return false;
    }

    /**
     * Puts a title row above the page; does nothing for a null title.
     */
    public void setPageTitle(String title, int titleColor) {
        if (title == null) return;
        ViewGroup content = findViewById(android.R.id.content);
        View page = content.getChildAt(0);
        content.removeView(page);
        pageHead = new LinearLayout(this);
        pageHead.setGravity(Gravity.CENTER_VERTICAL);
        pageHead.setBackgroundColor(getStatusBarColor());
        int padding = AutoUtils.getWidthSizeBigger(30);
        pageHead.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        pageHead.addView(titleView);
        LinearLayout frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.addView(pageHead, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frame.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(frame);
    }

    /**
     * A back icon at the start of the title row, if the page has one; it closes the screen.
     */
    public void addBackButton(int iconResId) {
        if (pageHead == null) return;
        ImageView back = new ImageView(this);
        back.setImageResource(iconResId);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        pageHead.addView(back, 0);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    public void closeActivity() {
        finish();
    }

    public void sendJsonObjectPost(ParamsString params, HttpCallBack<MyJsonObject> callBack) {
        sendJsonObjectPost(params, null, callBack);
    }

    /**
     * Posts the call to ConfigUrl's address. While it waits, loadingText (unless null) shows in a
     * dialog. The reply reaches callBack on the UI thread; a request that fails tells the user and
     * calls onRequestFailed instead. Replies to a destroyed screen are dropped.
     */
    public void sendJsonObjectPost(ParamsString params, final String loadingText, final HttpCallBack<MyJsonObject> callBack) {
        final int what = ++requestCount;
        showLoading(loadingText);
        HttpHelper.getInstance().send(new JsonObjectRequest(ConfigUrl.getUrl(), RequestMethod.POST), params,
                new HttpHelper.ResponseListener<MyJsonObject>() {
                    @Override
                    public void onResult(MyJsonObject result) {
                        if (loadingText != null) hideLoading();
                        if (!isDestroyed()) callBack.onSucceed(what, result);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        if (loadingText != null) hideLoading();
                        if (!isDestroyed()) {
                            MyToast.showError("网络请求失败，请稍后重试");
                            onRequestFailed();
                        }
                    }
                });
    }

    /**
     * Called on the UI thread when a request of this screen fails.
     */
    protected void onRequestFailed() {
    }

    /**
     * Each showLoading with a text needs one hideLoading; the dialog stays while any is open.
     */
    public void showLoading(String text) {
        if (text == null) return;
        loadingCount++;
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (--loadingCount <= 0) {
            loadingCount = 0;
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    public RxManager getRxManager() {
        if (rxManager == null) rxManager = new RxManager();
        return rxManager;
    }

    /**
     * Calls callback.onSucceed at once when every permission is held, else asks the user and
     * answers in onRequestPermissionsResult.
     */
    public void askPermissions(int requestCode, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onSucceed(requestCode, Arrays.asList(permissions));
        } else {
            permissionCallbacks.put(requestCode, callback);
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallbacks.get(requestCode);
        if (callback == null) return;
        permissionCallbacks.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied);
        } else if (!granted.isEmpty()) {
            callback.onSucceed(requestCode, granted);
        }
    }

    @Override
    protected void onDestroy() {
        if (rxManager != null) rxManager.clear();
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }
}
