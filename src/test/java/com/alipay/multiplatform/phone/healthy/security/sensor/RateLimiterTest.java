/*
 * Checks that the limiter runs the first action at once, drops calls within its 400 ms interval (a
 * null action included), and runs again once the interval has passed.
 */
package com.alipay.multiplatform.phone.healthy.security.sensor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RateLimiterTest {
    private int runs;

    @Test
    public void runsFirstActionSkipsWithinIntervalRunsAfterIt() throws InterruptedException {
        RateLimiter limiter = new RateLimiter(400);
        RateLimiter.Listener action = () -> runs++;

        limiter.execute(action);
        limiter.execute(action);
        limiter.execute(null);
        assertEquals(1, runs);
        Thread.sleep(450);
        limiter.execute(action);
        assertEquals(2, runs);
    }
}
