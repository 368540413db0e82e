package com.yq008.basepro.http.extra.request;

import java.util.Map;

/**
 * Turns a request's parameters (with Params.METHOD) into the form that is posted.
 */
public interface IRequestBaseParams {
    Map<String, String> getSignParams(Map<String, String> params);
}
