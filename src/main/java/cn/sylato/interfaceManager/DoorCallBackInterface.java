/*
 * A single-method callback that receives an int door state value.
 */
package cn.sylato.interfaceManager;

public interface DoorCallBackInterface {

	public void DoorStatecallback(int doorState);
}
