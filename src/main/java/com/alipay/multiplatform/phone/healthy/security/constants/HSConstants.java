/*
 * Holds constants for this bundle: BIZ_TYPE is stamped as the biz type on every event that
 * HSEventUtils.reportEvent builds. Apart from the redirect hook, the constructor does nothing, and
 * no instance state is kept.
 */
package com.alipay.multiplatform.phone.healthy.security.constants;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Level = "product",Product = ":multiplatform-phone-product_healthy_security")
public class HSConstants {
    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * Changing this value changes the biz type of all events sent by reportEvent.
     */
    public static final String BIZ_TYPE = "healthcare";
    public static final String APPID = "20002069";

    public HSConstants() {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
}
