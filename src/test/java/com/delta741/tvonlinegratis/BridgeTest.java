/*
 * Checks that the two bridge helpers pass their call through: the WebView load and the VideoView
 * URI each hold exactly the URL given.
 */
package com.delta741.tvonlinegratis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;
import android.widget.VideoView;

import com.safedk.android.internal.partials.YouTubeAndroidPlayerNetworkBridge;
import com.safedk.android.internal.partials.YouTubeAndroidPlayerVideoBridge;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BridgeTest extends AppTestBase {

    @Test
    public void webviewLoadUrlLoadsTheUrl() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        YouTubeAndroidPlayerNetworkBridge.webviewLoadUrl(view, "https://player.example/embed");
        // The shadow records the last URL passed to loadUrl.
        assertEquals("https://player.example/embed", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void videoViewSetVideoUriSetsTheUri() {
        VideoView view = new VideoView(RuntimeEnvironment.getApplication());
        YouTubeAndroidPlayerVideoBridge.VideoViewSetVideoUri(view, Uri.parse("https://stream.example/live.m3u8"));
        // The shadow reports the URI set on the view, as a string.
        assertEquals("https://stream.example/live.m3u8", shadowOf(view).getVideoURIString());
    }
}
