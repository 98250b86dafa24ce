/*
 * Menu screen whose handler methods each open one other activity through the shared
 * safedk_TvAbertaActivity_startActivity helper. Each startNN builds an explicit Intent for the
 * class with the same number in this package, with three exceptions: start26 targets the
 * Entretenimento Activity26, principal opens ActivityPrincipal and start00 opens Activityguia.
 * Every handler takes a View, so it can be bound as a click handler from the layout, and none
 * reads that argument.
 */
package Categorias.Tv_aberta;

import Categorias.Entretenimento.Activity26;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.delta741.tvonlinegratis.ActivityPrincipal;
import com.delta741.tvonlinegratis.Activityguia;
import com.delta741.tvonlinegratis.R;
import com.safedk.android.utils.Logger;

public class TvAbertaActivity extends AppCompatActivity {
    private Button button;
    ProgressDialog mDialog;
    private String GameId = "YOUR_GAME_ID";
    private boolean testMode = true;
    private String BannerAdPlacement = "Banner_Android";
    private String interstitialAdPlacement = "Interstitial_Android";


    private CountDownTimer countdown;
    private long timeLeft = 4000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_aberta);
        // The view must exist in activity_tv_aberta, otherwise findViewById returns null here.
        button = findViewById(R.id.canal19);
    }

    /**
     * Opens Activity01 from this package; the View argument is ignored, as in every handler below.
     */
    public void start01 (View view) {

        Intent it = new Intent(TvAbertaActivity.this, Activity01.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start02 (View view) {

        Intent it = new Intent(TvAbertaActivity.this, Activity02.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start03(View view) {

        Intent it = new Intent(TvAbertaActivity.this, Activity03.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start04(View view) {

        Intent it = new Intent(TvAbertaActivity.this, Activity04.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    /**
     * Same pattern: one explicit Intent per handler, routed through the helper instead of calling
     * startActivity directly.
     */
    public void start05 (View view) {

        Intent it = new Intent(TvAbertaActivity.this,Activity05.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }


    /**
     * Each call pushes a new activity, so pressing back returns to this menu.
     */
    public void start06 (View view) {


        Intent it = new Intent(TvAbertaActivity.this, Activity06.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start07(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity07.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start08(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity08.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start09(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity09.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    /**
     * From start10 on, the pattern continues with two-digit numbers matching the target class
     * names.
     */
    public void start10(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity10.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start11(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity11.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start12(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity12.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start13(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity13.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start14(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity14.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start15(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity15.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start16(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity16.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start17 (View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity17.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }

    /**
     * Opens Activity18; like the others, it builds a fresh Intent on every click, so repeated taps
     * can start several instances.
     */
    public void start18 (View view) {


        Intent it = new Intent(TvAbertaActivity.this,  Activity18.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }

    public void start19 (View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity19.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start20(View view) {

        Intent it = new Intent(TvAbertaActivity.this, Activity20.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    public void start21 (View view) {

        Intent it = new Intent(TvAbertaActivity.this, Activity21.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }

    public void start22 (View view) {

        Intent it = new Intent(TvAbertaActivity.this, Activity22.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    /**
     * Activity23 is the last target before the shown Activity24.
     */
    public void start23(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity23.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }

    /**
     * Opens Activity24, the stream player in this package that reads its address from Remote
     * Config and shows an interstitial.
     */
    public void start24(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activity24.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }
    /**
     * The numbering skips 25, and this handler leaves the package for the imported Entretenimento
     * Activity26.
     */
    public void start26(View view) {

        Intent it = new Intent(TvAbertaActivity.this, Activity26.class);
        safedk_TvAbertaActivity_startActivity(this, it);

    }
    /**
     * Opens ActivityPrincipal from the app's main package.
     */
    public void principal (View view) {

        Intent it = new Intent(TvAbertaActivity.this,ActivityPrincipal.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }

    /**
     * Numbered 00, yet it targets Activityguia rather than a numbered activity.
     */
    public void start00(View view) {

        Intent it = new Intent(TvAbertaActivity.this,  Activityguia.class);
        safedk_TvAbertaActivity_startActivity(this, it);
    }

    /**
     * Logs a fixed SafeDK trace line, returns without navigating when intent is null and otherwise
     * calls startActivity on the given activity; every handler above passes a newly built Intent,
     * so the null branch is never taken from this class.
     */
    public static void safedk_TvAbertaActivity_startActivity(TvAbertaActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> LCategorias/Tv_aberta/TvAbertaActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
