/*
 * A single-method callback that receives one int value from a timeline touch.
 */
package cn.sylato.interfaceManager;

public interface TimeLineTouchCallBackInterface {

	public void TimeLineTouchStatecallback(int miaoliao);
}
