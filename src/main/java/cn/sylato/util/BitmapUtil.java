/*
 * Encodes, shrinks, rotates and stores pictures and other media for an Android app, with every
 * method static and no shared state. Bitmaps, file paths, content Uris or raw bytes come in. JPEG
 * output may have its quality stepped down until it fits a byte cap. Results go to a device
 * database row, a plain file under external DCIM, or a MediaStore row whose output stream receives
 * the bytes. Saving branches on SDK level: newer systems insert a MediaStore row first and stream
 * into it, while older ones write the file directly and then register its path with the media
 * store.
 */
package cn.sylato.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.cache.DeviceDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BitmapUtil {
	/**
	 * Encodes at JPEG quality 20 and hands the bytes to DeviceDatabase.saveSnapshot under
	 * photoName. A null bitmap does nothing. Names containing "_HDP" skip the size loop and keep
	 * the first quality-20 output whatever its size.
	 */
	public static void savePhoto(Context mContext,Bitmap bitmap,String photoName){
		if(bitmap != null){
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int options = 20;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
			
			if(!photoName.contains("_HDP"))
			{
				// The cap is 204800 bytes (200 KiB). The loop encodes at 20 again, then 10, then
				// 0; after the 0 pass options becomes -10 and the loop stops. A picture still
				// above the cap is therefore stored as the quality-0 output.
				while (bos.toByteArray().length > 204800 && options >= 0) {
					bos.reset();
					bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
					options -= 10;
				}
			}
			// The bytes are copied out before the stream is closed; closing a
			// ByteArrayOutputStream does not discard its buffer.
			byte[] bytesPicture = bos.toByteArray();
			try {
				bos.flush();
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			DeviceDatabase imagesDB = new DeviceDatabase(mContext);
			imagesDB.saveSnapshot(photoName, bytesPicture);
		}
	}
	
	/**
	 * Full-quality JPEG with no size cap. The Bitmap overload of saveFile uses this, so files
	 * written that way are as large as quality 100 produces.
	 */
	public static byte[] bitmapToBytes(Bitmap bm) {
		ByteArrayOutputStream byStream=new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, byStream);
	return byStream.toByteArray();
	}
	 
	/**
	 * Decodes at full resolution because inSampleSize is 1. BitmapFactory.decodeStream returns
	 * null for bytes it cannot decode, and that null is returned as is.
	 */
	public static Bitmap byteToBitmap(byte[] imgByte) {
	    InputStream input = null;
	    Bitmap bitmap = null;
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inSampleSize = 1;
	    input = new ByteArrayInputStream(imgByte);
	    SoftReference softRef = new SoftReference(
	    BitmapFactory.decodeStream(input, null, options));
	    // The SoftReference is read back immediately, so the caller receives an ordinary reference
	    // to the decoded bitmap.
	    bitmap = (Bitmap) softRef.get();
	    try {
			input.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	 
	    return bitmap;
	 	}
	
	/**
	 * Shrinks the picture at path to roughly screen size, re-encodes it, and overwrites the same
	 * file. Returns path when decoding succeeds and null when it fails, in which case the file is
	 * left untouched.
	 */
	public static String compressBitmap(String path,  Activity context){
		DisplayMetrics dm = new DisplayMetrics();  
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		float hh = dm.heightPixels;// 屏幕高  
		float ww = dm.widthPixels;// 屏幕宽  
		
		BitmapFactory.Options opts = new BitmapFactory.Options();  
		// A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
		// sample size can be chosen before the real decode.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
			  
		int w = opts.outWidth;  
		int h = opts.outHeight;  
		 
		int size = 0;  
		 
		// A picture that fits the screen in both directions is decoded at full size.
		if (w <= ww && h <= hh) {  
		size = 1;  
		} else {  
		// The longer side of the image picks which screen side it is compared with, and the ratio
		// is rounded up to a power of two. Example: a 4000x3000 image on a 1080x1920 screen gives
		// 4000/1080 ≈ 3.70, log2 ≈ 1.89, ceiling 2, so the sample size is 4 and the decode is
		// 1000x750.
		double scale = w >= h ? w / ww : h / hh;  
		double log = Math.log(scale) / Math.log(2);  
		double logCeil = Math.ceil(log);  
		size = (int) Math.pow(2, logCeil);  
		}  
		opts.inSampleSize = size;// 设置缩放比例  
		opts.inJustDecodeBounds = false;// 设为 false      
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);   
		Log.d("guo..", "compressBitmap="+bitmap+".path="+path);
		
		if (bitmap != null) { 
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int options = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
			System.out.println(bos.toByteArray().length);
			// The cap is 409600 bytes (400 KiB). Qualities run 100, 80, 60, 40, 20 and 0; after 0
			// options becomes -20 and the loop ends with the last output kept.
			while ((bos.toByteArray().length) > 409600 && options >= 0) {
			bos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
			options -= 20;
			System.out.println(bos.toByteArray().length);
			}
			try{
			// A new FileOutputStream on the same path truncates the original file before the JPEG
			// bytes are written into it.
			bos.writeTo(new java.io.FileOutputStream(path));
			}catch(Exception e){
			    e.printStackTrace();
			}finally{
			    try {
			    bos.flush();
			    bos.close();
			    } catch (IOException e) {
			    e.printStackTrace();
			   }
			}
			return path;

			}
		return null;
		}
	
	/** 
	* Crops the picture, writing the result back to the same uri 
	*  
	*/  
	public static void cropPic(final Uri inputUri,final Activity act,int requestcode) {  
		// With a null Uri no scan is broadcast and no crop activity is started, so the caller
		// never receives a result for requestcode.
		if (inputUri == null) {  
		return;  
		}  
		final Intent intent = new Intent("com.android.camera.action.CROP");  
		intent.setDataAndType(inputUri, "image/*");  
		intent.putExtra("crop", "true");  
		// A 1:1 aspect with a 320x320 output asks the cropper for a square image of that size.
		intent.putExtra("aspectX", 1);  
		intent.putExtra("aspectY", 1);  
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("scale", true);  
		// With return-data false the cropped image is not carried back in the result Intent. The
		// caller must read it from the EXTRA_OUTPUT Uri once the result for requestcode arrives.
		intent.putExtra("return-data", false);
      	intent.putExtra(MediaStore.EXTRA_OUTPUT, inputUri);//指定图片输出地址
		// A media-scan broadcast for the input Uri is sent before the crop activity starts.
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);   
		scanIntent.setData(inputUri);   
		act.sendBroadcast(scanIntent); 
		act.startActivityForResult(intent, requestcode);  
		} 
	
	/**
	 * Reads the EXIF orientation of the file, turns it into a rotation angle, decodes the whole
	 * file and returns it rotated by that angle. Returns null when ExifInterface throws
	 * IOException.
	 */
	public static Bitmap readPictureDegree(String path) {

		int degree = 0;

	try{

	ExifInterface exifInterface = new ExifInterface(path);

	int orientation = exifInterface.getAttributeInt(

	ExifInterface.TAG_ORIENTATION,

	ExifInterface.ORIENTATION_NORMAL);

	// Only the three pure rotations set an angle. ORIENTATION_NORMAL, a missing tag and any other
	// value leave degree at 0, and the bitmap still passes through rotaingImageView.
	switch (orientation) {

	case  ExifInterface.ORIENTATION_ROTATE_90:

	degree = 90;

	break;

	case ExifInterface.ORIENTATION_ROTATE_180:

	degree = 180;

	break;

	case ExifInterface.ORIENTATION_ROTATE_270:

	degree = 270;

	break;

	}
	Log.d("guo..readPictureDegree", "readPictureDegree : orientation = "+degree);
	return rotaingImageView(degree, BitmapFactory.decodeFile(path));
	}catch (IOException e) {
	e.printStackTrace(); 
	}
	return null;
	}

	/*旋转图片
	* @param angle
	* @param bitmap
	* @return Bitmap
	*/

	public static Bitmap rotaingImageView(int angle , Bitmap bitmap) {
		// Any exception returns null. A null bitmap, for example, throws at getWidth and is caught
		// here.
		try{
	//旋转图片 动作
	Matrix matrix = new Matrix();;
	// Bitmap.createBitmap sizes the result to the rotated bounds, so turning a 400x300 bitmap by
	// 90 degrees yields 300x400. Passing true enables filtering for angles that are not multiples
	// of 90.
	matrix.setRotate(angle);
	System.out.println("angle2=" + angle);
	// 创建新的图片
	Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
	bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	return resizedBitmap;
		}catch(Exception e){
		
		}
	return null;
	}

	/**
	 * Looks up the file path and the stored orientation for a content Uri in the first cursor row.
	 * It then decodes the file, rotates it by that many degrees and shows it in imageView. A null
	 * cursor or a null path leaves the view unchanged.
	 */
	public static void rotaingImage( Context context,  Uri uri, ImageView imageView ) {

	Bitmap bitmap = null;
	int orientation = 0;
	ContentResolver mContentResolver = context.getContentResolver();
	Cursor cursor = mContentResolver.query( uri, null, null, null, null );
	if ( cursor != null ){
	cursor.moveToFirst();
	String imgPath = cursor.getString( cursor.getColumnIndex( "_data" ) );
	String orientationStr = cursor.getString( cursor.getColumnIndex( "orientation" ) );
	cursor.close();
	if ( imgPath != null ){
	bitmap = BitmapFactory.decodeFile( imgPath );
	// A missing or empty orientation column keeps orientation at 0, so no rotation is applied.
	if ( orientationStr != null && !"".equals( orientationStr ) ){
	orientation = Integer.parseInt( orientationStr );
	}
	if ( orientation != 0 && bitmap != null ){
	Matrix matrix = new Matrix();
	int width = bitmap.getWidth();
	int height = bitmap.getHeight();
	matrix.setRotate( orientation );
	bitmap = Bitmap.createBitmap( bitmap, 0, 0, width, height, matrix, true );
	}
	// When the decode failed, bitmap is null here and setImageBitmap(null) clears the view.
	imageView.setImageBitmap( bitmap );
	}
	}
	}
	
	public static String saveFile(Context mContext,String fileName , Bitmap bitmap ) {
		if(bitmap !=null){
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
		System.out.println(bos.toByteArray().length);
		while ((bos.toByteArray().length) > 409600 && options >= 0) {
		bos.reset();
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
		options -= 20;
		}
		}
	    // A blank directory is passed, so the four-argument saveFile writes to its default DCIM
	    // folder. It returns that file's path, or an empty string on failure.
	    return saveFile(mContext,"",fileName, bitmap);
	}
	
	/**
	 * Inserts an Images row into MediaStore and writes mBitmap into it as JPEG. Returns false for
	 * a recycled bitmap, an insert exception, a null row Uri, a failed open, or a failed flush or
	 * close. Below Q, fileName is stored as the full file path; from Q on, it is only the display
	 * name, and the file goes under relativePath or the DCIM app folder when relativePath is null.
	 */
	public static boolean saveImage(Context mContext,String fileName , String relativePath,Bitmap mBitmap) { 
		Log.i("IOTCamera", "fileName:"+fileName);
		if(mBitmap !=null)
			Log.i("IOTCamera", "mBitmap!=null");
		if(mBitmap.isRecycled()){
			Log.i("IOTCamera", "mBitmap isRecycled");
			return false;
		}
		if(!mBitmap.isRecycled()){
				ContentResolver resolver = null;
				Uri image = null;
				try {
					long currentTime = System.currentTimeMillis();
					// DATE_ADDED and DATE_MODIFIED are in seconds, while DATE_TAKEN below is given
					// in milliseconds. For example, 5250 ms becomes 5 s.
					long currentTimeStamp = (long)(currentTime / 1000);
					int width = mBitmap.getWidth();
					int height = mBitmap.getHeight();
					String mImageFileName = fileName;
					String mImageFilePath =  fileName;
					Log.d("guo..live", "mImageFileName="+mImageFileName+",mImageFilePath="+mImageFilePath); 
					ContentValues mValues = new ContentValues();
					 resolver = mContext.getContentResolver();
					// From Q on the media store sets _data itself from RELATIVE_PATH and DISPLAY_NAME and refuses a given one.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
						mValues.put(MediaStore.MediaColumns.DATA, mImageFilePath);
					mValues.put(MediaStore.MediaColumns.TITLE, mImageFileName);
					mValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mImageFileName);
					mValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeStamp);
					mValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeStamp);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						mValues.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
						if(relativePath==null){
							mValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM+"/Xega");
						}else
							mValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
			        }
					mValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
					mValues.put(MediaStore.MediaColumns.WIDTH, width);
					mValues.put(MediaStore.MediaColumns.HEIGHT, height);
					// File.length returns 0 when nothing exists at fileName, so on Q and later,
					// where fileName is usually a bare name, the SIZE stored here is normally 0.
					File f = new File(fileName);
					long size = f.length();
					mValues.put(MediaStore.MediaColumns.SIZE, size);
					// An exception from insert is caught below and turned into false.
					image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mValues);
					mValues.clear();
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				} 
				if (image == null) {
					return false;
				}
				OutputStream os = null;
				try {
				    os = resolver.openOutputStream(image);
				} catch (FileNotFoundException e) {
				    e.printStackTrace();
				    return false;
				}
				
				if (os != null) {
						// Quality 50 with no size loop. When openOutputStream returns null,
						// nothing is written and the method still returns true.
						mBitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
						try {
							os.flush();
							os.close(); 
						} catch (IOException e) {
							e.printStackTrace();
							return false;
						} 
				}
		} 
		return true;
	}
	
	/**
	 * Registers a file already written to external DCIM under the app folder. Names ending in
	 * "jpg" go into the Images collection as image/jpeg; every other name goes into Video as
	 * video/mp4. A failed insert is only logged.
	 */
	public static void  syncAlbumVideo(Context mContext, String mImageFileName ){
		String mImageFilePath = Environment.getExternalStorageDirectory()+"/"+Environment. DIRECTORY_DCIM+"/Xega/";
		long currentTime = System.currentTimeMillis();
		long currentTimeStamp = (long)(currentTime / 1000);
		
		ContentValues mValues = new ContentValues();
		
		ContentResolver resolver = mContext.getContentResolver();
		Uri image = null;
		if(mImageFileName.endsWith("jpg")){
			mValues.put(MediaStore.MediaColumns.DATA, mImageFilePath+mImageFileName);
			mValues.put(MediaStore.MediaColumns.TITLE, mImageFileName);
			mValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mImageFileName);
			mValues.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
			mValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeStamp);
			mValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeStamp);
			mValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
			image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mValues);
		}else{
			mValues.put(MediaStore.MediaColumns.DATA, mImageFilePath+mImageFileName);
			mValues.put(MediaStore.MediaColumns.TITLE, mImageFileName);
			mValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mImageFileName);
			mValues.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
			mValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeStamp);
			mValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeStamp);
			mValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
			image = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mValues);
		}
		// The values are cleared so that the update below changes only SIZE on the row just
		// inserted. The size is read from the file on disk, or 0 if it is missing.
		mValues.clear();
		File f = new File(mImageFilePath+mImageFileName);
		long size = f.length();
		mValues.put(MediaStore.MediaColumns.SIZE, size);
		Log.d("guo..","onScanCompleted uri="+image); 
		if (image == null) {
			Log.i("IOTCamera", "mBitmap uri is null");
		} else {
			Log.i("IOTCamera", "mBitmap uri:" + image.toString());
			resolver.update(image, mValues, null, null);
		}
	
	}
	
	/**
	 * From R on, this delegates to the MediaStore path with a DCIM app-folder relative path.
	 * Before R, it writes the file itself and then registers it. The pre-R branch returns true
	 * whatever saveFile and syncAlbumVideo achieve.
	 */
	public static boolean saveImage(Context mContext,String fileName ,Bitmap mBitmap) { 
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return saveImage(mContext,  fileName ,Environment. DIRECTORY_DCIM+"/Xega",mBitmap);
		}else{
			// This directory must match the one syncAlbumVideo builds from the same parts plus a
			// trailing slash, or the registered row would point at a different path.
			saveFile(mContext,Environment.getExternalStorageDirectory()+"/"+Environment. DIRECTORY_DCIM+"/Xega",fileName, mBitmap);
			syncAlbumVideo(mContext, fileName) ;
		}
		return true;
	}
	
	/**
	 * Encodes the bitmap as quality-100 JPEG through bitmapToBytes and writes those bytes through
	 * the byte-array overload.
	 */
	public static String saveFile(Context mContext, String filePath ,  String fileName,  Bitmap bitmap ) {
		return saveFile(mContext, filePath, fileName, bitmapToBytes(bitmap));
	}
	
	/**
	 * Writes buffer to filePath/fileName, creating missing directories. Returns the written file's
	 * path, or an empty string when any step throws or the final close fails.
	 */
	public static String saveFile(Context mContext, String filePath ,  String fileName,  byte[] buffer ) {
		FileOutputStream fos = null;
		File file = null;
		String filename = "";
		Date d = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss",
		Locale.CHINA);
		String currentTime = format.format(d);
		try {
		// A null or whitespace-only directory falls back to the DCIM app folder on external
		// storage.
		if (filePath == null || filePath.trim().length() == 0) {
			filePath =  Environment.getExternalStorageDirectory()+"/"+Environment. DIRECTORY_DCIM+"/Xega";
		}
		File pathFile = new File(filePath);
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		}
		// An existing file with the same name is overwritten, since FileOutputStream truncates it.
		file = new File(filePath, "" + fileName);
		filename = file.getPath();
		fos = new FileOutputStream(file);
		 
		fos.write(buffer); 
		} catch (Exception e) {
		if(fos != null) {
		try {
		fos.close();
		} catch (IOException e1) {
		// ignored
		}
		}
		filename  = "";
		} finally {
		if(fos != null) {
		try {
		fos.close();
		} catch (IOException e2) {
		// a failed close counts as a failed save
		filename = "";
		}
		}
		}
		return filename;
		}
	 
	/**
	 * Picks a MediaStore collection from the file suffix: "mp4" goes to Video, "jpg" to Images,
	 * and anything else to Downloads. Only the mp4 branch inserts on every SDK level; the other
	 * two insert only from Q on, so older systems get false for them. Returns true only when the
	 * buffer was copied without an IOException.
	 */
	public static boolean saveFileByMediaStore(Context mContext, String fileName ,String relativePath, byte[] buffer ) { 
		long currentTime = System.currentTimeMillis();
		long currentTimeStamp = (long)(currentTime / 1000);
	    OutputStream outputStream = null;
	    InputStream inputStream = null;
	    boolean bSuccess = false;
		ContentResolver resolver = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		Uri image = null;

	    String mime_type = "video/mp4";
	    // mime_type starts as video/mp4 but is reassigned in each branch, so only the branch taken
	    // sets it.
	    if(fileName.endsWith("mp4") ){
		    mime_type = "video/mp4";
			values.put(MediaStore.MediaColumns.DATA, fileName);
			values.put(MediaStore.MediaColumns.TITLE, fileName);
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				values.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
				// The row lands in relativePath followed by "/Xega"; relativePath must therefore
				// be a standard top-level folder name such as DCIM or Download.
				values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath+"/Xega");
			}
			values.put(MediaStore.MediaColumns.DATE_TAKEN, currentTime);
			values.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeStamp);
			values.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeStamp);
			values.put(MediaStore.MediaColumns.MIME_TYPE, mime_type);
			image = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	    }else{
	    	
		    	if(fileName.endsWith("jpg") ){
				    mime_type = "image/jpeg";
				  //图片保存到本地
					ContentValues mValues = new ContentValues();
					mValues.put(MediaStore.MediaColumns.DATA, fileName);
					mValues.put(MediaStore.MediaColumns.TITLE, fileName);
					mValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
					mValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeStamp);
					mValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeStamp);
					mValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						mValues.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
						mValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath+"/Xega");
						image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mValues);
			        }
				    
			    }
			    else {
				    mime_type = "text/plain";	
					ContentValues mValues = new ContentValues();
					mValues.put(MediaStore.MediaColumns.DATA, fileName);
					mValues.put(MediaStore.MediaColumns.TITLE, fileName);
					mValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName); 
					mValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeStamp);
					mValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeStamp);
					// Names ending in "tmp" get mime "tmp/plain"; every other non-mp4, non-jpg
					// name keeps text/plain.
					if(fileName.endsWith("tmp") )
						mime_type = "tmp/plain";
					mValues.put(MediaStore.MediaColumns.MIME_TYPE, mime_type);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						mValues.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
						mValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath+"/Xega");
						// MediaStore.Downloads exists only from Q on, so this insert has to stay
						// inside the version check.
						image = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, mValues);
			        }			
			    
			    }
	    	 
	    }
	    
		// A null Uri means no row was inserted, so nothing is written.
		if (image == null) {
			return false;
		}

	                 outputStream = null;
	                 inputStream = null;
	                 try {
	                        outputStream = resolver.openOutputStream(image);
	                        inputStream = new ByteArrayInputStream(buffer);

	                        int length = -1;
	                        byte[] tmp = new byte[1024];
	                        // The buffer is copied in 1024-byte chunks. For example, 2500 bytes go
	                        // out as 1024, 1024 and 452, then read returns -1. Success is set only
	                        // after the whole copy.
	                        while ((length = inputStream.read(tmp)) != -1) {
	                               outputStream.write(tmp, 0, length);
	                        } bSuccess = true;
	                 } catch (FileNotFoundException e) {
	                        e.printStackTrace();
	                 } catch (IOException e) {
	                        e.printStackTrace();
	                 } finally {
	                        // Close errors are only printed; they do not reset bSuccess.
	                        try {
	                               if (inputStream != null) {
	                                      inputStream.close();
	                               }
	                               if (outputStream != null) {
	                                      outputStream.flush();
	                                      outputStream.close();
	                               }
	                        } catch (IOException e) {
	                               e.printStackTrace();
	                        }
	                 }
	    return bSuccess;
	}
	   
	/**
	 * Streams inputStream into a new MediaStore row chosen by suffix: "mp4" goes to Video, "txt"
	 * to Downloads and "jpg" to Images. The txt and jpg rows are inserted only from Q on, and any
	 * other suffix inserts nothing and returns false. The caller's stream is closed in the finally
	 * block, so it must not be reused afterwards.
	 */
	public static boolean saveFileByMediaStore(Context mContext, String fileName ,String relativePath, InputStream inputStream ) { 
		Log.d("guo..", "saveFileByMediaStore:"+fileName);
		long currentTime = System.currentTimeMillis();
		long currentTimeStamp = (long)(currentTime / 1000);
	    OutputStream outputStream = null;
		ContentResolver resolver = mContext.getContentResolver();
		ContentValues values = new ContentValues();
		Uri image = null;

	    String mime_type = "video/mp4";
	    if(fileName.endsWith("mp4") ){
		    mime_type = "video/mp4";
			values.put(MediaStore.MediaColumns.DATA, fileName);
			values.put(MediaStore.MediaColumns.TITLE, fileName);
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				values.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
				values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath+"/Xega");
			}
			values.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeStamp);
			values.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeStamp);
			values.put(MediaStore.MediaColumns.MIME_TYPE, mime_type);
			image = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	    }else if(fileName.endsWith("txt")){	
			ContentValues mValues = new ContentValues();
			mValues.put(MediaStore.MediaColumns.DATA, fileName);
			mValues.put(MediaStore.MediaColumns.TITLE, fileName);
			mValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
		    mValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeStamp);
			mValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeStamp);
			mValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				mValues.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
				mValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath+"/Xega");
				image = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, mValues);
	        }
    	}else if(fileName.endsWith("jpg")){
			ContentValues mValues = new ContentValues();
			mValues.put(MediaStore.MediaColumns.DATA, fileName);
			mValues.put(MediaStore.MediaColumns.TITLE, fileName);
			mValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
			mValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeStamp);
			mValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeStamp);
			mValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				mValues.put(MediaStore.Images.Media.DATE_TAKEN, currentTime);
				mValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath+"/Xega");
				image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mValues);
	        }    		
    	}
		// From here on the result is true once a row exists; copy and close errors are only
		// printed.
		if (image == null) {
			return false;
		}

			 outputStream = null;
			 try {
					outputStream = resolver.openOutputStream(image);
			        int length = -1;
			        byte[] tmp = new byte[1024];
			        // The copy runs until read returns -1, so a stream that never ends blocks this
			        // call.
			        while ((length = inputStream.read(tmp)) != -1) {
			               outputStream.write(tmp, 0, length);
			        }
			 } catch (FileNotFoundException e) {
			        e.printStackTrace();
			 } catch (IOException e) {
			        e.printStackTrace();
			 } finally {
			        try {
			               if (inputStream != null) {
			                      inputStream.close();
			               }
			               if (outputStream != null) {
			                      outputStream.flush();
			                      outputStream.close();
			               }
			        } catch (IOException e) {
			               e.printStackTrace();
			        } 
			 }
	    return true;
	}

	/**
	 * Asks the system media scanner to pick up file f, so that it shows in galleries.
	 */
	public static void syncAlbum(Context mContext, File f) {
		// From KitKat on, only the single file is scanned through its file Uri.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) // 给SD卡发送消息
		{
			Intent intent = new Intent(
			Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(f);
			intent.setData(uri);
			// Both intents go through Context.sendBroadcast so the system scanner receives them.
			mContext.sendBroadcast(intent);
		} else {
			// Before KitKat, a media-mounted broadcast for the whole external storage root is sent
			// instead of scanning the single file.
			Intent intent = new Intent(
			Intent.ACTION_MEDIA_MOUNTED,
			Uri.parse("file://"
			+ Environment.getExternalStorageDirectory()));
			mContext.sendBroadcast(intent);
		}
	}
}
