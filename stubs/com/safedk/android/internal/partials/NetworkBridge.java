/*
 * Stand-in for SafeDK's network bridge (SafeDK, an ad-monitoring SDK, is not served by any
 * registry): logs the WebView requests it is handed.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

public class NetworkBridge {

    public static void logWebviewLoadURLRequest(String sdkPackage, WebView webView, String url) {
        Logger.d("SafeDKNetwork", "WebView request by " + sdkPackage + ": " + url);
    }
}
