/*
 * Relays timeline touch events from one lazily created shared instance to a single
 * TimeLineTouchCallBackInterface listener. setmCallback overwrites any earlier listener.
 * TimeLineTouchStatecallback passes its int through unchanged, or drops it when no listener is
 * set.
 */
package cn.sylato.interfaceManager;

public class TimeLineTouchCallbackInterface_Manager implements TimeLineTouchCallBackInterface {
	public static boolean isLog = true;
	
	private TimeLineTouchCallBackInterface mCallback = null;

	private static TimeLineTouchCallbackInterface_Manager manager;
	
	/**
	 * Both the method and the inner block take a lock, and the null check runs again inside, so
	 * only one instance is created.
	 */
	public static synchronized TimeLineTouchCallbackInterface_Manager getInstance(){
		
		if(manager == null){
			synchronized (TimeLineTouchCallbackInterface_Manager.class) {
				if(manager == null){
					manager = new TimeLineTouchCallbackInterface_Manager();
				}
			}
		}
		return manager;
	};

	
	@Override
	public void TimeLineTouchStatecallback(int miaoliao) {

		TimeLineTouchCallBackInterface mCallback = getCallback();
		if(mCallback != null){
			mCallback.TimeLineTouchStatecallback(miaoliao);
		}
		
	}
	
	
	public  TimeLineTouchCallBackInterface getCallback(){
		if(this.mCallback != null){
			return this.mCallback;
		}else{
			return null;
		}
		
	}



	public void setmCallback(final TimeLineTouchCallBackInterface mCallback) {
		this.mCallback = mCallback;
	}

}
