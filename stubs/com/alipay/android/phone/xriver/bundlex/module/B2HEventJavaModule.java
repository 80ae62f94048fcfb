package com.alipay.android.phone.xriver.bundlex.module;

import java.util.Map;

/**
 * Stand-in for the host framework's script bridge: the base of a module that sends events to the
 * script side.
 */
public abstract class B2HEventJavaModule {
    private final B2HApplicationContext context;

    public B2HEventJavaModule(B2HApplicationContext context) {
        this.context = context;
    }

    public void onDispose() {
    }

    public void sendEvent(String eventName, Map<String, Object> params) {
        context.sendEvent(eventName, params);
    }
}
