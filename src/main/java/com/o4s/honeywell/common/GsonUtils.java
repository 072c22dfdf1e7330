package com.o4s.honeywell.common;

import com.google.gson.Gson;

/**
 * One shared Gson for turning requests and stored objects into JSON.
 */
public class GsonUtils {

    private static GsonUtils instance;
    private final Gson gson = new Gson();

    /**
     * Synchronized so two first callers can't each make an instance. All callers share one Gson.
     */
    public static synchronized GsonUtils getInstance() {
        if (instance == null) {
            instance = new GsonUtils();
        }
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
