/*
 * A sports menu. Its start methods each open one stream screen through a static helper that logs
 * and launches the Intent. Two targets come from Categorias.Tv_aberta and two from
 * Categorias.Entretenimento, and start00 returns to Activity_menu. No state is shared between the
 * handlers.
 */
package Categorias.Esportes;

import Categorias.Entretenimento.Activity28;
import Categorias.Entretenimento.Activity30;
import Categorias.Tv_aberta.Activity12;
import Categorias.Tv_aberta.Activity14;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.delta741.tvonlinegratis.Activity_menu;
import com.delta741.tvonlinegratis.R;
import com.safedk.android.utils.Logger;

/**
 * Keeps no fields, so each click is handled on its own.
 */
public class EsportesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esportes);

    }
//start activity Esportes

    public void start14(View view) {
        Intent it = new Intent(this, Activity14.class);
        safedk_EsportesActivity_startActivity(this, it);
    }

    public void start12(View view) {
        Intent it = new Intent(this, Activity12.class);
        safedk_EsportesActivity_startActivity(this, it);
    }

    public void start28(View view) {
        // Activity28 and Activity30 are imported from the Entretenimento package, not from this
        // one.
        Intent it = new Intent(this, Activity28.class);
        safedk_EsportesActivity_startActivity(this, it);
    }

    public void start30(View view) {
        Intent it = new Intent(this, Activity30.class);
        safedk_EsportesActivity_startActivity(this, it);
    }


    public void start00(View view) {
        // This screen is not finished, so it stays behind the menu after the launch.
        Intent it = new Intent(this, Activity_menu.class);
        safedk_EsportesActivity_startActivity(this, it);
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void safedk_EsportesActivity_startActivity(EsportesActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> LCategorias/Esportes/EsportesActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The passed activity is the caller that starts the target, so this static helper can
        // serve every handler here.
        activity.startActivity(intent);
    }
}
