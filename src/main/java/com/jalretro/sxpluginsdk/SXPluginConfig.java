package com.jalretro.sxpluginsdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The config that the ads, analytics and other-SDK wrappers take, and the classes its entries name.
 */
class SXPluginConfig {

    /**
     * parms maps a channel name to an array of entries. "default" is used when the channel key is
     * missing or JSON null. Invalid JSON logs and gives null, as does a config with neither key.
     */
    private static JSONArray GetChannelArray(String parms) {
        String channel = SXPluginSDK.GetChannelName();

        JSONArray array = null;
        JSONObject obj = null;
        try {
            obj = new JSONObject(parms);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        if (obj.isNull(channel)) {
            if (obj.isNull("default")) {
                return null;
            } else {
                array = obj.optJSONArray("default");
            }
        } else {
            array = obj.optJSONArray(channel);
        }
        return array;
    }

    /**
     * The instances that the entries of parms name in "ClassName", each keyed by its entry, in
     * order. An entry whose class cannot be loaded or instantiated is skipped.
     */
    static <T> Map<JSONObject, T> CreateAll(String parms, Class<T> type) {
        Map<JSONObject, T> created = new LinkedHashMap<JSONObject, T>();
        JSONArray array = GetChannelArray(parms);
        if (array == null) {
            return created;
        }

        int len = array.length();
        for (int i = 0; i < len; ++i) {
            JSONObject config = array.optJSONObject(i);
            T instance = CreateInstance(config.optString("ClassName"), type);
            if (instance != null) {
                created.put(config, instance);
            }
        }
        return created;
    }

    private static <T> T CreateInstance(String name, Class<T> type) {
        T instance = null;
        try {
            // ClassName must be a fully qualified class with a public no-argument constructor. A
            // class that does not implement the type throws ClassCastException here, which is not
            // caught.
            instance = type.cast(Class.forName(name).newInstance());
        } catch (ClassNotFoundException e) {
            Log.e("SXPluginSDK", "Don't Have [" + name + "] Class(" + type.getSimpleName() + ")");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return instance;
    }
}
