/*
 * Holds the string resource id whose text GuideView draws in its text box.
 */
package guide;

public final class StringIds {
    public final static int stringId = 0x7f1001e6;
}
