package com.alipay.android.phone.xriver;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the host framework's base micro-app: keeps the launch params and logs each lifecycle
 * call that the container makes.
 */
public class Bundle2HMicroApp {
    private static final String TAG = "Bundle2HMicroApp";
    private Bundle params;

    protected void onCreate(Bundle params) {
        this.params = params;
        Log.i(TAG, "onCreate " + params);
    }

    protected void onStart() {
        Log.i(TAG, "onStart");
    }

    protected void onRestart(Bundle params) {
        Log.i(TAG, "onRestart " + params);
    }

    protected void onStop() {
        Log.i(TAG, "onStop");
    }

    protected void onDestroy(Bundle params) {
        Log.i(TAG, "onDestroy " + params);
    }

    public Bundle getParams() {
        return params;
    }
}
