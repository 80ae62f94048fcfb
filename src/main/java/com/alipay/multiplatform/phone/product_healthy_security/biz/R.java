package com.alipay.multiplatform.phone.product_healthy_security.biz;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Level = "product", Product = ":multiplatform-phone-product_healthy_security")
public final class R {
    public static ChangeQuickRedirect patchRedirect;

    public R() {
        // Hands construction to an installed hot patch, if any
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
}
