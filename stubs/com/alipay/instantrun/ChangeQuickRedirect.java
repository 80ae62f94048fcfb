package com.alipay.instantrun;

/**
 * Stand-in for the host framework's hot-patch runtime: the interface a patch implements. A class's
 * static redirect field holds it; each member asks it first under the member's own id.
 */
public interface ChangeQuickRedirect {
    /** Whether the patch handles member {@code id} for this instance (null if static) and arguments. */
    boolean isSupport(String id, Object thiz, Object[] args);

    /** Runs the patched member and gives its result; for a constructor, the {@link ConstructorCode}. */
    Object accessDispatch(String id, Object thiz, Object[] args);
}
