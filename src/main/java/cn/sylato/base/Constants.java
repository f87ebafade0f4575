/*
 * String keys for stored config and two static ticket ids, kept in one class so every screen reads
 * and writes the same names and values.
 */
package cn.sylato.base;

/**
 * Config keys and session ids shared across screens.
 */
public class Constants {
    // Config keys (ActivityHelper): the last app version offered and when versions were checked.
    public static final String CHECKVERNAME = "CHECKVERNAME";
    public static final String CHECKVERTIME = "CHECKVERTIME";
    // Config key: the user asked not to be asked for permissions again.
    public static final String PERMISSIONDENY = "PERMISSIONDENY";

    // Support-ticket group and ticket of the signed-in user; cleared on logout.
    public static String GROUPID;
    public static String TICKETID;
}
