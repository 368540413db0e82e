package com.yq008.basepro.http.extra.request;

public class Params {
    /**
     * The key of the API method in a request's parameters.
     */
    public static final String METHOD = "method";
}
