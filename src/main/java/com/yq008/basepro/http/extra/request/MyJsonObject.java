/*
 * Parses a reply body as JSON and reads its fields. isSuccess is true only when status reads as 1,
 * and is false when status is missing or not a number. getMsg and getJsonDataString throw
 * JSONException when the key is missing; the object and array getters also throw when data has
 * another type.
 */
package com.yq008.basepro.http.extra.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The API's reply: {"status": 1 or 0, "msg": text, "data": ...}.
 */
public class MyJsonObject extends JSONObject {

    public MyJsonObject(String json) throws JSONException {
        super(json);
    }

    public boolean isSuccess() {
        return optInt("status") == 1;
    }

    public String getMsg() throws JSONException {
        return getString("msg");
    }

    public JSONObject getJsonDataObject() throws JSONException {
        return getJSONObject("data");
    }

    public JSONArray getJsonDataArray() throws JSONException {
        return getJSONArray("data");
    }

    public String getJsonDataString() throws JSONException {
        return getString("data");
    }
}
