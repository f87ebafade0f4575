/*
 * Declares JNI entry points into the native Mp4v2Helper library, which the static block loads when
 * the class is first initialized, so every method here runs in native code.
 */
package com.brivavio.jni;

import android.util.Log;

public class Mp4v2Helper
{
	 static {
	        Log.i("NativeClass", "before load library");
	        // System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found, which
	        // fails class initialization.
	        System.loadLibrary("Mp4v2Helper");
	        Log.i("NativeClass", "after load library");
	    }
	
	public static native int initMp4Encoder(String destFile, int width_orientation, int height_orientation, int mTimePerFrame, int bitrateKbps);
	public static native void closeMp4Encoder();
	public static native int mp4VEncode(byte[] buf,int offset,int size,int frameType, int timestamps);
	public static native int mp4AEncode(byte[] buf, int offset, int size);
	
}
