/*
 * Holds the fields of both password calls in one object; the setters store values as given and
 * none clears the others, so fields a caller does not set stay null, and type stays 0.
 */
package cn.sylato.bean.json;

/**
 * Body of the change-password (pwd_old/pwd_new) and reset-password (account/password) calls.
 */
public class AccountPwdJsonBean {
    String token;
    String pwd_old;
    String pwd_new;
    String account;
    String password;
    String app;
    int type;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPwd_old(String pwd_old) {
        this.pwd_old = pwd_old;
    }

    public void setPwd_new(String pwd_new) {
        this.pwd_new = pwd_new;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setType(int type) {
        this.type = type;
    }
}
