/*
 * Stand-in for SafeDK's internal WebView load hook (SafeDK, an ad-monitoring SDK, is not served by
 * any registry): logs what it is handed.
 */
package com.safedk.android.internal;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

public class i {

    public static void a(String sdkPackage, WebView webView, String url) {
        Logger.d("SafeDK", "WebView load by " + sdkPackage + ": " + url);
    }
}
