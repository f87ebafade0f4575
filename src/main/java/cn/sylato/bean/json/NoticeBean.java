/*
 * Request body with a token, a device_uid and three int codes. The ints are stored as given with
 * no range check, and any left unset stay 0.
 */
package cn.sylato.bean.json;

/**
 * Body of the push settings of a device (notice on/off, type).
 */
public class NoticeBean {
    String token;
    String device_uid;
    int action;
    int type;
    int notice_type;

    public void setToken(String token) {
        this.token = token;
    }

    public void setDevice_uid(String device_uid) {
        this.device_uid = device_uid;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }
}
