/*
 * Stand-in for SafeDK's touch detection (SafeDK, an ad-monitoring SDK, is not served by any
 * registry): logs the touches it is handed.
 */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

import com.safedk.android.utils.Logger;

public class DetectTouchUtils {

    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        Logger.d("SafeDK", "Touch in " + sdkPackage + ": " + event);
    }
}
