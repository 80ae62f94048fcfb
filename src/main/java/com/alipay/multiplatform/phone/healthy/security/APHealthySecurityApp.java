/*
 * Runs as an Android micro-app whose lifecycle callbacks hand off to the superclass, and on
 * creation it reports an app-start event through HSEventUtils using the params from getParams().
 * The constructor, every callback and getEntryClassName first check the shared static
 * instantRunRedirect. When it is set and PatchProxy marks the call as supported, the class's own
 * body is skipped. With no redirect, onCreate alone adds behaviour and getEntryClassName returns
 * null.
 */
package com.alipay.multiplatform.phone.healthy.security;

import android.os.Bundle;

import com.alipay.android.phone.xriver.Bundle2HMicroApp;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.multiplatform.phone.healthy.security.event.HSEventUtils;

@MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Level = "product",Product = ":multiplatform-phone-product_healthy_security")
public class APHealthySecurityApp extends Bundle2HMicroApp{
    /**
     * Static and shared by every instance; while null, each method runs its own body and
     * PatchProxy is never called.
     */
    public static ChangeQuickRedirect instantRunRedirect;

    public APHealthySecurityApp() {
        super();
        if (instantRunRedirect != null) {
            // Runs after super() so that any returned ConstructorCode acts on a fully built
            // superclass instance.
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle params) {
        if (instantRunRedirect != null && PatchProxy.proxy(params, this, instantRunRedirect, "2", Bundle.class, void.class).isSupported) {
            return;
        }
        super.onCreate(params);
        // Called after super.onCreate; errors while converting or sending are caught and logged
        // inside HSEventUtils.
        HSEventUtils.reportAppStartEvent(getParams());
    }

    @Override
    protected void onStart() {
        if (instantRunRedirect != null && PatchProxy.proxy(this, instantRunRedirect, "5", void.class).isSupported) {
            return;
        }
        super.onStart();
    }

    @Override
    protected void onRestart(Bundle params) {
        if (instantRunRedirect != null && PatchProxy.proxy(params, this, instantRunRedirect, "4", Bundle.class, void.class).isSupported) {
            return;
        }
        super.onRestart(params);
    }

    @Override
    protected void onStop() {
        if (instantRunRedirect != null && PatchProxy.proxy(this, instantRunRedirect, "6", void.class).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy(Bundle params) {
        if (instantRunRedirect != null && PatchProxy.proxy(params, this, instantRunRedirect, "3", Bundle.class, void.class).isSupported) {
            return;
        }
        super.onDestroy(params);
    }

    public String getEntryClassName() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "1", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // Reached when there is no redirect or the proxy does not support the call, so callers
        // must handle null.
        return null;
    }
}
