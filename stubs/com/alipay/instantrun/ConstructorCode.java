package com.alipay.instantrun;

/**
 * Stand-in for the host framework's hot-patch runtime: a patched constructor's body, run after super().
 */
public interface ConstructorCode {
    void afterSuper(Object thiz);
}
