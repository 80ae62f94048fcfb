/*
 * Exposes sensor start and stop to the script side as blocking synchronous methods, and pushes
 * sensor events back out. Construction registers the object with SensorEventDispatcher, which is
 * how SensorHealthCodeManager's events reach sendSensorEvent and then the inherited sendEvent.
 * register and unRegister delegate to the SensorHealthCodeManager singleton. Each method first
 * offers the call to PatchProxy when 支 is set, and skips its own body if the proxy reports the
 * call as handled.
 */
package com.alipay.multiplatform.phone.healthy.security.nativeModules;

import com.alipay.android.phone.xriver.bundlex.module.B2HApplicationContext;
import com.alipay.android.phone.xriver.bundlex.module.B2HEventJavaModule;
import com.alipay.android.phone.xriver.bundlex.module.B2HMethod;
import com.alipay.android.phone.xriver.bundlex.module.B2HModule;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.multiplatform.phone.healthy.security.sensor.SensorHealthCodeManager;
import com.alipay.multiplatform.phone.healthy.security.utils.HsLogger;

import java.util.Map;

@MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Product = ":multiplatform-phone-product_healthy_security", Level = "product")
@B2HModule(name = "SensorHealtyCodeModule")
public class SensorHealtyCodeModule extends B2HEventJavaModule {
    public static ChangeQuickRedirect 支;

    /**
     * The proxy may replace the returned name; otherwise the fixed string equals the name in the
     * B2HModule annotation.
     */
    public String getName() {
        if (支 != null) {
            PatchProxyResult result = PatchProxy.proxy(this, 支, "2", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return "SensorHealtyCodeModule";
    }

    public SensorHealtyCodeModule(B2HApplicationContext context) {
        super(context);
        // When the proxy supplies constructor code, that code runs and the constructor returns
        // early, so the module is then not registered with the dispatcher.
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0", new Object[]{context});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Without this registration, SensorEventDispatcher.sendEvent drops every event.
        SensorEventDispatcher.setModuleInstance(this);
    }

    @B2HMethod(isBlockingSynchronousMethod = true)
    private void register() {
        if (支 == null || !PatchProxy.proxy(this, 支, "5", void.class).isSupported) {
            getSensorManager().registerSensor();
        }
    }

    @B2HMethod(isBlockingSynchronousMethod = true)
    public void unRegister() {
        if (支 == null || !PatchProxy.proxy(this, 支, "8", void.class).isSupported) {
            getSensorManager().unRegisterSensor();
        }
    }

    @Override
    public void onDispose() {
        if (支 == null || !PatchProxy.proxy(this, 支, "4", void.class).isSupported) {
            super.onDispose();
            HsLogger.info("SensorHealthyCodeModule", "onDispose 111: ");
        }
    }

    /**
     * Unless the proxy supplies one, the manager comes from SensorHealthCodeManager.getInstance,
     * which creates a fresh instance after destroy.
     */
    private SensorHealthCodeManager getSensorManager() {
        if (支 != null) {
            PatchProxyResult result = PatchProxy.proxy(this, 支, "3", SensorHealthCodeManager.class);
            if (result.isSupported) {
                return (SensorHealthCodeManager) result.result;
            }
        }
        return SensorHealthCodeManager.getInstance();
    }

    /**
     * Only logs the name; events are forwarded through sendSensorEvent whether or not a listener
     * was added.
     */
    @B2HMethod(isBlockingSynchronousMethod = true)
    public void addEventListener(String eventName) {
        if (支 == null || !PatchProxy.proxy(eventName, this, 支, "1", String.class, void.class).isSupported) {
            HsLogger.info("SensorHealthyCodeModule", "addEventListener eventName: " + eventName);
        }
    }

    @B2HMethod(isBlockingSynchronousMethod = true)
    public void removeEventListener(String eventName) {
        if (支 == null || !PatchProxy.proxy(eventName, this, 支, "6", String.class, void.class).isSupported) {
            HsLogger.info("SensorHealthyCodeModule", "removeEventListener eventName: " + eventName);
        }
    }

    /**
     * Called from SensorEventDispatcher with the name and map the manager built, for example
     * GEN_CODE with an empty map.
     */
    public void sendSensorEvent(String eventName, Map<String, Object> params) {
        if (支 == null || !PatchProxy.proxy(new Object[]{eventName, params, String.class, Map.class, void.class}, this, 支, "7").isSupported) {
            sendEvent(eventName, params);
        }
    }
}
