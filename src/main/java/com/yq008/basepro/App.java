package com.yq008.basepro;

public class App {
    /**
     * Set by AppApplication.setIsDebug before the library's set-up runs.
     */
    public static boolean isDebug;
}
