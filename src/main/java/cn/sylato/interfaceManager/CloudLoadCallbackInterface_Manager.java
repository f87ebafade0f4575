/*
 * Keeps one process-wide instance that holds a single CloudLoadCallbackInterface listener and
 * relays each OnResult call to it. getInstance creates the instance lazily under a class lock.
 * setCallback replaces any earlier listener, and with a null listener OnResult does nothing.
 */
package cn.sylato.interfaceManager;

public class CloudLoadCallbackInterface_Manager implements CloudLoadCallbackInterface{
	public static boolean isLog = true;
	
	private CloudLoadCallbackInterface mCallback = null;
	private static CloudLoadCallbackInterface_Manager manager;
	
	public static synchronized CloudLoadCallbackInterface_Manager getInstance(){
		
		if(manager == null){
			synchronized (CloudLoadCallbackInterface_Manager.class) {
				if(manager == null){
					manager = new CloudLoadCallbackInterface_Manager();
				}
			}
		}
		return manager;
	};

	@Override
	public void OnResult(int isSuccess) {
		CloudLoadCallbackInterface callback = getCallback();
		if(callback != null){
			callback.OnResult(isSuccess);
		}
	}

	public  CloudLoadCallbackInterface getCallback(){
		if(this.mCallback != null){
			return this.mCallback;
		}else{
			return null;
		}
		
	}

	public void setCallback(CloudLoadCallbackInterface mCallback) {
		this.mCallback = mCallback;
	}

	
	

	

}
