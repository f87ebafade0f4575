/*
 * Carries a device-info request and its reply: the caller fills token and the uid list through the
 * setters, and the reply is read back down the Resp, DataBean and ItemsBean chain, which ends in
 * DynamicInfoBean and CardInfoBean for each device. The request fields have no getters and the
 * reply fields have no setters, so from this code each side is only written or only read. Every
 * nested type is an inner (non-static) class, so building one with new needs an enclosing
 * instance, as in outer.new Resp().
 */
package cn.sylato.bean;

import java.util.List;

/**
 * Body of the device info query by uid list; Resp holds one item per device.
 */
public class DeviceInfoBean {
    String token;
    List<String> uids;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Keeps the caller's list itself, not a copy, so adding to that list later also changes what
     * this object holds; a null or empty list is stored unchecked.
     */
    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    /**
     * No setters exist here, so code stays 0 and data stays null unless the fields are written
     * directly; check data for null before walking into items.
     */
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
            List<ItemsBean> items;

            /**
             * Returns the list as held, or null when the reply had no items; it is the same list
             * this object keeps, so changes made through it stay here.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * Primitive fields read 0 or false when they were not filled and object fields read
             * null, so a missing dynamic_info or card_info shows as null, not as an empty object.
             */
            public class ItemsBean {
                String device_uid;
                String device_name;
                String device_pwd;
                long add_utc;
                String address_id;
                int alexa_status;
                String belong_uid;
                int cur_work_mode;
                int want_work_mode;
                int dev_func;
                String location;
                String model_num;
                String permissions;
                int product_id;
                int time_diff;
                int zone_id;
                boolean has_cloud_storage;
                boolean has_ticket_service;
                boolean is_dst_enabled;
                boolean is_notice_enabled;
                boolean is_owner;
                boolean is_panoramic_device;
                DynamicInfoBean dynamic_info;
                CardInfoBean card_info;

                public String getDevice_uid() {
                    return device_uid;
                }

                public String getDevice_name() {
                    return device_name;
                }

                public String getDevice_pwd() {
                    return device_pwd;
                }

                public long getAdd_utc() {
                    return add_utc;
                }

                public String getAddress_id() {
                    return address_id;
                }

                public int getAlexa_status() {
                    return alexa_status;
                }

                public String getBelong_uid() {
                    return belong_uid;
                }

                public int getCur_work_mode() {
                    return cur_work_mode;
                }

                public int getWant_work_mode() {
                    return want_work_mode;
                }

                public int getDev_func() {
                    return dev_func;
                }

                public String getLocation() {
                    return location;
                }

                public String getModel_num() {
                    return model_num;
                }

                public String getPermissions() {
                    return permissions;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public int getTime_diff() {
                    return time_diff;
                }

                public int getZone_id() {
                    return zone_id;
                }

                /**
                 * Boolean getters put the is prefix in front of the field name, giving the isHas_
                 * and isIs_ forms; callers must use these names as they stand.
                 */
                public boolean isHas_cloud_storage() {
                    return has_cloud_storage;
                }

                public boolean isHas_ticket_service() {
                    return has_ticket_service;
                }

                public boolean isIs_dst_enabled() {
                    return is_dst_enabled;
                }

                public boolean isIs_notice_enabled() {
                    return is_notice_enabled;
                }

                public boolean isIs_owner() {
                    return is_owner;
                }

                public boolean isIs_panoramic_device() {
                    return is_panoramic_device;
                }

                public DynamicInfoBean getDynamic_info() {
                    return dynamic_info;
                }

                public CardInfoBean getCard_info() {
                    return card_info;
                }

                /**
                 * online_state is a String here, while DynamicJsonBean holds it as an int, so
                 * values from the two replies can't be compared without converting one of them.
                 */
                public class DynamicInfoBean {
                    int battery;
                    boolean is_battery_charging;
                    int signal;
                    String online_state;

                    public int getBattery() {
                        return battery;
                    }

                    public boolean isIs_battery_charging() {
                        return is_battery_charging;
                    }

                    public int getSignal() {
                        return signal;
                    }

                    public String getOnline_state() {
                        return online_state;
                    }
                }

                /**
                 * traffic_remain_day and traffic_remain_mb are held as strings, so any arithmetic
                 * needs parsing first, and the caller must handle a null or non-numeric value.
                 */
                public class CardInfoBean {
                    String icc_id;
                    int expire_utc;
                    String card_disable_reason;
                    boolean is_flag_import;
                    boolean is_ubia_card;
                    String traffic_remain_day;
                    String traffic_remain_mb;

                    public String getIcc_id() {
                        return icc_id;
                    }

                    public int getExpire_utc() {
                        return expire_utc;
                    }

                    public String getCard_disable_reason() {
                        return card_disable_reason;
                    }

                    public boolean isIs_flag_import() {
                        return is_flag_import;
                    }

                    public boolean isIs_ubia_card() {
                        return is_ubia_card;
                    }

                    public String getTraffic_remain_day() {
                        return traffic_remain_day;
                    }

                    public String getTraffic_remain_mb() {
                        return traffic_remain_mb;
                    }
                }
            }
        }
    }
}
