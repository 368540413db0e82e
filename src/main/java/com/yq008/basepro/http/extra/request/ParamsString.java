package com.yq008.basepro.http.extra.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An API call: its method and string parameters, in the order added.
 */
public class ParamsString {
    private final Map<String, String> params = new LinkedHashMap<>();

    public ParamsString(String method) {
        params.put(Params.METHOD, method);
    }

    public ParamsString add(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * A copy, so that signing it leaves this call's parameters alone.
     */
    public Map<String, String> getParams() {
        return new LinkedHashMap<>(params);
    }
}
