/*
 * Receives the three strings that AiResultDispatcher forwards for each AI result.
 */
package app.callback;

public interface AiResultListener {

    void AiResultCallback(String rowPredict, String modelRes, String predictedType);
}
