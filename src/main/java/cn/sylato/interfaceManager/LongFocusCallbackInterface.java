/*
 * A single-method callback that receives an int scale result.
 */
package cn.sylato.interfaceManager;

public interface LongFocusCallbackInterface {

	public void OnScale(int result);
}
