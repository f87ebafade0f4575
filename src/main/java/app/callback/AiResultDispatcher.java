/*
 * Forwards AI results to one registered AiResultListener through a shared instance that is created
 * on first use. setCallback installs or replaces the listener. Each AiResultCallback call passes
 * its three strings through unchanged, and is dropped when no listener is set.
 */
package app.callback;

public class AiResultDispatcher implements AiResultListener{

    private AiResultListener callback;

    private static AiResultDispatcher instance = null;
    /**
     * The null check and the creation both run under the class lock, so concurrent first callers
     * get the same instance.
     */
    public static AiResultDispatcher getInstance() {
        synchronized (AiResultDispatcher.class) {
            if (instance == null) {
                synchronized (AiResultDispatcher.class) {
                    instance = new AiResultDispatcher();
                }
            }
            return instance;
        }
    }

    @Override
    public void AiResultCallback(String rowPredict, String modelRes, String predictedType) {
        AiResultListener callback = getCallback();
        if (callback != null) {
            callback.AiResultCallback(rowPredict, modelRes, predictedType);
        }
    }

    public AiResultDispatcher() {
        this.callback = null;
    }

    public AiResultListener getCallback() {
        if (callback != null) {
            return callback;
        }
        return null;
    }

    public void setCallback(AiResultListener callback) {
        this.callback = callback;
    }
}
