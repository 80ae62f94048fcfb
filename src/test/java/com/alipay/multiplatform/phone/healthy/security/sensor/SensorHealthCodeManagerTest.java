/*
 * Covers the manager's lifecycle and its orientation thresholds. One test checks that
 * unregistering removes the listener and that destroy drops the singleton, so getInstance then
 * builds a new manager that can register again. The other feeds readings straight into the
 * listener and calls the rate-limited evaluation directly after each one, counting GEN_CODE sends
 * per reading.
 */
package com.alipay.multiplatform.phone.healthy.security.sensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.multiplatform.phone.healthy.security.nativeModules.SensorEventDispatcher;
import com.alipay.multiplatform.phone.healthy.security.nativeModules.SensorHealtyCodeModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorHealthCodeManagerTest {
    /**
     * Number of events the module's context has received.
     */
    private int sent;

    @Before
    public void startLauncher() {
        LauncherApplicationAgent.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void releaseManager() {
        // Releases in the same order the first test checks, unregister before destroy, so each
        // test starts with no listener and no singleton.
        SensorHealthCodeManager.getInstance().unRegisterSensor();
        SensorHealthCodeManager.getInstance().destroy();
        SensorEventDispatcher.setModuleInstance(null);
    }

    @Test
    public void destroyAfterUnregisterLeavesNextGetInstanceAFreshManager() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        SensorHealthCodeManager first = SensorHealthCodeManager.getInstance();
        first.registerSensor();
        first.unRegisterSensor();
        assertTrue(sensors.getListeners().isEmpty());

        first.destroy();
        SensorHealthCodeManager fresh = SensorHealthCodeManager.getInstance();
        assertNotSame(first, fresh);
        fresh.registerSensor();
        assertFalse(sensors.getListeners().isEmpty());
    }

    /** Each accelerometer reading is followed by one evaluation, unthrottled, as after 600 ms. */
    @Test
    public void eachThresholdFiresWhenAReadingCrossesIt() {
        // The test relies on construction making this module the dispatcher's target, so its sends
        // are counted even though the object is not kept.
        new SensorHealtyCodeModule((name, params) -> sent++);
        // Built directly rather than through getInstance, so the singleton is left untouched.
        SensorHealthCodeManager manager = new SensorHealthCodeManager();
        SensorHealthCodeManager.SensorEventListenerImpl feed = new SensorHealthCodeManager.SensorEventListenerImpl(manager);
        // A magnetic reading goes first because orientation needs it together with gravity to form
        // a rotation matrix.
        feed.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[]{0f, 22f, -40f}).build());
        float[][] readings = {
                {0f, 0f, 9.81f},     // flat: pitch 0, roll 0
                {0f, -4f, 9f},       // pitch 24 rises past 5
                {0f, 0.5f, 0f},      // too little gravity: no rotation matrix, the baselines stay
                {0f, -4f, 9f},       // still pitch 24
                {0f, 0f, 9.81f},
                {-2f, 0f, -9.6f},    // roll 168 rises past 150: face down
                {0f, 0f, 9.81f},
                {-9.66f, 0f, 1.7f},  // roll 80, pitch 0: on its side
                {0f, 0f, 9.81f},
                {0f, 9.81f, 0f},     // pitch -90 falls past -60: upright
        };
        // Sends caused by each reading, with the feed's own evaluation and the direct one counted
        // together.
        int[] fired = new int[readings.length];
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Calling onAction directly runs the evaluation without waiting out the limiter.
        SensorHealthCodeManager.RateLimitListener evaluation = new SensorHealthCodeManager.RateLimitListener(manager);
        for (int i = 0; i < readings.length; i++) {
            int before = sent;
            // The feed may evaluate too, when the limiter allows; edge triggering sends at most once
            feed.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(readings[i]).build());
            evaluation.onAction();
            fired[i] = sent - before;
        }
        // Each flat reading resets the baseline, so the next tilt is a fresh crossing. Reading 3
        // repeats pitch 24 while the baseline still holds through the unusable reading 2, so
        // nothing new is crossed. The side roll at index 7 fires as well.
        assertArrayEquals(new int[]{0, 1, 0, 0, 0, 1, 0, 1, 0, 1}, fired);
    }
}
