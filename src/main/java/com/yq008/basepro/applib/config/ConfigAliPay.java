/*
 * A single eagerly built instance holds the Alipay partner, seller and RSA private key; each
 * setAliPayInfo call replaces all three.
 */
package com.yq008.basepro.applib.config;

/**
 * The Alipay settings, held for the pay module.
 */
public class ConfigAliPay {
    private static final ConfigAliPay instance = new ConfigAliPay();
    private String partner, seller, rsaPrivate;

    private ConfigAliPay() {}

    public static ConfigAliPay getInstance() {
        return instance;
    }

    public void setAliPayInfo(String partner, String seller, String rsaPrivate) {
        this.partner = partner;
        this.seller = seller;
        this.rsaPrivate = rsaPrivate;
    }
}
