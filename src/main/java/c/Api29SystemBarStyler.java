/*
 * Applies the API 26 styling, then turns off the contrast the system would enforce behind both
 * bars, so the chain's scrim colours show as set.
 */
package c;

import android.view.View;
import android.view.Window;

// From API 29: the system adds no contrast of its own behind the bars.
public class Api29SystemBarStyler extends Api26SystemBarStyler {

    @Override
    public void apply(DarkModeParams statusBarParams, DarkModeParams navigationBarParams, Window window, View view,
                      boolean statusBarDark, boolean navigationBarDark) {
        super.apply(statusBarParams, navigationBarParams, window, view, statusBarDark, navigationBarDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
