/*
 * Request of token, app and a code, plus checked, a boolean that stays false until
 * setChecked(true) is called.
 */
package cn.sylato.bean.json;

/**
 * Body of binding a WeChat login code to the account.
 */
public class WxBindBean {
    String token;
    String app;
    String code;
    boolean checked;

    public void setToken(String token) {
        this.token = token;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
