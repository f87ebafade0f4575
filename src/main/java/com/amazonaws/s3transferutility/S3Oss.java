/*
 * Downloads videos and thumbnail images from one S3 bucket. Results are reported through a Handler
 * given to setHandler, or through a CloudVideoAdapter and CloudVideoDispatcher. The constructor
 * takes the TransferUtility and AmazonS3 client from a new S3Util, so each S3Oss instance builds
 * its own clients. Video downloads run through TransferUtility, whose listener callbacks update
 * the FileInfo; image downloads use the plain client on a new thread. Handler messages are only
 * sent once a handler is set, so setHandler must come before any transfer whose result is needed.
 */
package com.amazonaws.s3transferutility;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sylato.bean.FileInfo;
import cn.sylato.util.BitmapUtil;
import cn.sylato.widget.CloudVideoAdapter;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import app.callback.CloudVideoDispatcher;

public class S3Oss {
	 private String mBucket;
	 private TransferUtility transferUtility;
	 private S3Util util;
     Context context;
     private AmazonS3 s3Client;
	private Handler aliHandler;
    private int retryCount=0;
     private String Tag="dev..S3Oss";
	public S3Oss(Context context, String host, String bucket) {
		// 初始化
        this.context=context;
		this.mBucket=bucket;
		util=new S3Util();
		transferUtility=util.getTransferUtility(context, bucket, host);
		s3Client=util.getS3Client(context, host);
	}

	/**
	 * 下载文件
	 * @param fileInfo
	 * @param videoPath
	 */
	public void asyncGetVideo(final FileInfo fileInfo,final String videoPath) {
        File file=new File(videoPath);
        // The object key is the FileInfo's cloud path; on completion the handler gets what 256
        // with the FileInfo as obj, and on error it gets what 4 after the sync state is set to 0.
        TransferObserver observer = transferUtility.download(fileInfo.getFileCloudPath(), file);
        Log.d(Tag,"asyncGetVideo:"+fileInfo.getFileCloudPath()+","+mBucket);
        observer.setTransferListener(new TransferListener(){

            @Override
            public void onStateChanged(int id, TransferState state) {

                if(state==TransferState.COMPLETED){
					if(aliHandler!=null){
						Message msg=new Message();
						msg.what=256;
						msg.obj=fileInfo;
						aliHandler.sendMessage(msg);
					}

                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
               fileInfo.setStatus(2);
            }

            @Override
            public void onError(int id, Exception ex) {
				if(aliHandler!=null){
					fileInfo.setSyncState(0);
					aliHandler.sendEmptyMessage(4);
				}
                ex.printStackTrace();
            }

        });
	}

	public void delete() {
	}

public void downloadVideo(final FileInfo fileInfo, String path, final int index,final CloudVideoAdapter adapter){
        File file=new File(path);
	int status=fileInfo.getStatus();
	 TransferObserver observer;
	// Status 4 selects the HD image cloud path instead of the video cloud path as the key to
	// download.
	if(status==4){
		observer = transferUtility.download(fileInfo.getFileHdpImgCloudPath(), file);
	}else observer = transferUtility.download(fileInfo.getFileCloudPath(), file);
	
        observer.setTransferListener(new TransferListener(){

            @Override
            public void onStateChanged(int id, TransferState state) {
                if(state==TransferState.COMPLETED){
					// The album entry name is the file name with .txt replaced by .mp4 and a
					// Lumo_Cloud_ prefix, so a.txt becomes Lumo_Cloud_a.mp4.
					BitmapUtil.syncAlbumVideo(context,"Lumo_Cloud_"+fileInfo.getFileName().replace(".txt",".mp4"));
					fileInfo.setDownloadStates(2);
					adapter.updateDownloadState(index,100);
					CloudVideoDispatcher.getInstance().OnCloudVideoDownloadState(256,100);
				}

            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                 // For 512 of 2048 bytes this gives 25; 100 is skipped here, so the adapter only
                 // reaches 100 from the COMPLETED branch above.
                 int percentage = (int) ((double) bytesCurrent/bytesTotal * 100.0);
                 if(percentage!=100)adapter.updateDownloadState(index,percentage);


            }

            @Override
            public void onError(int id, Exception ex) {
            	ex.printStackTrace();
			    // retry the download until three attempts have failed
			    retryCount++;
			    // retryCount is a single field shared by every download on this instance. Each
			    // failure starts a fresh download with the same arguments. The third failure
			    // resets the count to 0 and reports -1 to both the adapter and the dispatcher.
			    if(retryCount==3){
			    	retryCount=0;
			    	Log.d("dev..oss","下载失败.");
                    adapter.updateDownloadState(index,-1);
                    CloudVideoDispatcher.getInstance().OnCloudVideoDownloadState(4,-1);
			    }else {
				    downloadVideo(fileInfo,path,index,adapter);
			    }

            }

        });
    }
     public void downloadImage(final FileInfo fileInfo){
     	new Thread(){
		    @Override
		    public void run() {
				try{
					GetObjectRequest request = new GetObjectRequest(mBucket,fileInfo
							.getFileImgCloudPath());
					S3Object object = s3Client.getObject(request);
					// The whole object is buffered in memory before decoding; the bitmap is then
					// stored on the FileInfo and what 5 is sent, while any failure sends what 6
					// instead.
					InputStream inputStream = object.getObjectContent();//返回流数据
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int len;
					while ((len = inputStream.read(buffer)) != -1) {
						byteArrayOutputStream.write(buffer, 0, len);
					}
					byteArrayOutputStream.close();
					byte[] data = byteArrayOutputStream.toByteArray();
					fileInfo.setThumbnailImg(BitmapFactory.decodeByteArray(data,0,data.length));
					inputStream.close();
					if(aliHandler!=null){
						Message msg=new Message();
						msg.obj=fileInfo;
						msg.what=5;
						aliHandler.sendMessage(msg);
					}
				} catch(Exception e){
					Log.d(Tag,"下载失败="+fileInfo.getFileImgCloudPath());
					e.printStackTrace();
					if(aliHandler!=null) aliHandler.sendEmptyMessage(6);
				}
			    super.run();
		    }
	    }.start();
    }
	public void setHandler(Handler aliHandler){
		this.aliHandler=aliHandler;
	}
}
