/*
 * Checks that info and warn reach the trace logger unchanged, in call order, at INFO and WARN,
 * under the subtag prefixed with [APH]_.
 */
package com.alipay.multiplatform.phone.healthy.security.utils;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HsLoggerTest {
    @Test
    public void infoAndWarnReachTraceLoggerAtTheirLevelUnderPrefixedTag() {
        HsLogger.info("Sub", "hello");
        HsLogger.warn("Sub", "careful");

        // Both calls land under one tag because the same prefix is added to the same subtag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("[APH]_Sub");
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("hello", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals("careful", logs.get(1).msg);
    }
}
