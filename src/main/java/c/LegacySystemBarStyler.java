/*
 * Every styler in the chain calls this first. It ORs the stable, fullscreen and hide-navigation
 * layout flags into the view's existing flags so content lays out under both bars, then gives each
 * bar the scrim that its own dark flag selects.
 */
package c;

import android.view.View;
import android.view.Window;

// Lays the screen out behind the system bars and gives each bar its scrim for the current mode.
public class LegacySystemBarStyler implements SystemBarStyler {

    @Override
    public void apply(DarkModeParams statusBarParams, DarkModeParams navigationBarParams, Window window, View view,
                      boolean statusBarDark, boolean navigationBarDark) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(statusBarParams.scrim(statusBarDark));
        window.setNavigationBarColor(navigationBarParams.scrim(navigationBarDark));
    }
}
