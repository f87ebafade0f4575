/*
 * Request with content, lang and url strings, and a nested Resp reply whose Data gives
 * country_code, third_party_url and region_name. Request fields have only setters and reply fields
 * only getters.
 */
package cn.sylato.bean.json;

/**
 * Body of the region query: which region serves the user's country, and its third-party page.
 */
public class RegionJsonBean {
    String content;
    String lang;
    String url;

    public void setContent(String content) {
        this.content = content;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Resp and its Data are non-static, so each holds its enclosing instance. A reply without data
     * leaves getData returning null.
     */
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
            String country_code;
            String third_party_url;
            String region_name;

            public String getCountry_code() {
                return country_code;
            }

            public String getThird_party_url() {
                return third_party_url;
            }

            public String getRegion_name() {
                return region_name;
            }
        }
    }
}
