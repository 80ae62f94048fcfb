package com.alipay.instantrun;

import java.util.Arrays;

/**
 * Stand-in for the host framework's hot-patch runtime: asks a redirect whether it handles a member and,
 * if so, runs it in the member's place.
 */
public class PatchProxy {
    /** Constructor form: the ConstructorCode that the patch gives, or null. */
    public static ConstructorCode proxy(ChangeQuickRedirect redirect, String id, Object... args) {
        return redirect.isSupport(id, null, args) ? (ConstructorCode) redirect.accessDispatch(id, null, args) : null;
    }

    public static PatchProxyResult proxy(Object thiz, ChangeQuickRedirect redirect, String id, Class<?> returnType) {
        return dispatch(new Object[0], thiz, redirect, id);
    }

    public static PatchProxyResult proxy(Object arg, Object thiz, ChangeQuickRedirect redirect, String id, Class<?> argType, Class<?> returnType) {
        return dispatch(new Object[]{arg}, thiz, redirect, id);
    }

    /** {@code proxyArgs} holds the arguments, then their types, then the return type. */
    public static PatchProxyResult proxy(Object[] proxyArgs, Object thiz, ChangeQuickRedirect redirect, String id) {
        return dispatch(Arrays.copyOf(proxyArgs, (proxyArgs.length - 1) / 2), thiz, redirect, id);
    }

    private static PatchProxyResult dispatch(Object[] args, Object thiz, ChangeQuickRedirect redirect, String id) {
        PatchProxyResult result = new PatchProxyResult();
        result.isSupported = redirect.isSupport(id, thiz, args);
        if (result.isSupported) {
            result.result = redirect.accessDispatch(id, thiz, args);
        }
        return result;
    }
}
