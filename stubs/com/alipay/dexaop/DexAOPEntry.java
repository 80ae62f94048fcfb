package com.alipay.dexaop;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.dexaop.stub.android.hardware.SensorEventListener_onAccuracyChanged_androidhardwareSensor;
import com.alipay.dexaop.stub.android.hardware.SensorEventListener_onSensorChanged_androidhardwareSensorEvent_stub;

/**
 * Stand-in for the host framework's call-interception entry: no interceptors, each proxy forwards to
 * the real SensorManager call or to the listener's stub method.
 */
public class DexAOPEntry {
    public static Sensor android_hardware_SensorManager_getDefaultSensor_proxy(SensorManager manager, int type) {
        return manager.getDefaultSensor(type);
    }

    public static boolean android_hardware_SensorManager_registerListener(SensorManager manager, SensorEventListener listener, Sensor sensor, int delay) {
        return manager.registerListener(listener, sensor, delay);
    }

    public static void android_hardware_SensorManager_unregisterListener(SensorManager manager, SensorEventListener listener, Sensor sensor) {
        manager.unregisterListener(listener, sensor);
    }

    public static void android_hardware_SensorEventListener_onAccuracyChanged_proxy(Class<?> owner, SensorEventListener_onAccuracyChanged_androidhardwareSensor.int_stub listener, Sensor sensor, int accuracy) {
        listener.__onAccuracyChanged_stub(sensor, accuracy);
    }

    public static void android_hardware_SensorEventListener_onSensorChanged_proxy(Class<?> owner, SensorEventListener_onSensorChanged_androidhardwareSensorEvent_stub listener, SensorEvent event) {
        listener.__onSensorChanged_stub(event);
    }
}
