/*
 * Runs an action at most once per interval, and drops calls that arrive too soon rather than
 * queuing them.
 */
package com.alipay.multiplatform.phone.healthy.security.sensor;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Product = ":multiplatform-phone-product_healthy_security", Level = "product")
public class RateLimiter {
    public static ChangeQuickRedirect 支;
    private volatile long interval;
    /**
     * Zero at start, so the first execute runs.
     */
    private volatile long lastExecutionTime;

    @MpaasClassInfo(BundleName = "multiplatform-phone-product_healthy_security", ExportJarName = "unknown", Product = ":multiplatform-phone-product_healthy_security", Level = "product")
    public interface Listener {
        void onAction();
    }

    public RateLimiter(int intervalMs) {
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0", new Object[]{Integer.valueOf(intervalMs)});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.lastExecutionTime = 0L;
        this.interval = intervalMs;
    }

    public void execute(Listener action) {
        // A null action is ignored.
        if ((支 == null || !PatchProxy.proxy(action, this, 支, "1", Listener.class, void.class).isSupported) && action != null) {
            long currentTime = System.currentTimeMillis();
            synchronized (this) {
                // With interval 600, calls at 1000, 1400 and 1600 ms run, are dropped, and run:
                // 1400 minus 1000 is below 600, while 1600 minus 1000 is not.
                if (currentTime - this.lastExecutionTime >= this.interval) {
                    this.lastExecutionTime = currentTime;
                    // The action runs while the lock is held, so overlapping calls wait and then
                    // see the updated timestamp.
                    action.onAction();
                }
            }
        }
    }
}
