/*
 * A news menu. Each start method creates an explicit Intent for one screen and passes it to a
 * static helper that logs and then launches it. start57 opens Activity37, start60 opens
 * Activity39, and start00 goes back to Activity_menu. No state is kept.
 */
package Categorias.Notuedcias;

import Categorias.Entretenimento.Activity37;
import Categorias.Entretenimento.Activity39;
import Categorias.Tv_aberta.Activity15;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.delta741.tvonlinegratis.Activity_menu;
import com.delta741.tvonlinegratis.R;
import com.safedk.android.utils.Logger;

/**
 * Has no fields; every handler is independent.
 */
public class NoticiasActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticias);

    }
//start activity Noticias

    public void start15(View view) {
        Intent it = new Intent(this, Activity15.class);
        safedk_NoticiasActivity_startActivity(this, it);
    }

    public void start57(View view) {
        // Targets Activity37 from the Entretenimento package, whatever number the method name
        // carries.
        Intent it = new Intent(this, Activity37.class);
        safedk_NoticiasActivity_startActivity(this, it);
    }

    public void start60(View view) {
        // Targets Activity39 from the Entretenimento package.
        Intent it = new Intent(this, Activity39.class);
        safedk_NoticiasActivity_startActivity(this, it);
    }


    public void start00(View view) {
        Intent it = new Intent(this, Activity_menu.class);
        safedk_NoticiasActivity_startActivity(this, it);
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void safedk_NoticiasActivity_startActivity(NoticiasActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> LCategorias/Not\u00edcias/NoticiasActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Launches from the given activity, so the new screen opens over this one.
        activity.startActivity(intent);
    }
}
