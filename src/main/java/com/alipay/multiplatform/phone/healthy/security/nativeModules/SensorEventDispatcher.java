/*
 * Holds one static reference to the module and forwards sensor events to it, so sensor code with
 * no handle on the module can still emit events. The module registers itself when constructed, and
 * sendEvent does nothing while no module is registered.
 */
package com.alipay.multiplatform.phone.healthy.security.nativeModules;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Map;

@MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Product = ":multiplatform-phone-product_healthy_security", Level = "product")
public class SensorEventDispatcher {
    public static ChangeQuickRedirect 支;
    /**
     * Last registered module; a later registration replaces an earlier one.
     */
    private static SensorHealtyCodeModule moduleInstance;

    public SensorEventDispatcher() {
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    public static void setModuleInstance(SensorHealtyCodeModule module) {
        if (支 == null || !PatchProxy.proxy(module, null, 支, "2", SensorHealtyCodeModule.class, void.class).isSupported) {
            moduleInstance = module;
        }
    }

    public static void sendEvent(String eventName, Map<String, Object> params) {
        if (支 == null || !PatchProxy.proxy(new Object[]{eventName, params, String.class, Map.class, void.class}, null, 支, "1").isSupported) {
            // Read once into a local, so the null check and the call use the same object.
            SensorHealtyCodeModule module = moduleInstance;
            if (module != null) {
                module.sendSensorEvent(eventName, params);
            }
        }
    }
}
