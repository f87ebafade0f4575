/*
 * Builds and caches, per instance, the AWS objects the transfer code needs. These are a
 * credentials provider from AWSMobileClient, an AmazonS3Client with accelerate mode on, and a
 * TransferUtility configured from the raw awsconfiguration resource. getTransferUtility calls
 * getS3Client, which calls getCredProvider, so the first call to either getter can block until
 * AWSMobileClient finishes initializing. A cache field is only filled on success, so a failed
 * build returns null and is tried again on the next call. Helpers also copy a content Uri into a
 * private file and format byte counts.
 */
package com.amazonaws.s3transferutility;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.sylato.xega.R;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

 public class S3Util {
     private static final String TAG = "S3Util";
     private CognitoCachingCredentialsProvider sCredProvider;
     private AWSCredentialsProvider sMobileClient;
     private TransferUtility sTransferUtility;
     public AmazonS3Client sS3Client;

     private AWSCredentialsProvider getCredProvider(final Context context) {
         if (sMobileClient== null) {
            // The latch holds this thread until initialize reports a result or an error; the
            // singleton is taken in both cases. If the wait is interrupted, the field stays null
            // and null is returned.
            final CountDownLatch latch = new CountDownLatch(1);
             AWSMobileClient.getInstance().initialize(context, new Callback<UserStateDetails>() {
                 @Override
                 public void onResult(UserStateDetails result) {
                     latch.countDown();
                 }

                 @Override
                 public void onError(Exception e) {
                     Log.e(TAG, "onError: ", e);
                     latch.countDown();
                 }
             });

             try {
                 latch.await();
                 sMobileClient= AWSMobileClient.getInstance();
             } catch (InterruptedException e) {
                 e.printStackTrace();
             }
         }
         return sMobileClient;
     }

     private JSONObject readInputJson(final Context context, final int inTextFileResourceId) {

         try {
             final InputStream inputStream = context.getResources()
                     .openRawResource(inTextFileResourceId);

             // Lines are joined without separators before parsing; any read or parse failure is
             // rethrown as a RuntimeException carrying the cause.
             Scanner s = new Scanner(inputStream);
             StringBuilder sb = new StringBuilder();
             while (s.hasNextLine()) {
                 String line = s.nextLine();
                 sb.append(line);
             }
             s.close();
             return new JSONObject(sb.toString());
         } catch (final Exception e) {
             throw new RuntimeException("Failed to read awsconfiguration.json " +
                     "please check that it is correctly formed.", e);

         }
     }

     public File copyContentUriToFile(final Context context, final Uri i_fileUri)
             throws IOException {
         final ContentResolver contentResolver = context.getContentResolver();
         final InputStream appInputStream = contentResolver.openInputStream(i_fileUri);
         // Each call creates a new file with a random UUID name in the app-private SampleImagesDir
         // directory and copies the Uri's bytes into it.
         final File localFile =
                 new File(context.getDir("SampleImagesDir", Context.MODE_PRIVATE),
                         UUID.randomUUID().toString());
         localFile.createNewFile();

         final FileOutputStream dataOutputStream = new FileOutputStream(localFile);

         final byte[] byteArray = new byte[2046];
         int c;
         while ((c = appInputStream.read(byteArray)) != -1) {
             dataOutputStream.write(byteArray, 0, c);
         }

         dataOutputStream.flush();
         dataOutputStream.close();
         return localFile;
     }

     public String getBytesString(long i_bytes) {

         final String[] byteUnits = {
                 "KB", "MB", "GB", "TB"
         };
         // The count is divided by 1024 before the first check, so bytes are never shown; the
         // first unit whose value is under 512 is used. For example, 1,048,576 bytes gives 1024
         // KB, which is not under 512, then 1.00 MB; counts of 512 TB or more return an empty
         // string.
         double result = i_bytes;

         for (int i = 0; i < 4; i++) {
             result = result / 1024;
             if (result < 512) {
                 return String.format(Locale.US, "%.2f", result) + " " + byteUnits[i];
             }
         }

         return "";
     }

     public AmazonS3Client getS3Client(Context context, String region) {
         if (sS3Client == null) {
             try {
               sS3Client =new AmazonS3Client(getCredProvider(context));
                 sS3Client.setS3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(true).build());

             } catch (Exception e) {
                 e.printStackTrace();
             }
         }
         return sS3Client;

     }

     /**
      * Gets an instance of a S3 Transfer Utility which can be used to perform transfers
      * to Amazon S3
      *
      * @return TransferUtility
      */
     public TransferUtility getTransferUtility(Context context,String bucket,String hostName) {
         // Once built, the same TransferUtility is returned on later calls, whatever bucket or
         // host they pass.
         if (sTransferUtility == null) {
         	String region="us-west-1";
         	// The region stays us-west-1 unless the host lacks that string and contains
         	// ap-southeast-1 or eu-central-1; a host containing eu-central-1 therefore gives
         	// eu-central-1.
         	if(!hostName.contains("us-west-1")){
         		if(hostName.contains("ap-southeast-1")){
                    region="ap-southeast-1";
		        }else if(hostName.contains("eu-central-1")){
		        	region="eu-central-1";
		        }
	        }
             try {
                 final JSONObject awsConfiguration = readInputJson(context, R.raw.awsconfiguration);
                 JSONObject s3TransferUtility=awsConfiguration.getJSONObject("S3TransferUtility");
                 s3TransferUtility=s3TransferUtility.getJSONObject("Default");
                 //set custom value
                 s3TransferUtility.put("Region", region);
                 s3TransferUtility.put("Bucket", bucket);
                 AmazonS3Client s3Client = getS3Client(context,hostName);
                 sTransferUtility = TransferUtility.builder()
                         .context(context)
                         .s3Client(s3Client)
                         .awsConfiguration(new AWSConfiguration(awsConfiguration))
                         .build();

             } catch (final Exception e) {
             }
         }

         return sTransferUtility;
     }
}
