/*
 * Both values start null and are stored as given, with no link kept between them; setting a new
 * bitmap leaves the old url in place.
 */
package cn.sylato.bean;

import android.graphics.Bitmap;

/**
 * One picture slot of the ticket form: the picture and its uploaded URL.
 */
public class UploadImage {
    Bitmap bitmap;
    String url;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
