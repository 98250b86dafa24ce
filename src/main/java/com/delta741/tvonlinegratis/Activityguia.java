package com.delta741.tvonlinegratis;

/**
 * The guide: the category menu under the name that TvAbertaActivity.start00 opens.
 */
public class Activityguia extends Activity_menu {
}
