/*
 * Holds the layout resource id that GuideDialog inflates as its root.
 */
package guide;

public final class LayoutIds {
    public final static int layoutId = 0x7f0c00e3;
}
