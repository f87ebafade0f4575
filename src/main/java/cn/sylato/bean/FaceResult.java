/*
 * Holds one face entry as three strings: a name, a thumbnail URL and a token, all null until set.
 * It is Serializable, so it can be passed whole wherever Java serialization is used.
 */
package cn.sylato.bean;

import java.io.Serializable;

/**
 * One face of the face list, as FaceListActivity builds it from the reply.
 */
public class FaceResult implements Serializable {
    String faceName;
    String faceThumburl;
    String faceToken;

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getFaceThumburl() {
        return faceThumburl;
    }

    public void setFaceThumburl(String faceThumburl) {
        this.faceThumburl = faceThumburl;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }
}
