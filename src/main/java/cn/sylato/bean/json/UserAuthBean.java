/*
 * Request of token and lang, and a Resp reply holding code and a Data with the int email_auth.
 */
package cn.sylato.bean.json;

/**
 * Body of the e-mail verification calls; Resp tells whether the e-mail is verified.
 */
public class UserAuthBean {
    String token;
    String lang;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public class Resp {
        int code;
        Data data;

        public int getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }
    }

    /**
     * Data is a member of UserAuthBean, not of Resp, so Resp's data field refers to this sibling
     * type.
     */
    public class Data {
        int email_auth;

        public int getEmail_auth() {
            return email_auth;
        }
    }
}
