/*
 * Drives the app through the container's full lifecycle with launch params and checks three
 * things: the base class keeps the very same Bundle, one appStart event is reported carrying those
 * params, and each lifecycle call reaches the base micro-app in order.
 */
package com.alipay.multiplatform.phone.healthy.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class APHealthySecurityAppTest {
    @Test
    public void launchReportsStartEventWithParamsAndLifecycleReachesBase() {
        Bundle params = new Bundle();
        params.putString("source", "home");
        params.putString("scene", "scan");
        APHealthySecurityApp app = new APHealthySecurityApp();

        app.onCreate(params);
        app.onStart();
        app.onRestart(params);
        app.onStop();
        app.onDestroy(params);

        assertSame(params, app.getParams());
        assertNull(app.getEntryClassName());
        // Only the first AntEvent line is checked, and its params are matched piece by piece
        // because the order of source and scene inside the map is not pinned, while type_tag=3
        // must come last.
        String event = ShadowLog.getLogsForTag("AntEvent").get(0).msg;
        assertTrue(event, event.startsWith("eventId=10101452 bizType=healthcare level=1 params={"));
        assertTrue(event, event.contains("source=home") && event.contains("scene=scan") && event.contains("eventName=appStart"));
        assertTrue(event, event.endsWith(", type_tag=3}"));
        // Each base log line starts with the lifecycle method name, so splitting on the first
        // space gives the call sequence.
        assertEquals(Arrays.asList("onCreate", "onStart", "onRestart", "onStop", "onDestroy"),
                ShadowLog.getLogsForTag("Bundle2HMicroApp").stream().map(log -> log.msg.split(" ")[0]).collect(Collectors.toList()));
    }
}
