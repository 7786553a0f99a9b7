/*
 * Adds the light-status-bar flag to the legacy styling: set when the status bar is not dark, so
 * its icons draw dark, and cleared when it is.
 */
package c;

import android.view.View;
import android.view.Window;

// From API 23: dark status-bar icons over a light status bar.
public class Api23SystemBarStyler extends LegacySystemBarStyler {

    @Override
    public void apply(DarkModeParams statusBarParams, DarkModeParams navigationBarParams, Window window, View view,
                      boolean statusBarDark, boolean navigationBarDark) {
        // The parent runs first, so its layout flags are already in place before this bit changes.
        super.apply(statusBarParams, navigationBarParams, window, view, statusBarDark, navigationBarDark);
        lightIcons(view, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, !statusBarDark);
    }

    /**
     * Changes only the given bit and keeps every other flag, such as the layout flags set earlier.
     */
    static void lightIcons(View view, int flag, boolean light) {
        int flags = view.getSystemUiVisibility();
        view.setSystemUiVisibility(light ? flags | flag : flags & ~flag);
    }
}
