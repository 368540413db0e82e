package com.yq008.basepro.http.extra;

/**
 * The API address. The system property xinyang.api.url, when set, takes the place of the address
 * that the app gives init.
 */
public class ConfigUrl {
    private static String url;

    public static void init(String apiUrl) {
        url = apiUrl;
    }

    public static String getUrl() {
        String setting = System.getProperty("xinyang.api.url");
        return setting != null && !setting.isEmpty() ? setting : url;
    }
}
