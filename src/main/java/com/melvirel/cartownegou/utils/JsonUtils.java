/*
 * Pulls single top-level fields out of a JSON response string with org.json, parsing the whole
 * string again on each call. Parse errors and missing or mistyped keys are caught and printed.
 * Callers therefore get a default instead of an exception: 0 for status, and an empty string for
 * info and data.
 */
package com.melvirel.cartownegou.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * org.json getInt also accepts a numeric string such as "1" and converts it.
     */
    public  static int getStatus(String response){
        int status=0;
        try {
            status=  new JSONObject(response).getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }
    public  static String getInfo(String response){
        String info="";
        try {
            info=  new JSONObject(response).getString("info");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
    public  static  String getData(String response){
        String data="";
        try {
            data=  new JSONObject(response).getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * Returns the data field as a JSONArray. If data is absent or is not an array, the empty
     * string is returned instead, so callers must check the type before casting.
     */
    public  static  Object getDataObj(String response){
        Object data="";
        try {
            data=  new JSONObject(response).getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
