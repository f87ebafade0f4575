/*
 * Wraps every request's handler before loopj sees it. sendRequest records the caller's handler in
 * a static set and gives loopj a Kept forwarder in its place, so the set's strong reference keeps
 * the handler alive. Kept passes each callback straight through. On finish, it schedules the
 * handler's removal from the set on the main looper, behind the finish message itself. The set is
 * the only shared state; adds happen on the calling thread and removals on the main thread, which
 * is why it is synchronized.
 */
package app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * The app's loopj client. loopj 1.4.4 holds a response handler only weakly while its messages wait
 * for the main thread, so a handler that nothing else holds (the screens' anonymous ones) can be
 * collected before its onSuccess runs, and the answer is lost (a camera list that never came).
 * This client holds each handler until its finish message has been handled.
 */
public class KeepingHttpClient extends AsyncHttpClient {
    /**
     * Static, so one set serves every instance, including the one-off clients
     * ApiClient.requestThirdPartyUrl makes. It holds the callers' handlers, not the Kept wrappers.
     */
    private static final Set<ResponseHandlerInterface> waiting = Collections.synchronizedSet(new HashSet<ResponseHandlerInterface>());

    public KeepingHttpClient(SchemeRegistry schemeRegistry) {
        super(schemeRegistry);
    }

    @Override
    protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
        // Added before the request starts, so the handler is held even if the answer comes back at
        // once.
        waiting.add(responseHandler);
        // Only the wrapper reaches loopj, and every call loopj makes on it reaches the caller's
        // handler unchanged.
        return super.sendRequest(client, httpContext, uriRequest, contentType, new Kept(responseHandler), context);
    }

    /** Hands everything on to the handler; lets it go once its finish message is handled. */
    private static class Kept implements ResponseHandlerInterface {
        /**
         * A plain field, so the wrapper too refers to the caller's handler strongly.
         */
        private final ResponseHandlerInterface handler;

        Kept(ResponseHandlerInterface handler) {
            this.handler = handler;
        }

        @Override
        public void sendFinishMessage() {
            handler.sendFinishMessage();
            // queued after the finish message on the main thread, where the screens' handlers run
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // This only drops the set's reference; if nothing else holds the handler, it
                    // can now be collected.
                    waiting.remove(handler);
                }
            });
        }

        @Override
        public void sendResponseMessage(HttpResponse response) throws IOException {
            handler.sendResponseMessage(response);
        }

        @Override
        public void sendStartMessage() {
            handler.sendStartMessage();
        }

        @Override
        public void sendProgressMessage(int bytesWritten, int bytesTotal) {
            handler.sendProgressMessage(bytesWritten, bytesTotal);
        }

        @Override
        public void sendSuccessMessage(int statusCode, Header[] headers, byte[] responseBody) {
            handler.sendSuccessMessage(statusCode, headers, responseBody);
        }

        @Override
        public void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            handler.sendFailureMessage(statusCode, headers, responseBody, error);
        }

        @Override
        public void sendRetryMessage() {
            handler.sendRetryMessage();
        }

        @Override
        public URI getRequestURI() {
            // The getters forward too, so loopj reads the URI and headers stored in the caller's
            // handler, not in the wrapper.
            return handler.getRequestURI();
        }

        @Override
        public Header[] getRequestHeaders() {
            return handler.getRequestHeaders();
        }

        @Override
        public void setRequestURI(URI requestURI) {
            handler.setRequestURI(requestURI);
        }

        @Override
        public void setRequestHeaders(Header[] requestHeaders) {
            handler.setRequestHeaders(requestHeaders);
        }

        @Override
        public void setUseSynchronousMode(boolean useSynchronousMode) {
            // Forwarded so the mode set on the wrapper governs how the caller's handler delivers
            // its messages.
            handler.setUseSynchronousMode(useSynchronousMode);
        }
    }
}
