/*
 * Relays door-state events from one shared instance to at most one registered
 * DoorCallBackInterface. getInstance builds the instance lazily under a class lock, and
 * setmCallback overwrites the previous listener. DoorStatecallback drops the event when no
 * listener is set.
 */
package cn.sylato.interfaceManager;

public class DoorStateCallbackInterface_Manager implements DoorCallBackInterface {
	public static boolean isLog = true;
	
	private DoorCallBackInterface mCallback = null;

	private static DoorStateCallbackInterface_Manager manager;
	
	
	public static synchronized DoorStateCallbackInterface_Manager getInstance(){
		if(manager == null){
			synchronized (DoorStateCallbackInterface_Manager.class) {
				if(manager == null){
					manager = new DoorStateCallbackInterface_Manager();
				}
			}
		}
		return manager;
	};

	
	
	@Override
	public void DoorStatecallback(int doorState) {
		// The listener is read into a local once, so the null check and the call use the same
		// listener.
		DoorCallBackInterface mCallback = getCallback();
		if(mCallback != null){
			mCallback.DoorStatecallback(doorState);
		}
	}

	
	public  DoorCallBackInterface getCallback(){
		if(this.mCallback != null){
			return this.mCallback;
		}else{
			return null;
		}
		
	}



	public void setmCallback(final DoorCallBackInterface mCallback) {
		this.mCallback = mCallback;
	}

}
