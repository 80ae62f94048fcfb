package com.alipay.android.phone.xriver.bundlex.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the host framework's script bridge: names a module for the script side.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface B2HModule {
    String name();
}
