package com.alipay.android.phone.xriver.bundlex.module;

import java.util.Map;

/**
 * Stand-in for the host framework's script bridge: the host hands one to each module, and module events
 * go back to the script side through it.
 */
public interface B2HApplicationContext {
    void sendEvent(String eventName, Map<String, Object> params);
}
