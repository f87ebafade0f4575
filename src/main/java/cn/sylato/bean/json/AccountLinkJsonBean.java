/*
 * Fills the link request through four setters; no field has a getter, and do_link starts false, so
 * it stays false unless setDo_link(true) is called.
 */
package cn.sylato.bean.json;

/**
 * Body of linking the account to a third-party account.
 */
public class AccountLinkJsonBean {
    String account;

    String token;
    String password;
    boolean do_link;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDo_link(boolean do_link) {
        this.do_link = do_link;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
