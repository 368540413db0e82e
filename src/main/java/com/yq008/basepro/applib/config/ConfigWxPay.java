package com.yq008.basepro.applib.config;

/**
 * The WeChat pay settings, held for the pay module.
 */
public class ConfigWxPay {
    private static final ConfigWxPay instance = new ConfigWxPay();
    private String appId;

    private ConfigWxPay() {}

    public static ConfigWxPay getInstance() {
        return instance;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
