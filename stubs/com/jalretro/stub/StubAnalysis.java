// Stand-in analytics SDK (analytics services are servers that can't be had): it logs each event with
// its parameters. A config names it as "com.jalretro.stub.StubAnalysis".
package com.jalretro.stub;

import android.util.Log;

import com.jalretro.sxpluginsdk.SXInterfaceAnalysis;

import java.util.Map;

import org.json.JSONObject;

public class StubAnalysis implements SXInterfaceAnalysis {
    @Override
    public void Init(JSONObject params) {
        Log.i("StubAnalysis", "Init " + params);
    }

    @Override
    public void CustomEvent(String eventID, Map<String, Object> params) {
        Log.i("StubAnalysis", "CustomEvent " + eventID + " " + params);
    }

    @Override
    public void onBegin(String eventID) {
        Log.i("StubAnalysis", "onBegin " + eventID);
    }

    @Override
    public void onCompleted(String eventID) {
        Log.i("StubAnalysis", "onCompleted " + eventID);
    }

    @Override
    public void onFaild(String eventID, String reason) {
        Log.i("StubAnalysis", "onFaild " + eventID + " " + reason);
    }
}
