package com.evvezo.goldenCity.httpservice.httputils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * The object that the JSON text describes, or null when the text is not that JSON.
     */
    public static <T> T asEntity(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
