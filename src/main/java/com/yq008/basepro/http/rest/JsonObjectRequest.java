package com.yq008.basepro.http.rest;

import com.yq008.basepro.http.RequestMethod;
import com.yq008.basepro.http.extra.request.MyJsonObject;

/**
 * A request whose reply is the API's JSON object.
 */
public class JsonObjectRequest extends Request<MyJsonObject> {

    public JsonObjectRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected MyJsonObject parseResponse(String body) throws Exception {
        return new MyJsonObject(body);
    }
}
