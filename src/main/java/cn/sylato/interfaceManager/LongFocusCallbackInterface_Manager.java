/*
 * Holds one shared instance with a single LongFocusCallbackInterface listener and forwards OnScale
 * results to it. getInstance creates the instance lazily under a class lock, and setCallback
 * replaces the listener.
 */
package cn.sylato.interfaceManager;

public class LongFocusCallbackInterface_Manager implements LongFocusCallbackInterface {

    private LongFocusCallbackInterface mCallback;

    private static LongFocusCallbackInterface_Manager manager;

    public static synchronized LongFocusCallbackInterface_Manager getInstance(){

        if(manager == null){
            synchronized (LongFocusCallbackInterface_Manager.class) {
                if(manager == null){
                    manager = new LongFocusCallbackInterface_Manager();
                }
            }
        }
        return manager;
    }

    /**
     * The listener is called without a null check, so setCallback must have been given a listener
     * before OnScale runs.
     */
    @Override
    public void OnScale(int result) {
        mCallback.OnScale(result);
    }


    public LongFocusCallbackInterface getCallback(){

        return mCallback;

    }

    public void setCallback(final LongFocusCallbackInterface mCallback) {

        this.mCallback = mCallback;
    }
}
