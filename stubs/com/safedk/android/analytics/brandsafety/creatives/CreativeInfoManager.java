/*
 * Stand-in for SafeDK's creative report (SafeDK, an ad-monitoring SDK, is not served by any
 * registry): logs the video it is handed.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import android.net.Uri;
import android.widget.VideoView;

import com.safedk.android.utils.Logger;

public class CreativeInfoManager {

    public static void a(String sdkPackage, VideoView videoView, Uri uri) {
        Logger.d("SafeDK", "Video by " + sdkPackage + ": " + uri);
    }
}
