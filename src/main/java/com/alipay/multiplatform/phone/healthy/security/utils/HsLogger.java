/*
 * Wraps the trace logger from LoggerFactory, offering info and warn levels, each under a tag built
 * as TAG plus the caller's sub-tag. HSEventUtils uses info for sent events and errors, and warn
 * for an empty event ID. Either method can be taken over by instantRunRedirect, in which case
 * nothing is logged here.
 */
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
     * Prefix of every tag: subTag "HSEventUtils" logs as "[APH]_HSEventUtils".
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

    public static void info(String subTag, String msg) {
        if (instantRunRedirect != null) {
            // Arguments first, then their types, then the return type
            if (PatchProxy.proxy(new Object[]{subTag, msg, String.class, String.class, void.class}, null, instantRunRedirect, "1").isSupported) {
                return;
            }
        }
        // String concatenation means a null subTag logs under "[APH]_null" instead of throwing.
        LoggerFactory.getTraceLogger().info(TAG + subTag, msg);
    }

    public static void warn(String subTag, String msg) {
        if (instantRunRedirect != null) {
            if (PatchProxy.proxy(new Object[]{subTag, msg, String.class, String.class, void.class}, null, instantRunRedirect, "2").isSupported) {
                return;
            }
        }
        // Same path as info but at warn level; the tag is built the same way, so both levels
        // filter under one prefix.
        LoggerFactory.getTraceLogger().warn(TAG + subTag, msg);
    }
}
