/*
 * Logs a WebView URL load, hands the WebView and URL to two reporting calls tagged with the
 * YouTube player package name, then performs the real load.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.internal.i;
import com.safedk.android.utils.Logger;

public class YouTubeAndroidPlayerNetworkBridge {

    public static void webviewLoadUrl(android.webkit.WebView wv, java.lang.String url){

        Logger.d("YouTubeAndroidPlayerNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/YouTubeAndroidPlayerNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url);

        NetworkBridge.logWebviewLoadURLRequest("com.google.android.youtube.player", wv, url);

        i.a("com.google.android.youtube.player", wv, url);

        // The load runs last, only after both reporting calls have returned, because no try block
        // guards them.
        wv.loadUrl(url);


    }

}
