/*
 * Builds a dynamic-state request from a token, a uid list and four want_ flags, and reads back one
 * DynamicStatesBean per device plus a ticket_new_reply flag through Resp and DataBean. The flags
 * start false, so each wanted part must be switched on with its setter. The reply types are inner
 * classes without setters, so their values come only from direct field writes.
 */
package cn.sylato.bean.json;

import java.util.List;

/**
 * Body of the dynamic-state query of devices (battery, signal, online, SIM flow).
 */
public class DynamicJsonBean {
    String token;
    List<String> uids;
    boolean want_app_config;
    boolean want_battery_and_signal;
    boolean want_flow_info;
    boolean want_ticket_new_reply;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Stores the caller's list, not a copy; later changes to that list change this request too.
     */
    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    public void setWant_app_config(boolean want_app_config) {
        this.want_app_config = want_app_config;
    }

    public void setWant_battery_and_signal(boolean want_battery_and_signal) {
        this.want_battery_and_signal = want_battery_and_signal;
    }

    public void setWant_flow_info(boolean want_flow_info) {
        this.want_flow_info = want_flow_info;
    }

    public void setWant_ticket_new_reply(boolean want_ticket_new_reply) {
        this.want_ticket_new_reply = want_ticket_new_reply;
    }

    public class Resp {
        int code;
        DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public class DataBean {
            List<DynamicStatesBean> dynamic_states;
            boolean ticket_new_reply;

            public List<DynamicStatesBean> getDynamic_states() {
                return dynamic_states;
            }

            public boolean isTicket_new_reply() {
                return ticket_new_reply;
            }

            public class DynamicStatesBean {
                String device_uid;
                int battery;
                /**
                 * battery_flag is a separate boolean beside the int battery; reading one says
                 * nothing about the other, and they read 0 and false when absent.
                 */
                boolean battery_flag;
                int online_state;
                int signal;
                /**
                 * expire_utc and latest_active_utc are ints, while traffic_end and traffic_remain
                 * are strings, so any math on the latter two needs parsing first.
                 */
                int expire_utc;
                int latest_active_utc;
                String traffic_end;
                String traffic_remain;

                public String getDevice_uid() {
                    return device_uid;
                }

                public int getBattery() {
                    return battery;
                }

                public boolean isBattery_flag() {
                    return battery_flag;
                }

                public int getOnline_state() {
                    return online_state;
                }

                public int getSignal() {
                    return signal;
                }

                public int getExpire_utc() {
                    return expire_utc;
                }

                public int getLatest_active_utc() {
                    return latest_active_utc;
                }

                public String getTraffic_end() {
                    return traffic_end;
                }

                public String getTraffic_remain() {
                    return traffic_remain;
                }
            }
        }
    }
}
