/*
 * Carries a device's identity and component versions (host, 4g, wifi) plus a token and zone id. A
 * nested Result holds a Data that describes one file: description, md5, version, size, type and
 * name. Methods only get or set fields, and all fields are package-private, so same-package code
 * can also bypass the accessors. Gson's SerializedName is used for the one key that is not a legal
 * Java identifier.
 */
package cn.sylato.bean.json;

import com.google.gson.annotations.SerializedName;

public class CheckVerJsonBean {
    String device_uid;
    String host_version;
    String pkid;
    String token;
    /**
     * The JSON key 4g_version starts with a digit, which no Java identifier may, so the field is
     * version_4g and the annotation maps the two.
     */
    @SerializedName("4g_version")
    String version_4g;
    String wifi_version;
    int zone_id;

    public String getDevice_uid() {
        return device_uid;
    }

    public String getHost_version() {
        return host_version;
    }

    public String getPkid() {
        return pkid;
    }

    public String getToken() {
        return token;
    }

    public String getVersion_4g() {
        return version_4g;
    }

    public String getWifi_version() {
        return wifi_version;
    }

    public int getZone_id() {
        return zone_id;
    }

    public void setDevice_uid(String device_uid) {
        this.device_uid = device_uid;
    }

    public void setHost_version(String host_version) {
        this.host_version = host_version;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion_4g(String version_4g) {
        this.version_4g = version_4g;
    }

    public void setWifi_version(String wifi_version) {
        this.wifi_version = wifi_version;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    /**
     * Result holds code, msg and data. A missing data object leaves getData() returning null, so
     * callers must check it before reading file fields.
     */
    public class Result {
        int code;
        Data data;
        String msg;

        public int getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public class Data {
            String dsc;
            /**
             * md5 is kept as given; nothing here computes or compares a digest.
             */
            String md5;
            String version;
            /**
             * An int tops out at 2147483647, so a file size above that many units cannot be held
             * here.
             */
            int file_size;
            int file_type;
            String filename;



            public String getDsc() {
                return dsc;
            }

            public String getMd5() {
                return md5;
            }

            public String getVersion() {
                return version;
            }

            public int getfile_size() {
                return file_size;
            }

            public int getfile_type() {
                return file_type;
            }

            public String getfilename() {
                return filename;
            }

            public void setDsc(String dsc) {
                this.dsc = dsc;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public void setfile_size(int file_size) {
                this.file_size = file_size;
            }

            public void setfile_type(int file_type) {
                this.file_type = file_type;
            }

            public void setfilename(String filename) {
                this.filename = filename;
            }

        }
    }
}
