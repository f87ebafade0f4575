/*
 * Request of app_type and lang. Resp.getData returns the held String array itself, not a copy, and
 * null when none was placed.
 */
package cn.sylato.bean.json.sobot;

/**
 * Body of the ticket title query; Resp holds the titles to choose from.
 */
public class TicketTitleBean {
    int app_type;
    String lang;

    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public class Resp {
        int code;
        String[] data;

        public int getCode() {
            return code;
        }

        public String[] getData() {
            return data;
        }
    }
}
