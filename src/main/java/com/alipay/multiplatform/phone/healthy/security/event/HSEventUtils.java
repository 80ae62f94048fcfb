/*
 * Builds and sends analytics events through AntEvent. reportAppStartEvent turns a Bundle into a
 * map with convertBundleToMap, adds eventName "appStart", and passes the map with a fixed event ID
 * to reportEvent. reportEvent copies each map entry as a string ext param, adds the biz type and
 * type_tag, then sends. Failures are caught and logged through HsLogger instead of being thrown.
 * Each static method first offers the call to instantRunRedirect.
 */
package com.alipay.multiplatform.phone.healthy.security.event;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.multiplatform.phone.healthy.security.constants.HSConstants;
import com.alipay.multiplatform.phone.healthy.security.utils.HsLogger;

import java.util.HashMap;
import java.util.Map;

@MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Level = "product",Product = ":multiplatform-phone-product_healthy_security")
public class HSEventUtils {
    public static ChangeQuickRedirect instantRunRedirect;

    public HSEventUtils() {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public static void reportAppStartEvent(Bundle bundle) {
        if (instantRunRedirect == null || !PatchProxy.proxy(bundle, null, instantRunRedirect, "2", Bundle.class, void.class).isSupported) {
            try {
                Map<String, Object> params = convertBundleToMap(bundle);
                // The local body never returns null, but a redirected convertBundleToMap result
                // can be null, so put is guarded.
                if (params != null) {
                    params.put("eventName", "appStart");
                }

                // params may be null here; reportEvent then sends only its fixed fields.
                reportEvent("10101452", params);
            } catch (Exception e) {
                HsLogger.info("HSEventUtils", " reportEvent error: " + e.getMessage());
            }

        }
    }

    public static void reportEvent(String eventId, Map<String, Object> eventParams) {
        if (instantRunRedirect != null) {
            // Arguments first, then their types, then the return type
            if (PatchProxy.proxy(new Object[]{eventId, eventParams, String.class, Map.class, void.class}, null, instantRunRedirect, "3").isSupported) {
                return;
            }
        }
        try {
            // TextUtils.isEmpty is true for both null and "", so either case logs a warning and
            // sends nothing.
            if (TextUtils.isEmpty(eventId)) {
                HsLogger.warn("HSEventUtils", "reportEvent eventId or eventName  is empty");
            } else {
                AntEvent.Builder builder = new AntEvent.Builder();
                builder.setEventID(eventId);
                builder.setBizType(HSConstants.BIZ_TYPE);
                builder.setLoggerLevel(1);
                if (eventParams != null) {
                    for (Map.Entry<String, Object> entry : eventParams.entrySet()) {
                        // String.valueOf turns a null value into "null" and any other value into
                        // its toString, so an Integer 5 is sent as "5".
                        builder.addExtParam(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }

                builder.addExtParam("type_tag", "3");
                builder.build().send();
                HsLogger.info("HSEventUtils", "reportEvent eventId: " + eventId);
            }
        } catch (Exception e) {
            HsLogger.info("HSEventUtils", " reportEvent error: " + e.getMessage());
        }
    }

    public static Map<String, Object> convertBundleToMap(Bundle bundle) {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(bundle, null, instantRunRedirect, "1", Bundle.class, Map.class);
            if (proxyResult.isSupported) {
                return (Map) proxyResult.result;
            }
        }

        Map<String, Object> map = new HashMap<>();
        // A null bundle gives an empty, mutable map rather than null, so the caller can still add
        // eventName.
        if (bundle == null) {
            return map;
        } else {
            try {
                // Values are kept as their original objects. If iteration throws partway through,
                // the map filled so far is still returned.
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    map.put(key, value);
                }
            } catch (Exception e) {
                HsLogger.info("HSEventUtils", "convertBundleToMap error: " + e.getMessage());
            }

            return map;
        }
    }
}
