/*
 * Request of five strings describing the app and the OS, and a Resp reply with new_version and
 * release_info. No comparison of versions happens in this type, and every string is passed as
 * given.
 */
package cn.sylato.bean.json;

/**
 * Body of the app version check; Resp carries the newest version and its notes.
 */
public class VersionCheck {
    String app;
    String app_lang;
    String app_version;
    String os;
    String os_version;

    public void setApp(String app) {
        this.app = app;
    }

    public void setApp_lang(String app_lang) {
        this.app_lang = app_lang;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public class Resp {
        int code;
        /**
         * data stays null when the reply has none, so callers of getData must expect null.
         */
        Data data;

        public int getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }

        public class Data {
            String new_version;
            String release_info;

            public String getNew_version() {
                return new_version;
            }

            public String getRelease_info() {
                return release_info;
            }
        }
    }
}
