/*
 * Server root address and one endpoint URL built by appending a fixed path.
 */
package com.a90.xinyang.mstatic;

/**
 * app的接口和链接
 */
public class AppUrl {
    /**app的url根地址*/
    public static final String headurl="http://api.app.example";
    public static final String url=headurl+"/index.php/Home/Index/index";

}
