/*
 * Callback contract with separate handlers for I/O failures and JSON parsing failures.
 */
package com.sylato.country;

import org.json.JSONException;

import java.io.IOException;

public abstract class ExceptionCallback {

	  public abstract void onIOException(IOException e);
	  public abstract void onJSONException(JSONException e);

}
