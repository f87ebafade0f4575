/*
 * Holds token, an int action and the code as set; action starts at 0, and nothing here checks any
 * of the values.
 */
package cn.sylato.bean.json;

/**
 * Body of the remove-account call: the verification code that confirms it.
 */
public class DeregisterBean {
    String token;
    int action;
    String code;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
