/*
 * Shows a web page inside the shared web layout. The URL and the heading text both come from the
 * launching intent's "url" and "head" extras, and both the header back button and the hardware
 * back key close the screen.
 */
package com.a90.xinyang.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbWebAct;

/**
 * 网页界面
 * 包含通用导航条的网页加载
 */
public class WebAct extends AbWebAct {

    private TextView bussiness_head;
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout ll_content = findView(R.id.content);
        // The web view is built inside the content container first, so that web exists before the
        // URL is loaded into it.
        initWebView(ll_content);
        web.loadUrl(getIntent().getStringExtra("url"));
        bussiness_head = findView(R.id.bussiness_head);
        bussiness_head.setText(getIntent().getStringExtra("head"));
        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.web_common;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen instead of stepping back through web history; any other key
        // returns false without being passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return false;
    }

    @Override
    public boolean isAddBackButton() {
        return true;
    }
}
