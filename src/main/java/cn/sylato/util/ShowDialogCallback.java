/*
 * Called once per showDialog, from the dialog's button or cancel listener.
 */
package cn.sylato.util;

/**
 * Answer of ActivityHelper.showDialog: true when the user confirmed, false when cancelled.
 */
public interface ShowDialogCallback {
    void callback(boolean click);
}
