/*
 * Request with only a token and the new display_name, both set through setters and never read back
 * here.
 */
package cn.sylato.bean.json;

/**
 * Body of changing the user's display name.
 */
public class UpdateUserInfoJsonBean {
    String token;
    String display_name;

    public void setToken(String token) {
        this.token = token;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }
}
