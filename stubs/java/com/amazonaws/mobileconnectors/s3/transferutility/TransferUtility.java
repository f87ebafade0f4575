// Stand-in for the AWS Mobile SDK for Android (com.amazonaws). The SDK is served, but its S3
// client signs every request with credentials from Amazon Cognito, a sign-in service that is not
// rebuilt here, and cannot be pointed at the API stand-in; see README "Stand-ins".
// Downloads S3 objects of the configured bucket to files, each on its own thread, through the
// S3 client (so from the API stand-in when api.base is set).
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {

    private static final AtomicInteger ids = new AtomicInteger();

    private final AmazonS3 s3;
    private final String bucket;

    private TransferUtility(AmazonS3 s3, String bucket) {
        this.s3 = s3;
        this.bucket = bucket;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Downloads the object at key of the default bucket into file. */
    public TransferObserver download(final String key, final File file) {
        final TransferObserver observer = new TransferObserver(ids.incrementAndGet());
        observer.state(TransferState.WAITING);
        // Each download runs on a plain new thread rather than in the real SDK's transfer service,
        // so nothing is recorded and a transfer cannot be paused or resumed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    observer.state(TransferState.IN_PROGRESS);
                    S3Object object = s3.getObject(new GetObjectRequest(bucket, key));
                    long total = object.getContentLength();
                    long done = 0;
                    File dir = file.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    try (InputStream in = object.getObjectContent(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            observer.progress(done, total < 0 ? done : total);
                        }
                    }
                    observer.state(TransferState.COMPLETED);
                } catch (Exception e) {
                    observer.error(e);
                    observer.state(TransferState.FAILED);
                }
            }
        }, "TransferUtility").start();
        return observer;
    }

    public static class Builder {
        private AmazonS3 s3;
        private AWSConfiguration configuration;

        /**
         * The context is ignored here, whereas the real builder needs it for its transfer records
         * and refuses to build without one.
         */
        public Builder context(Context context) {
            return this;
        }

        public Builder s3Client(AmazonS3 s3) {
            this.s3 = s3;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        /** The default bucket is S3TransferUtility.Default.Bucket of the configuration. */
        public TransferUtility build() {
            String bucket = null;
            JSONObject section = configuration == null ? null : configuration.optJsonObject("S3TransferUtility");
            if (section != null && section.optJSONObject("Default") != null) {
                bucket = section.optJSONObject("Default").optString("Bucket", null);
            }
            return new TransferUtility(s3, bucket);
        }
    }
}
