/*
 * Supplies a player's GLView and receives error text to show.
 */
package app.callback;

import com.sylato.vr.GLView;

public interface PlayerViewCallback {

    GLView getGlView();

    void showError(String str);
}
