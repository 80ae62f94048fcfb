/*
 * Pins how an event map becomes one AntEvent log line: values turn into strings, type_tag=3 is
 * appended last, a null map still sends the tag alone, and an empty or null id sends nothing and
 * only logs a warning. It also checks that converting a Bundle keeps its values unconverted.
 */
package com.alipay.multiplatform.phone.healthy.security.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HSEventUtilsTest {
    @Test
    public void reportEventSendsValuesAsStringsThenTypeTag() {
        // LinkedHashMap keeps count before missing so the expected string's order is fixed; the
        // null value appears as the text null.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("count", 3);
        params.put("missing", null);

        HSEventUtils.reportEvent("42", params);
        HSEventUtils.reportEvent("43", null);

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AntEvent");
        assertEquals("eventId=42 bizType=healthcare level=1 params={count=3, missing=null, type_tag=3}", events.get(0).msg);
        assertEquals("eventId=43 bizType=healthcare level=1 params={type_tag=3}", events.get(1).msg);
    }

    @Test
    public void emptyOrNullEventIdOnlyWarns() {
        HSEventUtils.reportEvent("", new LinkedHashMap<>());
        HSEventUtils.reportEvent(null, null);

        assertTrue(ShadowLog.getLogsForTag("AntEvent").isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("[APH]_HSEventUtils");
        assertEquals(2, logs.size());
        for (ShadowLog.LogItem log : logs) {
            assertEquals(Log.WARN, log.type);
            assertEquals("reportEvent eventId or eventName  is empty", log.msg);
        }
    }

    @Test
    public void convertBundleToMapKeepsRawValues() {
        // A null Bundle gives an empty map, not null.
        assertTrue(HSEventUtils.convertBundleToMap(null).isEmpty());
        Bundle bundle = new Bundle();
        bundle.putInt("count", 7);
        bundle.putString("scene", "scan");

        // The int 7 stays an Integer here, unlike the string values that reportEvent sends.
        assertEquals(Map.of("count", 7, "scene", "scan"), HSEventUtils.convertBundleToMap(bundle));
    }
}
