/*
 * Holds one recorded event: device name, display time, start time, type, length, MD5, raw bytes,
 * offset, size, index, thumbnail, and whether a local video file was found. Two checkExist
 * overloads look for that file. One asks a FileRecordStore by timestamp and "mp4" suffix; the
 * other scans a directory for a name containing the formatted start time. On a match, each sets
 * isExist to true and stores a file name. On a miss, each leaves the earlier state untouched, so
 * neither ever resets isExist to false.
 */
package cn.sylato.bean;

import android.graphics.Bitmap;

import cn.sylato.util.DateUtil;

import java.io.File;
import java.io.Serializable;

import app.cache.FileRecordStore;

public class EventResult implements Serializable {
    private boolean isExist;
    private String fileLocalPath;
    private int downloadType;

    /**
     * Uses the timestamp's decimal text as the key, so 1700000000 becomes "1700000000". fileName
     * becomes whatever the store returns, while the directory overload stores an absolute path.
     */
    public void checkExist(long timestamp, FileRecordStore record) {
        String name = record.findNameBySuffix("" + timestamp, "mp4");
        if (name != null) {
            setExist(true);
            setFileName(name);
        }
    }


    public byte[] getData() {
        return data;
    }
    public String getFileLocalPath() {
        return fileLocalPath;
    }
    public int getDownloadType() {
        return downloadType;
    }

    public String getDevName(){

        return devName;
    }

    public String getDisplayTime(){
        return displayTime;
    }
    public byte getSrcEvent() {
        return srcEvent;
    }

    public byte getSrcStatus() {
        return srcStatus;
    }

    public String getEvent() {
        return event;
    }

    public int getFileType() {
        return fileType;
    }

    public int getLength() {
        return length;
    }

    public String getMd5() {
        return md5;
    }

    public int getStTime() {
        return stTime;
    }

    public int getOffset() {
        return offset;
    }

    public int getSize() {
        return size;
    }

    public short getIndex() {
        return index;
    }

    public String getThumbnailName() {
        return thumbnailName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Checks the given path on disk at call time. It neither reads nor updates the isExist field,
     * which only the checkExist overloads set.
     */
    public boolean isExist(String path){
        File file = new File(path);
        if(file.exists()){
            return true;
        }
        return false;
    }

    public Bitmap getThumbnail()
    {
        return thumbnail;
    }

    public String getStatus(){
        return status;
    }

    public void setData(byte[] data) {
        this.data = data;
    }


    public void setDevName(String devName){
        this.devName = devName;
    }
    public void setDisplayTime(String displayTime){
        this.displayTime = displayTime;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }
    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setSrcEvent(byte srcEvent) {
        this.srcEvent = srcEvent;
    }

    public void setSrcStatus(byte srcStatus) {
        this.srcStatus = srcStatus;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setStTime(int stTime) {
        this.stTime = stTime;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setIndex(short index) {
        this.index = index;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setThumbnailName(String thumbnailName) {
        this.thumbnailName = thumbnailName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public void setThumbnail(Bitmap thumbnail){this.thumbnail =thumbnail;};

    public void setStatus(String status){
        this.status = status;
    }
    private String devName;
    private String displayTime;
    private String status;
    private byte srcEvent;
    private byte srcStatus;
    private String event;
    private int stTime; // 时间戳, 秒
    private int fileType;
    private int length;
    private String md5;
    private byte[] data; // 二进制数据
    private int offset;
    private int size;
    private short index; // 索引号
    private String thumbnailName;
    private String fileName;
    private Bitmap thumbnail; //缩略图


    public void checkExist(String videoPath) {
        // The multiply happens in long because of 1000L. For example, 1700000000 * 1000 =
        // 1700000000000, which would overflow an int.
        String dateStr = DateUtil.formatToEventFileName(getStTime() * 1000L);
        File dir = new File(videoPath);
        // listFiles returns null when the path is not a directory or cannot be read; that case
        // leaves the result unchanged.
        File[] videos = dir.listFiles();

        if (videos != null) {
            for (File file : videos) {
                // Every matching file overwrites fileName, so with several matches the last one in
                // listing order wins, and listFiles promises no order. Names containing "hwbk" are
                // skipped.
                if (file.getName().contains(dateStr)
                        && !file.getName().contains("hwbk")) {
                    setExist(true);
                    setFileName(file.getAbsolutePath());
                }
            }
        }
    }

}
