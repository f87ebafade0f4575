/*
 * Forwards brightness, volume and stop events from a single shared instance to one registered
 * LiveViewTouchMoveCallBackInterface. getInstance creates the instance lazily under a class lock,
 * and setmCallback replaces the listener. Each of the three forwarding methods reads the listener
 * once and skips the call when it is null.
 */
package cn.sylato.interfaceManager;

public class LiveViewTouchMoveCallBackInterface_Manager implements LiveViewTouchMoveCallBackInterface {
	
	private LiveViewTouchMoveCallBackInterface mCallback = null;

	private static LiveViewTouchMoveCallBackInterface_Manager manager;
	
	
	public static synchronized LiveViewTouchMoveCallBackInterface_Manager getInstance(){
		
		if(manager == null){
			synchronized (LiveViewTouchMoveCallBackInterface_Manager.class) {
				if(manager == null){
					manager = new LiveViewTouchMoveCallBackInterface_Manager();
				}
			}
		}
		return manager;
	};
	
	
	
	@Override
	public void OnSetBrightness(float paramInt) {

		LiveViewTouchMoveCallBackInterface mCallback = getCallback();
		if(mCallback != null){
			mCallback.OnSetBrightness(paramInt);
		}

	}

	@Override
	public void OnSetVolume(int paramInt) {
		LiveViewTouchMoveCallBackInterface mCallback = getCallback();
		if(mCallback != null){
			mCallback.OnSetVolume(paramInt);
		}

	}

	@Override
	public void OnStop() {
		
		LiveViewTouchMoveCallBackInterface mCallback = getCallback();
		if(mCallback != null){
			mCallback.OnStop();
		}

	}


	public  LiveViewTouchMoveCallBackInterface getCallback(){
		if(this.mCallback != null){
			return this.mCallback;
		}else{
			return null;
		}
		
	}



	/**
	 * Replaces any earlier listener. Passing null turns all three forwarding methods into no-ops.
	 */
	public void setmCallback(final LiveViewTouchMoveCallBackInterface mCallback) {
	
		this.mCallback = mCallback;
	}

}
