/*
 * One request type serves several calls. Each caller sets the fields its call needs, and the rest
 * keep their defaults: null strings and 0 ints.
 */
package cn.sylato.bean.json;

/**
 * Request body of the register, verification-code and captcha calls; Resp is the reply.
 */
public class RegisterJsonBean {
    String account;
    /**
     * account_type, mode and type are bare ints with no range check here.
     */
    int account_type;
    String app;
    String captcha;
    /**
     * This code is a String set by the caller, distinct from Resp's int code.
     */
    String code;
    String lbs_code;
    int mode;
    String password;
    String temp_token;
    String token;
    int type;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLbs_code(String lbs_code) {
        this.lbs_code = lbs_code;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTemp_token(String temp_token) {
        this.temp_token = temp_token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public class Resp {
        int code;
        String msg;
        Data data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public Data getData() {
            return data;
        }

        public class Data {
            /**
             * img is the only reply payload and is a String. getData is null when the reply
             * carries no data.
             */
            String img;

            public String getImg() {
                return img;
            }
        }
    }
}
