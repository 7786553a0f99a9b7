/*
 * Picks a bar's colour from two fixed scrims by a dark flag the caller passes; detectDarkMode is
 * stored, but scrim never consults it.
 */
package c;

// A system bar's scrim for light and dark mode, and how the mode is detected.
public final class DarkModeParams {
    public final int lightScrim;
    public final int darkScrim;
    public final DarkModeCheck detectDarkMode;

    public DarkModeParams(int lightScrim, int darkScrim, DarkModeCheck detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public final int scrim(boolean dark) {
        return dark ? this.darkScrim : this.lightScrim;
    }
}
