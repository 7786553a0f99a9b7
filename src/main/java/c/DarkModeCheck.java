/*
 * Reads uiMode, keeps only its night bits and compares them with UI_MODE_NIGHT_YES, so an
 * undefined night mode counts as light.
 */
package c;

import android.content.res.Configuration;
import android.content.res.Resources;

// Tells whether the resources' configuration is in night mode.
public final class DarkModeCheck {
    /**
     * A shared instance; the class keeps no state.
     */
    public static final DarkModeCheck INSTANCE = new DarkModeCheck();

    public final boolean invoke(Resources resources) {
        int uiMode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
