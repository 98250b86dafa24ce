/*
 * Sets the URI on a VideoView after first logging it and passing the view and URI to
 * CreativeInfoManager.a, tagged with the YouTube player package name.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public class YouTubeAndroidPlayerVideoBridge {

    public static void VideoViewSetVideoUri(android.widget.VideoView videoView, android.net.Uri uri){

        Logger.d("YouTubeAndroidPlayerVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/YouTubeAndroidPlayerVideoBridge;->VideoViewSetVideoUri(Landroid/widget/VideoView;Landroid/net/Uri;)V");

        // Any Exception from the debug log or the manager call is caught and logged, so a
        // reporting failure never stops the URI from being set below.
        try {
            Logger.d("VideoBridge", "VideoViewSetVideoUri: player " + videoView + ", uri: " + uri);
            CreativeInfoManager.a("com.google.android.youtube.player", videoView, uri);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in VideoViewSetVideoPath: " + e.getMessage());
        }

        // Reached on both paths, after the reporting step succeeds or after its exception is
        // caught.
        videoView.setVideoURI(uri);
    }

}
