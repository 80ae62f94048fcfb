package com.alipay.dexaop.stub.android.hardware;

import android.hardware.Sensor;

/**
 * Stand-in for the host framework's call-interception stubs: the listener's own onAccuracyChanged body.
 */
public interface SensorEventListener_onAccuracyChanged_androidhardwareSensor {
    interface int_stub {
        void __onAccuracyChanged_stub(Sensor sensor, int accuracy);
    }
}
