/*
 * Shows the category menu; each handler starts one category screen. Each handler takes the clicked
 * View, the signature a layout's onClick binding calls, and ignores it. Activityguia reuses all of
 * this unchanged.
 */
package com.delta741.tvonlinegratis;

import Categorias.Entretenimento.EntretenimentoActivity;
import Categorias.Esportes.EsportesActivity;
import Categorias.Notuedcias.NoticiasActivity;
import Categorias.Tv_aberta.TvAbertaActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Category menu. Each handler opens one category screen.
 */
public class Activity_menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }

    public void tvAberta(View view) {
        // Starts a new instance with no extras and leaves the menu on the back stack.
        Intent it = new Intent(this, TvAbertaActivity.class);
        startActivity(it);
    }

    public void entretenimento(View view) {
        Intent it = new Intent(this, EntretenimentoActivity.class);
        startActivity(it);
    }

    public void esportes(View view) {
        Intent it = new Intent(this, EsportesActivity.class);
        startActivity(it);
    }

    public void noticias(View view) {
        Intent it = new Intent(this, NoticiasActivity.class);
        startActivity(it);
    }
}
