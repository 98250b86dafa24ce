/*
 * Checks a channel screen's ad reload backoff by reading how far ahead each retry is posted on the
 * main looper.
 */
package com.delta741.tvonlinegratis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import Categorias.Tv_aberta.Activity15;

public class AdRetryTest extends AppTestBase {

    private static long retryDelay() {
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void failedLoadsRetryAfterDoublingDelaysUntilALoadSucceeds() {
        Activity15 activity = Robolectric.buildActivity(Activity15.class).setup().get();
        activity.onAdLoaded(null);
        // Moves the clock past everything setup scheduled, so each new retry is the latest task.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));

        // 2^n seconds for failures 1 to 6, then capped at 64 s.
        long[] expected = {2000, 4000, 8000, 16000, 32000, 64000, 64000};
        for (long delay : expected) {
            activity.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
            assertEquals(delay, retryDelay());
        }

        activity.onAdLoaded(null);
        // The success resets the count. Two minutes moves past the earlier 64-second retries, so
        // the new one is again the latest task.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        activity.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
        assertEquals(2000, retryDelay());
    }
}
