/*
 * Holds the style resource id that GuideDialog applies in onCreate.
 */
package guide;

public final class ThemeIds {

    public final static int themeId = 0x7f110127;
}
