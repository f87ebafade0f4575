/*
 * Data holders for a push-registration update. The outer class is the request, with a brand, a
 * device_type and one field for each push id or token. The inner Resp returns a code, a msg and a
 * DataBean of device fields. The classes only store and return values; no field is checked or
 * filled in, so any unset String reads as null and device_type as 0.
 */
package cn.sylato.bean.json;

public class PushChannelBean {
    private String brand;
    private String device_token;
    /**
     * device_type is an int in both the request and DataBean here. This matches LoginJsonBean's
     * request but not LoginAuthJsonBean, which keeps it as a String.
     */
    private int device_type;
    private String hw_token;
    private String regid_jg;
    private String regid_vivo;
    private String regid_xm;
    private String token;

    public String getBrand() {
        return brand;
    }

    public String getDevice_token() {
        return device_token;
    }

    public int getDevice_type() {
        return device_type;
    }

    public String getHw_token() {
        return hw_token;
    }

    public String getRegid_jg() {
        return regid_jg;
    }

    public String getRegid_vivo() {
        return regid_vivo;
    }

    public String getRegid_xm() {
        return regid_xm;
    }

    public String getToken() {
        return token;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setHw_token(String hw_token) {
        this.hw_token = hw_token;
    }

    public void setRegid_jg(String regid_jg) {
        this.regid_jg = regid_jg;
    }

    public void setRegid_vivo(String regid_vivo) {
        this.regid_vivo = regid_vivo;
    }

    public void setRegid_xm(String regid_xm) {
        this.regid_xm = regid_xm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Inner class, so it can only be built by hand through an outer instance, as in bean.new
     * Resp(). code reads 0 until set.
     */
    public class Resp {

        private int code;
        private DataBean data;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Holds a different set of fields from the request. It has login_node and mobile_brand,
         * which the request lacks, and has no regid_vivo or token, so those two values cannot be
         * read back from a reply through this type.
         */
        public class DataBean {

            private String device_token;
            private int device_type;
            private String hw_token;
            private String login_node;
            private String mobile_brand;
            private String regid_jg;
            private String regid_xm;

            public String getDevice_token() {
                return device_token;
            }

            public void setDevice_token(String device_token) {
                this.device_token = device_token;
            }

            public int getDevice_type() {
                return device_type;
            }

            public void setDevice_type(int device_type) {
                this.device_type = device_type;
            }

            public String getHw_token() {
                return hw_token;
            }

            public void setHw_token(String hw_token) {
                this.hw_token = hw_token;
            }

            public String getLogin_node() {
                return login_node;
            }

            public void setLogin_node(String login_node) {
                this.login_node = login_node;
            }

            public String getMobile_brand() {
                return mobile_brand;
            }

            public void setMobile_brand(String mobile_brand) {
                this.mobile_brand = mobile_brand;
            }

            public String getRegid_jg() {
                return regid_jg;
            }

            public void setRegid_jg(String regid_jg) {
                this.regid_jg = regid_jg;
            }

            public String getRegid_xm() {
                return regid_xm;
            }

            public void setRegid_xm(String regid_xm) {
                this.regid_xm = regid_xm;
            }
        }
    }
}
