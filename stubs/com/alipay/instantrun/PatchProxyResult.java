package com.alipay.instantrun;

/**
 * Stand-in for the host framework's hot-patch runtime: whether a patch took the member over, and what
 * it returned.
 */
public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
