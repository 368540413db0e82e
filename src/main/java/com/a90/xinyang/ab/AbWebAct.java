package com.a90.xinyang.ab;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * An AbAct whose page shows a WebView inside a container of its layout.
 */
public abstract class AbWebAct extends AbAct {

    public WebView web;

    public void initWebView(ViewGroup container) {
        web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        web.setWebViewClient(new WebViewClient());
        container.addView(web, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
