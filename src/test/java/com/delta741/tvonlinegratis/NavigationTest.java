/*
 * Checks where each screen's buttons lead. A menu or category screen is built and its text buttons
 * collected in layout order; clicking the i-th button must start the i-th expected activity. A
 * last test checks that each screen's static start wrapper starts nothing when handed a null
 * intent.
 */
package com.delta741.tvonlinegratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import Categorias.Entretenimento.EntretenimentoActivity;
import Categorias.Esportes.EsportesActivity;
import Categorias.Notuedcias.NoticiasActivity;
import Categorias.Tv_aberta.MainActivity;
import Categorias.Tv_aberta.TvAbertaActivity;

public class NavigationTest extends AppTestBase {

    /** Clicks each button of screen's layout in turn and checks the screen it starts. */
    private void assertButtonsOpen(Class<? extends Activity> screen, String... targets) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        List<Button> buttons = buttons(activity.getWindow().getDecorView());
        // The button count must match exactly, so an added or removed button fails here before any
        // click.
        assertEquals(screen.getSimpleName(), targets.length, buttons.size());
        for (int i = 0; i < targets.length; i++) {
            buttons.get(i).performClick();
            assertEquals(screen.getSimpleName() + " button " + i, targets[i],
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuAndGuideOpenEachCategory() {
        String[] categories = {TvAbertaActivity.class.getName(), EntretenimentoActivity.class.getName(),
                EsportesActivity.class.getName(), NoticiasActivity.class.getName()};
        // Activityguia adds nothing to Activity_menu, so both must list the same four categories
        // in this order.
        assertButtonsOpen(Activity_menu.class, categories);
        assertButtonsOpen(Activityguia.class, categories);
    }

    @Test
    public void categoryScreensOpenTheirChannelsAndTheMenu() {
        List<String> tv = new ArrayList<>();
        // %02d pads to two digits: n = 1 gives Activity01, n = 24 gives Activity24.
        for (int n = 1; n <= 24; n++) {
            tv.add(String.format("Categorias.Tv_aberta.Activity%02d", n));
        }
        // After the 24 channels come Activity26, the home screen and the guide: 27 buttons in all.
        tv.addAll(Arrays.asList("Categorias.Entretenimento.Activity26", ActivityPrincipal.class.getName(), Activityguia.class.getName()));
        assertButtonsOpen(TvAbertaActivity.class, tv.toArray(new String[0]));
        String menu = Activity_menu.class.getName();
        // Each of the other category screens ends with a button back to the menu.
        assertButtonsOpen(EntretenimentoActivity.class, "Categorias.Tv_aberta.Activity01", "Categorias.Tv_aberta.Activity10",
                "Categorias.Tv_aberta.Activity20", "Categorias.Entretenimento.Activity45", menu);
        assertButtonsOpen(EsportesActivity.class, "Categorias.Tv_aberta.Activity14", "Categorias.Tv_aberta.Activity12",
                "Categorias.Entretenimento.Activity28", "Categorias.Entretenimento.Activity30", menu);
        assertButtonsOpen(NoticiasActivity.class, "Categorias.Tv_aberta.Activity15", "Categorias.Entretenimento.Activity37",
                "Categorias.Entretenimento.Activity39", menu);
    }

    @Test
    public void navigationWrappersIgnoreANullIntent() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A null intent must leave nothing started; each screen's own wrapper is checked.
        MainActivity.safedk_MainActivity_startActivity(home, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        TvAbertaActivity tv = Robolectric.buildActivity(TvAbertaActivity.class).setup().get();
        TvAbertaActivity.safedk_TvAbertaActivity_startActivity(tv, null);
        assertNull(shadowOf(tv).getNextStartedActivity());

        EntretenimentoActivity fun = Robolectric.buildActivity(EntretenimentoActivity.class).setup().get();
        EntretenimentoActivity.safedk_EntretenimentoActivity_startActivity(fun, null);
        assertNull(shadowOf(fun).getNextStartedActivity());

        EsportesActivity sport = Robolectric.buildActivity(EsportesActivity.class).setup().get();
        EsportesActivity.safedk_EsportesActivity_startActivity(sport, null);
        assertNull(shadowOf(sport).getNextStartedActivity());

        NoticiasActivity news = Robolectric.buildActivity(NoticiasActivity.class).setup().get();
        NoticiasActivity.safedk_NoticiasActivity_startActivity(news, null);
        assertNull(shadowOf(news).getNextStartedActivity());
    }
}
