/*
 * Receives a status code with two accompanying int values.
 */
package app.callback;

public interface StatusCallback {

    void onStatus(int status, int encrpyt1, int encrpyt2);
}
