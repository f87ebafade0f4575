/*
 * Declares the brightness, volume and stop events that LiveViewTouchMoveCallBackInterface_Manager
 * relays.
 */
package cn.sylato.interfaceManager;

public interface LiveViewTouchMoveCallBackInterface {

	
	public void OnSetBrightness(float paramInt);
	
	public void OnSetVolume(int paramInt);
	
	public void OnStop();
}
