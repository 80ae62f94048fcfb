/*
 * Exercises the script-bridge sensor module on Robolectric's sensor manager: registering puts one
 * listener on both the accelerometer and the magnetic sensor, readings pass through the 600 ms
 * rate limiter, and turning upright sends GEN_CODE to the bridge context once. Teardown
 * unregisters and destroys the shared singleton manager and clears the dispatcher's static module,
 * so a later test starts fresh.
 */
package com.alipay.multiplatform.phone.healthy.security.nativeModules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.multiplatform.phone.healthy.security.sensor.SensorHealthCodeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SensorHealtyCodeModuleTest {
    /**
     * Each event the bridge context receives, as the name followed by its params map; GEN_CODE{}
     * means an empty map.
     */
    private final List<String> received = new ArrayList<>();
    private ShadowSensorManager sensors;

    @After
    public void releaseManager() {
        SensorHealthCodeManager.getInstance().unRegisterSensor();
        SensorHealthCodeManager.getInstance().destroy();
        SensorEventDispatcher.setModuleInstance(null);
    }

    /**
     * Delivers one three-axis reading to every listener registered for that sensor.
     */
    private void reading(Sensor sensor, float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    @Test
    public void registeredModuleSendsGenCodeOnceWhenPhoneTurnsUpright() throws Exception {
        // Gives the launcher the Application before the module registers, as the host does at
        // start.
        LauncherApplicationAgent.init(RuntimeEnvironment.getApplication());
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
        SensorHealtyCodeModule module = new SensorHealtyCodeModule((name, params) -> received.add(name + params));
        assertEquals("SensorHealtyCodeModule", module.getName());
        module.addEventListener("GEN_CODE");
        // register is reached by reflection with access forced, the way the script bridge calls
        // it.
        Method register = SensorHealtyCodeModule.class.getDeclaredMethod("register");
        register.setAccessible(true);
        register.invoke(module);

        // One listener object serves both sensors.
        assertEquals(1, sensors.getListeners().size());
        assertTrue(sensors.hasListener(sensors.getListeners().get(0), accelerometer));
        assertTrue(sensors.hasListener(sensors.getListeners().get(0), magnetic));
        reading(magnetic, 0f, 22f, -40f);
        reading(accelerometer, 0f, 9.81f, 0f); // within 600 ms of the last evaluation: skipped
        assertEquals(Collections.emptyList(), received);
        // Waiting past the 600 ms interval lets the next reading be evaluated; gravity along y
        // gives pitch -90, which counts as upright.
        Thread.sleep(650);
        reading(accelerometer, 0f, 9.81f, 0f);
        assertEquals(Collections.singletonList("GEN_CODE{}"), received);
        Thread.sleep(650);
        reading(accelerometer, 0f, 9.81f, 0f); // still upright: edge-triggered, nothing sent
        assertEquals(1, received.size());

        module.removeEventListener("GEN_CODE");
        module.unRegister();
        module.onDispose();
        assertTrue(sensors.getListeners().isEmpty());
        // By this point three log lines are expected under the module's prefixed tag.
        assertEquals(3, ShadowLog.getLogsForTag("[APH]_SensorHealthyCodeModule").size());

        // With no module set, sendEvent reaches no context, so the count stays at one.
        SensorEventDispatcher.setModuleInstance(null);
        SensorEventDispatcher.sendEvent("GEN_CODE", Map.of());
        assertEquals(1, received.size());
    }
}
