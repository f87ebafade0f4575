/*
 * A single-method callback that receives one int, named isSuccess.
 */
package cn.sylato.interfaceManager;

public interface CloudLoadCallbackInterface {

	public void OnResult(int isSuccess);
}
