/*
 * Drives the channel screens through their play buttons under Robolectric. KEYS maps each screen
 * class to the Remote Config key it reads. The tests check that the VideoView gets that key's XML
 * default, that one countdown survives repeated clicks, that destroy leaves nothing queued on the
 * main looper, and how clicks toggle playback and icons. Prepared callbacks are invoked directly
 * through the shadow.
 */
package com.delta741.tvonlinegratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.applovin.mediation.MaxAdListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import Categorias.Tv_aberta.Activity13;
import Categorias.Tv_aberta.Activity15;

public class ChannelPlayerTest extends AppTestBase {

    /** Each channel screen and the Remote Config key it plays. */
    private static final Map<String, String> KEYS = new LinkedHashMap<>();

    static {
        // Pairs of screen suffix and key, for screens whose key is not String plus the suffix.
        String[] named = {"01", "Stringsbt", "02", "Stringvida", "03", "StringBand", "04", "StringGaz",
                "05", "StringRede", "09", "StringRec", "10", "StringCult", "11", "StringKids", "12", "StringRedB",
                "13", "StringFamilia", "14", "StringEsporte", "15", "StringRn", "16", "StringDiario",
                "17", "StringYeah", "24", "StringTop"};
        for (int i = 0; i < named.length; i += 2) {
            KEYS.put("Categorias.Tv_aberta.Activity" + named[i], named[i + 1]);
        }
        // These screens read String followed by their own two-digit suffix, as Activity23 reads
        // String23.
        for (String n : new String[] {"06", "07", "08", "18", "19", "20", "21", "22", "23"}) {
            KEYS.put("Categorias.Tv_aberta.Activity" + n, "String" + n);
        }
        for (String n : new String[] {"26", "28", "30", "37", "39", "45"}) {
            KEYS.put("Categorias.Entretenimento.Activity" + n, "String" + n);
        }
    }

    private static Object countdown(Activity activity) throws Exception {
        // getDeclaredField searches only the concrete class, so each screen must declare its own
        // countdown field; the field is private, as in Activity23, hence setAccessible.
        Field field = activity.getClass().getDeclaredField("countdown");
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void everyChannelPlaysItsKeysStreamAndStartsOneCountdown() throws Exception {
        Map<String, String> defaults = remoteConfigDefaults();
        for (Map.Entry<String, String> channel : KEYS.entrySet()) {
            Activity activity = Robolectric.buildActivity(Class.forName(channel.getKey()).asSubclass(Activity.class)).setup().get();
            // The click reads getString synchronously, so the XML defaults must be written before
            // it.
            awaitDefault(channel.getValue());
            VideoView video = activity.findViewById(R.id.videoView3);

            activity.findViewById(R.id.playpause).performClick();
            Object countdown = countdown(activity);
            // This click comes before any prepare, so the video is still not playing and the URI
            // is set again; contador is already 1, so no new countdown may start.
            activity.findViewById(R.id.playpause02).performClick();

            assertNotNull(channel.getValue(), defaults.get(channel.getValue()));
            // No fetch succeeds in the tests, so the stream must be the XML default.
            assertEquals(channel.getKey(), defaults.get(channel.getValue()), shadowOf(video).getVideoURIString());
            assertNotNull(channel.getKey(), countdown);
            // Same object: the second click did not replace the timer.
            assertSame(channel.getKey(), countdown, countdown(activity));
        }
    }

    @Test
    public void closingAChannelDropsItsCountdownAndPendingAdRetry() throws Exception {
        for (String channel : KEYS.keySet()) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(channel).asSubclass(Activity.class)).setup();
            controller.get().findViewById(R.id.playpause).performClick();
            ((MaxAdListener) controller.get()).onAdLoadFailed("YOUR_AD_UNIT_ID", null);

            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            // The latest queued task is not in the future, so neither the countdown's next message
            // nor the retry is still pending.
            assertTrue(channel, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis());
        }
    }

    @Test
    public void clickTogglesPlaybackAndAnOfflineFetchKeepsTheDefault() throws Exception {
        Activity15 activity = Robolectric.buildActivity(Activity15.class).setup().get();
        awaitDefault("StringRn");
        VideoView video = activity.findViewById(R.id.videoView3);
        ImageButton playpause = activity.findViewById(R.id.playpause);
        ImageButton playpause02 = activity.findViewById(R.id.playpause02);

        playpause.performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("please wait ...", shadowOf((ProgressDialog) wait).getMessage());

        MediaPlayer player = new MediaPlayer();
        // Fires the callback the player makes once ready; the assertions below check onPrepared's
        // effects.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertFalse(wait.isShowing());
        assertTrue(player.isLooping());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(View.INVISIBLE, playpause.getVisibility());
        assertEquals(View.VISIBLE, playpause02.getVisibility());
        assertEquals(R.drawable.ic_pause2, shadowOf(playpause02.getDrawable()).getCreatedFromResId());

        // The video is now playing, so this click takes the pause branch. That branch dismisses
        // the dialog this click opened and sets the play icon on both buttons.
        playpause02.performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.ic_action_name, shadowOf(playpause.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_action_name, shadowOf(playpause02.getDrawable()).getCreatedFromResId());

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Waits up to about 10 s for the fetch that playString started to finish.
        for (int i = 0; i < 500 && config.getInfo().getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The fetch fails, so nothing is activated and canal stays the default.
        assertEquals(FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE, config.getInfo().getLastFetchStatus());
        // A paused video is not playing, so this click sets the URI again from canal.
        playpause02.performClick();
        assertEquals(remoteConfigDefaults().get("StringRn"), shadowOf(video).getVideoURIString());
    }

    @Test
    public void activity13HandsTouchesOnToItsPlayer() throws Exception {
        Activity13 activity = Robolectric.buildActivity(Activity13.class).setup().get();
        awaitDefault("StringFamilia");
        View playpause = activity.findViewById(R.id.playpause);
        int[] at = new int[2];
        playpause.getLocationInWindow(at);
        // Centre of the button in window coordinates, where the touch lands.
        float x = at[0] + playpause.getWidth() / 2f;
        float y = at[1] + playpause.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();

        // A down and an up 10 ms later at one point make a tap, which must pass through the
        // activity's dispatchTouchEvent.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The click that follows ACTION_UP is posted to the main looper, so it runs only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        VideoView video = activity.findViewById(R.id.videoView3);
        assertEquals(remoteConfigDefaults().get("StringFamilia"), shadowOf(video).getVideoURIString());
    }
}
