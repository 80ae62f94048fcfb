package com.alipay.mobile.framework;

/**
 * Stand-in for the host framework's class-info annotation, which tags each class with its bundle.
 */
public @interface MpaasClassInfo {
    String BundleName();

    String ExportJarName();

    String Level();

    String Product();
}
