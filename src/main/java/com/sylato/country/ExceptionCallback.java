package com.sylato.country;

import json.JsonException;

import java.io.IOException;

public abstract class ExceptionCallback {

	  public abstract void onIOException(IOException e);
	  public abstract void onJSONException(JsonException e);

}
