package com.delta741.tvonlinegratis;

import Categorias.Tv_aberta.MainActivity;

/**
 * The home screen, the launcher: MainActivity's stream and menu button.
 */
public class ActivityPrincipal extends MainActivity {
}
