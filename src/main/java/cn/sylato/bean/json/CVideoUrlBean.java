/*
 * Pairs a set of string parameters (bucket, provider, endpoint, guid, image, uid) with a nested
 * Resp. Its DataBean returns a video URL, its provider, a guid and a lifetime in seconds. Every
 * method only gets or sets one field. All three classes implement Serializable. Because Resp and
 * DataBean are inner classes, Java serialization of a DataBean also writes its enclosing Resp and,
 * through it, the enclosing CVideoUrlBean.
 */
package cn.sylato.bean.json;

import java.io.Serializable;

/**
 * Java computes the stream version from the class structure, because no serialVersionUID is
 * declared here. Adding or renaming fields therefore breaks reading instances serialized before
 * the change.
 */
public class CVideoUrlBean implements Serializable {
    private String bucket_name;
    private String cloud_provider;
    private String endpoint;
    private String guid;
    private String image;
    private String uid;



    public String getBucket_name() {
        return bucket_name;
    }

    public String getCloud_provider() {
        return cloud_provider;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getGuid() {
        return guid;
    }

    public String getImage() {
        return image;
    }

    public String getUid() {
        return uid;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    public void setCloud_provider(String cloud_provider) {
        this.cloud_provider = cloud_provider;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }



    public class Resp implements Serializable {
        private int code;
        private DataBean data;
        /**
         * Unlike the sibling Resp classes in this package, which name this field msg, this one
         * names it message; keep that in mind when sharing code between them.
         */
        private String message;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }


        public class DataBean implements Serializable {
            private String cloud_provider;
            private int expired_second;//有效期时间 单位：秒
            private String guid;
            private String video_url;

            public String getCloud_provider() {
                return cloud_provider;
            }

            /**
             * Returns the lifetime as an int; 0 is both a real value and what an unset field
             * holds.
             */
            public int getExpired_second() {
                return expired_second;
            }

            public String getGuid() {
                return guid;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setCloud_provider(String cloud_provider) {
                this.cloud_provider = cloud_provider;
            }

            public void setExpired_second(int expired_second) {
                this.expired_second = expired_second;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }
}
