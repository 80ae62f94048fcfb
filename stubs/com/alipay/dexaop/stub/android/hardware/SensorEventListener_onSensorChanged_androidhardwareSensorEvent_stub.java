package com.alipay.dexaop.stub.android.hardware;

import android.hardware.SensorEvent;

/**
 * Stand-in for the host framework's call-interception stubs: the listener's own onSensorChanged body.
 */
public interface SensorEventListener_onSensorChanged_androidhardwareSensorEvent_stub {
    void __onSensorChanged_stub(SensorEvent event);
}
