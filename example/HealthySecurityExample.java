import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.multiplatform.phone.healthy.security.APHealthySecurityApp;
import com.alipay.multiplatform.phone.healthy.security.nativeModules.SensorHealtyCodeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Method;

/**
 * Does the host framework's part, and no more: hands the launcher the Application, drives the
 * micro-app through its lifecycle as the container does, and, as the script bridge and the device,
 * calls the sensor module and feeds it readings. Run: mvn -B test -Dtest=HealthySecurityExample
 */
@RunWith(RobolectricTestRunner.class)
public class HealthySecurityExample {
    private SensorManager sensorManager;

    @Test
    public void run() throws Exception {
        LauncherApplicationAgent.init(RuntimeEnvironment.getApplication());
        ShadowLog.stream = System.out;

        Bundle params = new Bundle();
        params.putString("source", "home");
        params.putString("scene", "scan");
        APHealthySecurityApp app = new APHealthySecurityApp();
        call(app, "onCreate", params);
        call(app, "onStart");
        System.out.println("getEntryClassName: " + app.getEntryClassName());

        // The device: an accelerometer and a magnetic-field sensor
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetic);

        // The bridge: the context stands for the script side
        SensorHealtyCodeModule module = new SensorHealtyCodeModule(
                (eventName, eventParams) -> System.out.println("script side received: " + eventName + " " + eventParams));
        call(module, "addEventListener", "GEN_CODE");
        call(module, "register");

        reading(magnetic, 0f, 22f, -40f, "magnetic field");
        reading(accelerometer, 0f, 0f, 9.81f, "flat");
        reading(accelerometer, 0f, 9.81f, 0f, "upright (pitch -90)");
        reading(accelerometer, 0f, 9.81f, 0f, "still upright");
        reading(accelerometer, 0f, 0f, 9.81f, "flat again");

        call(module, "removeEventListener", "GEN_CODE");
        call(module, "unRegister");
        reading(accelerometer, 0f, 9.81f, 0f, "upright after unRegister");
        module.onDispose();

        call(app, "onRestart", params);
        call(app, "onStop");
        call(app, "onDestroy", params);
    }

    private void reading(Sensor sensor, float x, float y, float z, String what) throws InterruptedException {
        Thread.sleep(650); // RateLimiter evaluates at most once per 600 ms of wall-clock time
        System.out.println("device reading: " + what);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{x, y, z}).build());
    }

    /** Calls a lifecycle or bridge member by name, as the container and the script bridge do. */
    private static void call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                method.invoke(target, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }
}
