package com.alipay.android.phone.xriver.bundlex.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the host framework's script bridge: marks a module method that the script side calls.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface B2HMethod {
    boolean isBlockingSynchronousMethod();
}
