/*
 * Holds a three-level nested response. Resp carries code, msg and a DataBean. DataBean carries two
 * strings, a flag and a FirmwareVerCheckBean, which holds a polling period and a list of string
 * lists. No method does more than read or write its own field, so all meaning comes from whoever
 * fills and reads the objects. Each nested class is inner (non-static), so building one directly
 * in Java needs an enclosing instance, as in outer.new Resp(). Fields left unset keep Java
 * defaults: 0 for the ints, false for the flag and null otherwise.
 */
package cn.sylato.bean.json;

import java.util.List;

public class AppConfigJsonBean {
    /**
     * Wrapper with status code, message and payload. A code of 0 cannot be told apart from an
     * absent code, since an unset int is also 0.
     */
    public class Resp {
        private int code;
        private DataBean data;
        private String msg;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public class DataBean {
            private String facebook_binding_cmd;
            private String facebook_icamplus_profile_id;
            private FirmwareVerCheckBean firmware_ver_check;
            private boolean feature_show_tip_4g_charge;

            public String getFacebook_binding_cmd() {
                return facebook_binding_cmd;
            }

            public String getFacebook_icamplus_profile_id() {
                return facebook_icamplus_profile_id;
            }

            public FirmwareVerCheckBean getFirmware_ver_check() {
                return firmware_ver_check;
            }

            public boolean isFeature_show_tip_4g_charge() {
                return feature_show_tip_4g_charge;
            }

            public void setFacebook_binding_cmd(String facebook_binding_cmd) {
                this.facebook_binding_cmd = facebook_binding_cmd;
            }

            public void setFacebook_icamplus_profile_id(String facebook_icamplus_profile_id) {
                this.facebook_icamplus_profile_id = facebook_icamplus_profile_id;
            }

            public void setFeature_show_tip_4g_charge(boolean feature_show_tip_4g_charge) {
                this.feature_show_tip_4g_charge = feature_show_tip_4g_charge;
            }

            public void setFirmware_ver_check(FirmwareVerCheckBean firmware_ver_check) {
                this.firmware_ver_check = firmware_ver_check;
            }

            public class FirmwareVerCheckBean {
                private int query_period_sec;
                private List<List<String>> version_range;

                public int getQuery_period_sec() {
                    return query_period_sec;
                }

                /**
                 * Each element is itself a list of strings. The getter returns the stored list
                 * itself, so changes made through it alter this object.
                 */
                public List<List<String>> getVersion_range() {
                    return version_range;
                }

                public void setQuery_period_sec(int query_period_sec) {
                    this.query_period_sec = query_period_sec;
                }

                public void setVersion_range(List<List<String>> version_range) {
                    this.version_range = version_range;
                }
            }
        }
    }
}
