/*
 * Adds the light-navigation-bar flag after the API 23 styling: set when the navigation bar is not
 * dark, cleared when it is.
 */
package c;

import android.view.View;
import android.view.Window;

// From API 26: dark navigation-bar icons over a light navigation bar too.
public class Api26SystemBarStyler extends Api23SystemBarStyler {

    @Override
    public void apply(DarkModeParams statusBarParams, DarkModeParams navigationBarParams, Window window, View view,
                      boolean statusBarDark, boolean navigationBarDark) {
        super.apply(statusBarParams, navigationBarParams, window, view, statusBarDark, navigationBarDark);
        // Reuses the parent's bit helper, so the status-bar flag that super set stays.
        lightIcons(view, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, !navigationBarDark);
    }
}
