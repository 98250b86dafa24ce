/*
 * A category menu. Each public start method takes the clicked View, builds an explicit Intent for
 * one target screen and passes it to the static helper, which logs the call and launches it. No
 * state is kept between calls, and start00 leads back to Activity_menu.
 */
package Categorias.Entretenimento;

import Categorias.Tv_aberta.Activity01;
import Categorias.Tv_aberta.Activity10;
import Categorias.Tv_aberta.Activity20;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.delta741.tvonlinegratis.Activity_menu;
import com.delta741.tvonlinegratis.R;
import com.safedk.android.utils.Logger;

/**
 * Has no fields, so several screens can be opened in a row from the same instance.
 */
public class EntretenimentoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entretenimento);

    }
//start activity Entretenimento

    public void start01(View view) {
        Intent it = new Intent(this, Activity01.class);
        safedk_EntretenimentoActivity_startActivity(this, it);
    }

    public void start10(View view) {
        Intent it = new Intent(this, Activity10.class);
        safedk_EntretenimentoActivity_startActivity(this, it);
    }

    public void start20(View view) {
        Intent it = new Intent(this, Activity20.class);
        safedk_EntretenimentoActivity_startActivity(this, it);
    }

    public void start45(View view) {
        // Activity45 has no import, so it is resolved from this class's own package,
        // Categorias.Entretenimento.
        Intent it = new Intent(this, Activity45.class);
        safedk_EntretenimentoActivity_startActivity(this, it);
    }


    public void start00(View view) {
        // finish() is not called here, so opening the menu does not close this screen by itself.
        Intent it = new Intent(this, Activity_menu.class);
        safedk_EntretenimentoActivity_startActivity(this, it);
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void safedk_EntretenimentoActivity_startActivity(EntretenimentoActivity activity,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> LCategorias/Entretenimento/EntretenimentoActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Every start method reaches this line, with the passed activity as the caller that
        // launches the target.
        activity.startActivity(intent);
    }
}
