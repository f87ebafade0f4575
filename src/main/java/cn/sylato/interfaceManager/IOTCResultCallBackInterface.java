/*
 * A callback that receives a device id and a command type, both ints.
 */
package cn.sylato.interfaceManager;

public interface IOTCResultCallBackInterface {

	public void IOTCCMDStatecallback(int devicePestID, int myIOTCCmdType);
}
