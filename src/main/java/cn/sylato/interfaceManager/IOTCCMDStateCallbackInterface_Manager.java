/*
 * Relays command-state results from one lazily created shared instance to a single
 * IOTCResultCallBackInterface listener. setmCallback overwrites any earlier listener, and passing
 * null unregisters it. IOTCCMDStatecallback passes both ints through unchanged and does nothing
 * when no listener is set.
 */
package cn.sylato.interfaceManager;

public class IOTCCMDStateCallbackInterface_Manager implements IOTCResultCallBackInterface {
	public static boolean isLog = true;
	
	private IOTCResultCallBackInterface mCallback = null;

	private static IOTCCMDStateCallbackInterface_Manager manager;
	
	public static synchronized IOTCCMDStateCallbackInterface_Manager getInstance(){
		
		if(manager == null){
			synchronized (IOTCCMDStateCallbackInterface_Manager.class) {
				if(manager == null){
					manager = new IOTCCMDStateCallbackInterface_Manager();
				}
			}
		}
		return manager;
	};

	
	@Override
	public void IOTCCMDStatecallback(int devicePestID, int myIOTCCmdType) {

		IOTCResultCallBackInterface mCallback = getCallback();
		if(mCallback != null){
			mCallback.IOTCCMDStatecallback(devicePestID,myIOTCCmdType);
		}
		
	}
	
	
	/**
	 * Both branches amount to returning the field as it is, null included.
	 */
	public  IOTCResultCallBackInterface getCallback(){
		if(this.mCallback != null){
			return this.mCallback;
		}else{
			return null;
		}
		
	}



	public void setmCallback(final IOTCResultCallBackInterface mCallback) {
		this.mCallback = mCallback;
	}

}
