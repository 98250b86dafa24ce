/*
 * Base for the Robolectric tests. Before each test it brings up the manifest's content providers
 * through Start.startProviders, and after each test it clears the FirebaseApp instances. It also
 * offers helpers that wait for Remote Config defaults, parse the defaults XML and collect buttons.
 */
package com.delta741.tvonlinegratis;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Brings the app up as the start does, and helpers shared by the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startProviders() throws Exception {
        // Robolectric starts providers only on first use, so without this an activity's
        // FirebaseRemoteConfig.getInstance could run before the library is set up.
        Start.startProviders(RuntimeEnvironment.getApplication());
    }

    @After
    public void clearFirebase() {
        // Lets the next test's provider start create a fresh app with fresh Remote Config state.
        FirebaseApp.clearInstancesForTest();
    }

    /** Waits until setDefaultsAsync has written the XML default of key. */
    static void awaitDefault(String key) throws InterruptedException {
        // Up to 500 polls 20 ms apart, about 10 s. Each poll idles the main looper so callbacks
        // queued there run, then sleeps while the background write goes on.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (FirebaseRemoteConfig.getInstance().getValue(key).getSource() == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) {
                return;
            }
            Thread.sleep(20);
        }
        fail("no Remote Config default for " + key);
    }

    /** The key/value pairs of res/xml/remote_config_defaults.xml. */
    static Map<String, String> remoteConfigDefaults() throws Exception {
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.remote_config_defaults);
        String tag = null;
        String key = null;
        // Tracks the enclosing tag, and text is taken only directly inside key or value, so
        // whitespace between elements is ignored. Each value pairs with the key read before it, so
        // key must come before value in every entry.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.END_TAG) {
                tag = null;
            } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                key = parser.getText();
            } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                defaults.put(key, parser.getText());
            }
        }
        return defaults;
    }

    /** The visible text buttons under view, in layout order. */
    static List<Button> buttons(View view) {
        List<Button> found = new ArrayList<>();
        // ImageButton is not a Button subclass, so image buttons are skipped; children are walked
        // depth-first in index order.
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(buttons(group.getChildAt(i)));
            }
        }
        return found;
    }
}
