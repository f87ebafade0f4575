/*
 * Holds the state of one recording as plain fields, each read and written through a getter or
 * setter with no checks and no derived values. Callers fill it in steps, such as paths, a
 * thumbnail Bitmap, then download and sync states, and read it back later, so every value is only
 * as current as the last setter call. Reference values, meaning the Bitmap, the Date and the
 * OssService, are stored as given and not copied, so two FileInfo objects set from one Bitmap
 * share it.
 */
package cn.sylato.bean;

import android.graphics.Bitmap;

import java.util.Date;

import cn.sylato.oss.OssService;

/**
 * A recording file: a cloud or SD-card event video with its paths, thumbnail and download state.
 */
public class FileInfo {

    private Bitmap thumbnailImg;
    private String fileCloudPath;
    private String fileName;
    /**
     * Keeps a reference to an OssService so it travels with the file; this class itself never
     * calls it.
     */
    private OssService oss;
    /**
     * status, downloadStates, cloud and syncState are ints that start at 0; the class gives their
     * values no meaning, so callers both set and interpret the codes.
     */
    private int status;
    private String uid;
    private int downloadStates;
    private int cloud;
    private String fileImgCloudPath;
    private String fileLocatPath;
    private int index;
    private Date recordTime;
    private String uuid;
    private int syncState;
    /**
     * bucket_name, displayName, fileHdpImgCloudPath and img have getters but no setters, so
     * through this class they read null until the fields are filled directly.
     */
    private String bucket_name;
    private String displayName;
    /**
     * Duration is kept twice, as the string duration and as the int fileTimeLength; setting one
     * does not update the other.
     */
    private String duration;
    private String end_point;
    private String fileHdpImgCloudPath;
    private int fileTimeLength;
    private int id;
    private String img;
    private String realName;
    private String fileLocatTempPath;
    private String fileLocatUri;
    private String fileType;
    private long timestamp;

    public Bitmap getThumbnailImg() {
        return thumbnailImg;
    }

    /**
     * Holds the Bitmap itself; this class never recycles it, so its memory stays in use for as
     * long as this object or another holder keeps it.
     */
    public void setThumbnailImg(Bitmap thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public String getFileCloudPath() {
        return fileCloudPath;
    }

    public void setFileCloudPath(String fileCloudPath) {
        this.fileCloudPath = fileCloudPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public OssService getOss() {
        return oss;
    }

    public void setOss(OssService oss) {
        this.oss = oss;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getDownloadStates() {
        return downloadStates;
    }

    public void setDownloadStates(int downloadStates) {
        this.downloadStates = downloadStates;
    }

    public int getCloud() {
        return cloud;
    }

    public void setCloud(int cloud) {
        this.cloud = cloud;
    }

    public String getFileImgCloudPath() {
        return fileImgCloudPath;
    }

    public void setFileImgCloudPath(String fileImgCloudPath) {
        this.fileImgCloudPath = fileImgCloudPath;
    }

    public String getFileLocatPath() {
        return fileLocatPath;
    }

    public void setFileLocatPath(String fileLocatPath) {
        this.fileLocatPath = fileLocatPath;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Date getRecordTime() {
        return recordTime;
    }

    /**
     * Stores the Date reference as given, so changing that Date later also changes the recording
     * time seen here.
     */
    public void setRecordTime(Date recordTime) {
        this.recordTime = recordTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    public String getBucket_name() {
        return bucket_name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEnd_point() {
        return end_point;
    }

    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getFileHdpImgCloudPath() {
        return fileHdpImgCloudPath;
    }

    public int getFileTimeLength() {
        return fileTimeLength;
    }

    public void setFileTimeLength(int fileTimeLength) {
        this.fileTimeLength = fileTimeLength;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setFileLocatTempPath(String fileLocatTempPath) {
        this.fileLocatTempPath = fileLocatTempPath;
    }

    public void setFileLocatUri(String fileLocatUri) {
        this.fileLocatUri = fileLocatUri;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
