/*
 * Launches the app through the package's launcher intent and checks the home screen. It has the
 * player and one menu button, and its play button sets a fixed stream.
 */
package com.delta741.tvonlinegratis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class StartTest extends AppTestBase {

    private Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher must be ActivityPrincipal; the activity is then built with that
        // very intent.
        assertEquals(ActivityPrincipal.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityPrincipal.class, launch).setup().get();
    }

    @Test
    public void launcherShowsThePlayerAndTheMenuButtonThatOpensTheMenu() {
        Activity home = launch();
        assertEquals(View.VISIBLE, home.findViewById(R.id.videoView3).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.playpause).getVisibility());
        // playpause02 starts hidden while playpause is shown.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.playpause02).getVisibility());
        List<Button> buttons = buttons(home.getWindow().getDecorView());
        // Image buttons are not Buttons, so the single Button found is the menu button.
        assertEquals(1, buttons.size());

        buttons.get(0).performClick();

        assertEquals(Activity_menu.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homePlaysItsFixedStream() {
        Activity home = launch();

        home.findViewById(R.id.playpause).performClick();

        VideoView video = home.findViewById(R.id.videoView3);
        // Home plays one fixed address rather than a Remote Config key, so no default needs
        // awaiting before the click.
        assertEquals("https://playplusbsa-lh.akamaihd.net/i/pp_bsa@377860/index_480_av-p.m3u8?sd=10&rebase=on",
                shadowOf(video).getVideoURIString());
    }
}
