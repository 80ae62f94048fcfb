/*
 * Listens to the accelerometer and magnetometer and keeps their latest readings. At most every 600
 * ms it turns them into pitch and roll to detect a tilt crossing, which is then emitted as a
 * GEN_CODE event through SensorEventDispatcher. registerSensor and unRegisterSensor attach and
 * detach one shared SensorEventListenerImpl, whose callback copies readings into the manager's
 * arrays and hands RateLimitListener to the RateLimiter. RateLimitListener compares the new angles
 * with pitchV and rollV from its previous run. Both inner listeners hold the manager weakly, and
 * destroy clears all state and the singleton.
 */
package com.alipay.multiplatform.phone.healthy.security.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.android.hardware.SensorEventListener_onAccuracyChanged_androidhardwareSensor;
import com.alipay.dexaop.stub.android.hardware.SensorEventListener_onSensorChanged_androidhardwareSensorEvent_stub;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.multiplatform.phone.healthy.security.nativeModules.SensorEventDispatcher;
import com.alipay.multiplatform.phone.healthy.security.utils.HsLogger;

import java.lang.ref.WeakReference;
import java.util.HashMap;

@MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Product = ":multiplatform-phone-product_healthy_security", Level = "product")
public class SensorHealthCodeManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile SensorHealthCodeManager instance;
    public static ChangeQuickRedirect 支;
    private Sensor accelerometerSensor;
    /**
     * Latest accelerometer values, sized on the first event; while null, the orientation step
     * cannot run.
     */
    private float[] accelerometerSensorValue;
    private Sensor magneticFieldSensor;
    private float[] magneticSensorValue;
    /**
     * Pitch and roll in degrees from the previous successful orientation step, used as the
     * baseline for the crossing tests.
     */
    private float pitchV;
    private float rollV;
    private SensorEventListener sensorListener;
    private RateLimiter.Listener rateListener;
    private RateLimiter rateLimiter;
    private SensorManager sensorManager;

    public SensorHealthCodeManager() {
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "10");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // The initial baseline is -1 for pitch and 0 for roll; with these, a first reading with
        // pitch above 5 already counts as a crossing.
        this.pitchV = -1.0f;
        this.rollV = 0.0f;
        this.sensorListener = new SensorEventListenerImpl(this);
        this.rateListener = new RateLimitListener(this);
    }

    /**
     * Double-checked locking: the unlocked null test avoids locking on every call, and the second
     * test inside the lock stops two threads from both creating an instance.
     */
    public static SensorHealthCodeManager getInstance() {
        if (支 != null) {
            PatchProxyResult result = PatchProxy.proxy(null, 支, "12", SensorHealthCodeManager.class);
            if (result.isSupported) {
                return (SensorHealthCodeManager) result.result;
            }
        }
        if (instance == null) {
            synchronized (SensorHealthCodeManager.class) {
                if (instance == null) {
                    instance = new SensorHealthCodeManager();
                }
            }
        }
        return instance;
    }

    public SensorManager getSensorManager() {
        if (支 != null) {
            PatchProxyResult result = PatchProxy.proxy(this, 支, "14", SensorManager.class);
            if (result.isSupported) {
                return (SensorManager) result.result;
            }
        }
        if (this.sensorManager == null) {
            // The manager is cached once obtained; a null result is retried on the next call.
            this.sensorManager = (SensorManager) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        }
        return this.sensorManager;
    }

    /**
     * Created lazily with a 600 ms interval, so onAction runs at most about once every 600 ms no
     * matter how often sensor events arrive.
     */
    private RateLimiter getRateLimiter() {
        if (支 != null) {
            PatchProxyResult result = PatchProxy.proxy(this, 支, "13", RateLimiter.class);
            if (result.isSupported) {
                return (RateLimiter) result.result;
            }
        }
        if (this.rateLimiter == null) {
            this.rateLimiter = new RateLimiter(600);
        }
        return this.rateLimiter;
    }

    /**
     * Returns two entries, accelerometer then magnetometer, either of which may be null; calling
     * getSensorManager first also fills the field that registerSensor and unRegisterSensor read.
     */
    private Sensor[] getSensors() {
        if (支 != null) {
            PatchProxyResult result = PatchProxy.proxy(this, 支, "15", Sensor[].class);
            if (result.isSupported) {
                return (Sensor[]) result.result;
            }
        }
        SensorManager manager = getSensorManager();
        if (this.accelerometerSensor == null && manager != null) {
            // A device lacking one of the sensors yields null here, retried on each call.
            this.accelerometerSensor = DexAOPEntry.android_hardware_SensorManager_getDefaultSensor_proxy(manager, Sensor.TYPE_ACCELEROMETER);
        }
        if (this.magneticFieldSensor == null && manager != null) {
            this.magneticFieldSensor = DexAOPEntry.android_hardware_SensorManager_getDefaultSensor_proxy(manager, Sensor.TYPE_MAGNETIC_FIELD);
        }
        return new Sensor[]{this.accelerometerSensor, this.magneticFieldSensor};
    }

    /**
     * Registers the same listener for each sensor found, at the normal delay rate; missing sensors
     * are skipped, and with only an accelerometer no orientation is ever computed.
     */
    public void registerSensor() {
        if (支 == null || !PatchProxy.proxy(this, 支, "16", void.class).isSupported) {
            HsLogger.info("SensorHealthCodeManager", "registerSensor: ");
            Sensor[] sensors = getSensors();
            // Reads the field directly; getSensors above has just filled it through
            // getSensorManager.
            SensorManager manager = this.sensorManager;
            if (manager != null && this.sensorListener != null) {
                for (Sensor sensor : sensors) {
                    if (sensor != null) {
                        // One listener serves both sensors and tells them apart by event type.
                        DexAOPEntry.android_hardware_SensorManager_registerListener(manager, this.sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                    }
                }
            }
        }
    }

    /**
     * Detaches the listener per sensor; after destroy, sensorListener is null and this does
     * nothing.
     */
    public void unRegisterSensor() {
        if (支 == null || !PatchProxy.proxy(this, 支, "17", void.class).isSupported) {
            HsLogger.info("SensorHealthCodeManager", "unRegisterSensor: ");
            Sensor[] sensors = getSensors();
            SensorManager manager = this.sensorManager;
            if (manager != null && this.sensorListener != null) {
                for (Sensor sensor : sensors) {
                    if (sensor != null) {
                        DexAOPEntry.android_hardware_SensorManager_unregisterListener(manager, this.sensorListener, sensor);
                    }
                }
            }
        }
    }

    /**
     * Drops every reference and the singleton without unregistering, so unRegisterSensor must come
     * first; the next getInstance builds a fresh manager with reset baselines.
     */
    public void destroy() {
        if (支 == null || !PatchProxy.proxy(this, 支, "11", void.class).isSupported) {
            this.rateLimiter = null;
            this.sensorListener = null;
            this.rateListener = null;
            this.sensorManager = null;
            this.accelerometerSensor = null;
            this.magneticFieldSensor = null;
            this.magneticSensorValue = null;
            this.accelerometerSensorValue = null;
            synchronized (SensorHealthCodeManager.class) {
                instance = null;
            }
        }
    }

    @MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Product = ":multiplatform-phone-product_healthy_security", Level = "product")
    public static class SensorEventListenerImpl implements SensorEventListener, SensorEventListener_onAccuracyChanged_androidhardwareSensor.int_stub, SensorEventListener_onSensorChanged_androidhardwareSensorEvent_stub {
        public static ChangeQuickRedirect 支;
        /**
         * Weak, so this listener, once the system sensor service holds it, does not by itself keep
         * a discarded manager alive.
         */
        private WeakReference<SensorHealthCodeManager> managerRef;

        public SensorEventListenerImpl(SensorHealthCodeManager manager) {
            if (支 != null) {
                ConstructorCode code = PatchProxy.proxy(支, "0", new Object[]{manager});
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
            this.managerRef = new WeakReference<>(manager);
        }

        /**
         * Unless the proxy consumes the call, callbacks on this exact class are passed to
         * DexAOPEntry together with the class and the object.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            if (支 != null && PatchProxy.proxy(new Object[]{sensor, accuracy, Sensor.class, int.class, void.class}, this, 支, "5").isSupported) {
                return;
            }
            // Subclasses skip the AOP dispatch and handle the callback directly
            if (getClass() != SensorEventListenerImpl.class) {
                __onAccuracyChanged_stub_private(sensor, accuracy);
            } else {
                DexAOPEntry.android_hardware_SensorEventListener_onAccuracyChanged_proxy(SensorEventListenerImpl.class, this, sensor, accuracy);
            }
        }

        /**
         * Same routing as onAccuracyChanged: a subclass reaches __onSensorChanged_stub_private
         * directly, while this class goes through DexAOPEntry.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (支 != null && PatchProxy.proxy(event, this, 支, "6", SensorEvent.class, void.class).isSupported) {
                return;
            }
            if (getClass() != SensorEventListenerImpl.class) {
                __onSensorChanged_stub_private(event);
            } else {
                DexAOPEntry.android_hardware_SensorEventListener_onSensorChanged_proxy(SensorEventListenerImpl.class, this, event);
            }
        }

        /**
         * Public entry that bypasses the class check and leads to the private handler.
         */
        public void __onAccuracyChanged_stub(Sensor sensor, int accuracy) {
            if (支 == null || !PatchProxy.proxy(new Object[]{sensor, accuracy, Sensor.class, int.class, void.class}, this, 支, "1").isSupported) {
                __onAccuracyChanged_stub_private(sensor, accuracy);
            }
        }

        /**
         * Accuracy changes have no effect beyond the patch hook.
         */
        private void __onAccuracyChanged_stub_private(Sensor sensor, int accuracy) {
            if (支 != null) {
                PatchProxy.proxy(new Object[]{sensor, accuracy, Sensor.class, int.class, void.class}, this, 支, "2");
            }
        }

        public void __onSensorChanged_stub(SensorEvent event) {
            if (支 == null || !PatchProxy.proxy(event, this, 支, "3", SensorEvent.class, void.class).isSupported) {
                __onSensorChanged_stub_private(event);
            }
        }

        /**
         * Stores the reading of whichever sensor fired, then asks the rate limiter to run the
         * orientation step; events with no sensor or no values are ignored and never reach the
         * limiter.
         */
        private void __onSensorChanged_stub_private(SensorEvent event) {
            SensorHealthCodeManager manager;
            if ((支 == null || !PatchProxy.proxy(event, this, 支, "4", SensorEvent.class, void.class).isSupported) && (manager = this.managerRef.get()) != null) {
                if (!(event == null || event.sensor == null || event.values == null || event.values.length <= 0)) {
                    switch (event.sensor.getType()) {
                        case Sensor.TYPE_ACCELEROMETER:
                            if (manager.accelerometerSensorValue == null) {
                                // Allocated once with the first event's length and then reused, so
                                // onAction always sees the most recent copy.
                                manager.accelerometerSensorValue = new float[event.values.length];
                            }
                            System.arraycopy(event.values, 0, manager.accelerometerSensorValue, 0, event.values.length);
                            break;
                        case Sensor.TYPE_MAGNETIC_FIELD:
                            if (manager.magneticSensorValue == null) {
                                manager.magneticSensorValue = new float[event.values.length];
                            }
                            System.arraycopy(event.values, 0, manager.magneticSensorValue, 0, event.values.length);
                            break;
                    }
                    // getRateLimiter creates the limiter on first use, so this check only fails
                    // when the proxy returns null.
                    if (manager.getRateLimiter() != null) {
                        manager.getRateLimiter().execute(manager.rateListener);
                    }
                }
            }
        }
    }

    @MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Product = ":multiplatform-phone-product_healthy_security", Level = "product")
    public static class RateLimitListener implements RateLimiter.Listener {
        public static ChangeQuickRedirect 支;
        private float[] inclinationMatrix;
        private WeakReference<SensorHealthCodeManager> managerRef;
        private float[] rotationMatrix;

        /**
         * The rotation and inclination matrices are 3x3, stored as nine floats, and reused by
         * every onAction call.
         */
        public RateLimitListener(SensorHealthCodeManager manager) {
            if (支 != null) {
                ConstructorCode code = PatchProxy.proxy(支, "0", new Object[]{manager});
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
            this.rotationMatrix = new float[9];
            this.inclinationMatrix = new float[9];
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public void onAction() {
            if (支 == null || !PatchProxy.proxy(this, 支, "1", void.class).isSupported) {
                SensorHealthCodeManager manager = this.managerRef.get();
                if (manager != null) {
                    boolean isFaceDown = false;
                    // Needs both readings; when getRotationMatrix returns false, the baselines
                    // stay as they were and no event is sent.
                    if (!(manager.magneticSensorValue == null || manager.accelerometerSensorValue == null || !SensorManager.getRotationMatrix(this.rotationMatrix, this.inclinationMatrix, manager.accelerometerSensorValue, manager.magneticSensorValue))) {
                        float[] values = new float[3];
                        SensorManager.getOrientation(this.rotationMatrix, values);
                        // getOrientation fills azimuth, pitch and roll in radians; only pitch and
                        // roll are used, converted to degrees.
                        float pitch = (float) Math.toDegrees(values[1]);
                        float roll = (float) Math.toDegrees(values[2]);
                        // Triggers when pitch or roll crosses a threshold compared with the previous reading
                        if ((pitch < -60.0f && pitch < manager.pitchV && manager.pitchV > -60.0f)
                                || (pitch > 5.0f && pitch > manager.pitchV && manager.pitchV < 5.0f)
                                || (roll > 150.0f && roll > manager.rollV && manager.rollV < 150.0f)
                                || (Math.abs(pitch) < 10.0f && Math.abs(roll) < 110.0f && Math.abs(roll) > 60.0f && roll > manager.rollV && manager.rollV < 70.0f)) {
                            // Worked example: a previous pitch of -50 and a new pitch of -70 meet
                            // the first test, and a previous roll of 0 with roll 80 and pitch 2
                            // meets the last. A tilt that stays past a threshold does not fire
                            // again, because the old value is already beyond it.
                            isFaceDown = true;
                        }
                        // The baselines update on every successful step, crossing or not, so each
                        // event needs a fresh crossing.
                        manager.pitchV = pitch;
                        manager.rollV = roll;
                    }
                    HsLogger.info("SensorHealthCodeManager", "去生码 isFaceDown: " + isFaceDown);
                    if (isFaceDown) {
                        // The map is empty; SensorEventDispatcher drops the event when no module
                        // is registered.
                        SensorEventDispatcher.sendEvent("GEN_CODE", new HashMap<>());
                    }
                }
            }
        }
    }
}
