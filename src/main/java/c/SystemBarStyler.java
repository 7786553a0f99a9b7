/*
 * One call styles both bars; each implementation in the chain calls super first, then adds its own
 * flags.
 */
package c;

import android.view.View;
import android.view.Window;

public interface SystemBarStyler {
    void apply(DarkModeParams statusBarParams, DarkModeParams navigationBarParams, Window window, View view,
               boolean statusBarDark, boolean navigationBarDark);
}
