/*
 * Checks the hot-patch hook: each class's static redirect is asked under a member id, and a
 * redirect that supports that id replaces the member's body and result, while any other id leaves
 * the written code running. The redirects are static and shared by all tests, so they are cleared
 * after each one.
 */
package com.alipay.multiplatform.phone.healthy.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Log;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.multiplatform.phone.healthy.security.sensor.SensorHealthCodeManager;
import com.alipay.multiplatform.phone.healthy.security.utils.HsLogger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotPatchTest {
    /**
     * Arguments of the last dispatched call, kept so the test can see what the patched member
     * received.
     */
    private Object[] patchedArgs;

    @After
    public void resetRedirects() {
        APHealthySecurityApp.instantRunRedirect = null;
        HsLogger.instantRunRedirect = null;
        SensorHealthCodeManager.支 = null;
    }

    /**
     * Builds a redirect that claims only the member whose id equals handledId and returns result
     * for it; for every other id it reports unsupported, so that member runs as written.
     */
    private ChangeQuickRedirect handling(String handledId, Object result) {
        return new ChangeQuickRedirect() {
            @Override
            public boolean isSupport(String id, Object thiz, Object[] args) {
                return id.equals(handledId);
            }

            @Override
            public Object accessDispatch(String id, Object thiz, Object[] args) {
                patchedArgs = args;
                return result;
            }
        };
    }

    @Test
    public void redirectTakesOverOnlyTheMembersItHandles() {
        // Here id 1 is the entry-class getter, and the patch's string replaces its normal null.
        APHealthySecurityApp.instantRunRedirect = handling("1", "patched.Entry");
        assertEquals("patched.Entry", new APHealthySecurityApp().getEntryClassName());
        SensorHealthCodeManager patched = new SensorHealthCodeManager();
        // With id 12 handled, getInstance hands back the patch's object instead of its own
        // singleton.
        SensorHealthCodeManager.支 = handling("12", patched);
        assertSame(patched, SensorHealthCodeManager.getInstance());

        // A null result suffices for a void member: info is swallowed, so only warn reaches the
        // log, giving exactly one WARN entry under the prefixed tag.
        HsLogger.instantRunRedirect = handling("1", null);
        HsLogger.info("Sub", "taken over");
        assertArrayEquals(new Object[]{"Sub", "taken over"}, patchedArgs);
        HsLogger.warn("Sub", "as written");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("[APH]_Sub");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);

        // A redirect for a different id leaves getEntryClassName unpatched, so it returns null as
        // written.
        APHealthySecurityApp.instantRunRedirect = handling("2", null);
        assertNull(new APHealthySecurityApp().getEntryClassName());
    }
}
