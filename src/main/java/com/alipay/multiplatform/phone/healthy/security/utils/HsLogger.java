package com.alipay.multiplatform.phone.healthy.security.utils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Level = "product",Product = ":multiplatform-phone-product_healthy_security")
public class HsLogger {
    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * info and warn build the prefix from the literal, not from TAG. For example, subTag
     * "HSEventUtils" logs as "[APH]_HSEventUtils".
     */
    private static final String TAG = "[APH]_";

    public HsLogger() {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Logs at info level under the "[APH]_" prefix. A supported redirect with id "1" replaces the
     * logging entirely.
     */
    public static void info(String subTag, String msg) {
        if (instantRunRedirect != null) {
            // Arguments first, then their types, then the return type
            Object[] proxyArgs = new Object[5];
            proxyArgs[0] = subTag;
            proxyArgs[2] = String.class;
            proxyArgs[1] = msg;
            proxyArgs[3] = String.class;
            proxyArgs[4] = void.class;
            if (PatchProxy.proxy(proxyArgs, null, instantRunRedirect, "1").isSupported) {
                return;
            }
        }
        LoggerFactory.getTraceLogger().info("[APH]_" + subTag, msg);
    }

    /**
     * Same as info, but at warn level. It uses redirect id "2" with the same argument layout.
     */
    public static void warn(String subTag, String msg) {
        if (instantRunRedirect != null) {
            Object[] proxyArgs = new Object[5];
            proxyArgs[0] = subTag;
            proxyArgs[2] = String.class;
            proxyArgs[1] = msg;
            proxyArgs[3] = String.class;
            proxyArgs[4] = void.class;
            if (PatchProxy.proxy(proxyArgs, null, instantRunRedirect, "2").isSupported) {
                return;
            }
        }
        LoggerFactory.getTraceLogger().warn("[APH]_" + subTag, msg);
    }
}
