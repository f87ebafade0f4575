/*
 * Models a device-list response as a tree of plain mutable beans. The top level carries an int
 * code, a message and one DataBean. DataBean holds a limit flag and three lists: firmware entries,
 * detailed device records and short device records. Each detailed record owns one DynamicInfoBean
 * and one CardInfoBean. Methods only store and return values, with no checking, conversion or
 * copying, and no field has an initializer, so each reads as its Java default (0, false or null)
 * until something assigns it.
 */
package cn.sylato.bean;

import java.util.List;

/**
 * Envelope whose code, message and data are independent fields: nothing here ties one to another,
 * so getData() can be null whatever code or message holds.
 */
public class DeviceListJsonV2Bean {

    /**
     * Null until setData is called or the field is otherwise assigned; callers must null-check
     * before going down into DataBean.
     */
    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * DataBean and every bean nested below it are inner (non-static) classes, so each instance
     * keeps a hidden reference to its enclosing object. Code that builds one by hand must go
     * through an outer instance, for example response.new DataBean() and then data.new
     * InfosBean().
     */
    public class DataBean {

        /**
         * A boolean field reads false when never assigned, so an unset flag cannot be told apart
         * from an explicit false.
         */
        private boolean is_reach_limit;
        /**
         * The three lists are stored by reference: a setter keeps the caller's list object and a
         * getter returns that same object, so later edits on either side show up in the bean. Each
         * list is null, not empty, until set.
         */
        private List<FirmwareVerBean> firmware_ver;
        private List<InfosBean> infos;
        private List<ItemsBean> items;

        public List<FirmwareVerBean> getFirmware_ver() {
            return firmware_ver;
        }

        public void setFirmware_ver(List<FirmwareVerBean> firmware_ver) {
            this.firmware_ver = firmware_ver;
        }

        public List<InfosBean> getInfos() {
            return infos;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        /**
         * A boolean property named is_reach_limit gets the JavaBeans "is" prefix on top of its own
         * name, which gives the doubled isIs_ form used by every boolean getter in this tree.
         */
        public boolean isIs_reach_limit() {
            return is_reach_limit;
        }

        public void setIs_reach_limit(boolean is_reach_limit) {
            this.is_reach_limit = is_reach_limit;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Pairs a model number with a version string. Both are free-form Strings and nothing here
         * parses or compares versions, so ordering such as "1.10" against "1.9" is left to
         * callers.
         */
        public class FirmwareVerBean {

            private String model_num;
            private String version;

            public String getModel_num() {
                return model_num;
            }

            public void setModel_num(String model_num) {
                this.model_num = model_num;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * Widest per-device record. It holds plain String, int and boolean fields plus two nested
         * objects. The eight fields that follow permissions have the same names and types as all
         * of ItemsBean's fields, but the two classes share no code or state.
         */
        public class InfosBean {
            /**
             * Has a getter but no setter, so it stays null unless something assigns the field
             * directly.
             */
            private String permissions;

            /**
             * The int fields here and in the nested beans are 32-bit signed. The largest value
             * they can hold is 2147483647, and a larger number cannot be stored in them.
             */
            private int add_utc;
            private int alexa_status;
            private String device_name;
            private String device_uid;
            private String ps_name;
            private int zone_id;
            private String address_id;
            private boolean is_owner;
            private boolean is_ap_device;
            private String ap_device_token;
            private String alexa_id;
            private int device_type;
            private String device_user;
            private String device_pwd;
            private int product_id;
            private int dev_func;
            private String model_num;
            private String belong_uid;
            private boolean is_cloud_storage_opened;
            private boolean has_cloud_storage;
            private boolean is_dst_enabled;
            private boolean has_ticket_service;
            private boolean is_notice_enabled;
            private boolean is_panoramic_device;
            /**
             * Two separate ints. Nothing in this class keeps them equal, compares them or changes
             * one when the other is set, so acting on a difference between them is up to callers.
             */
            private int cur_work_mode;
            private int want_work_mode;
            private String location;
            /**
             * Both nested objects are null until assigned and are returned exactly as stored. A
             * chain such as getCard_info().getIcc_id() needs a null check on the first call.
             */
            private DynamicInfoBean dynamic_info;
            private CardInfoBean card_info;
            /**
             * Plain int stored and returned as is; no time arithmetic or unit conversion happens
             * in this class.
             */
            private int time_diff;

            public int getAdd_utc() {
                return add_utc;
            }

            public void setAdd_utc(int add_utc) {
                this.add_utc = add_utc;
            }

            public int getAlexa_status() {
                return alexa_status;
            }

            public void setAlexa_status(int alexa_status) {
                this.alexa_status = alexa_status;
            }

            public String getDevice_name() {
                return device_name;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public String getDevice_uid() {
                return device_uid;
            }

            public void setDevice_uid(String device_uid) {
                this.device_uid = device_uid;
            }

            public String getPs_name() {
                return ps_name;
            }

            public void setPs_name(String ps_name) {
                this.ps_name = ps_name;
            }

            public int getZone_id() {
                return zone_id;
            }

            public void setZone_id(int zone_id) {
                this.zone_id = zone_id;
            }

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public boolean isIs_owner() {
                return is_owner;
            }

            public void setIs_owner(boolean is_owner) {
                this.is_owner = is_owner;
            }

            public String getModel_num() {
                return model_num;
            }

            public void setModel_num(String model_num) {
                this.model_num = model_num;
            }

            // 是否是 AP 设备
            public boolean isIs_ap_device() {
                return is_ap_device;
            }

            public void setIs_ap_device(boolean is_ap_device) {
                this.is_ap_device = is_ap_device;
            }

            public String getAp_device_token() {
                return ap_device_token;
            }

            public void setAp_device_token(String ap_device_token) {
                this.ap_device_token = ap_device_token;
            }

            public String getAlexa_id() {
                return alexa_id;
            }

            public void setAlexa_id(String alexa_id) {
                this.alexa_id = alexa_id;
            }

            public int getDevice_type() {
                return device_type;
            }

            public void setDevice_type(int device_type) {
                this.device_type = device_type;
            }

            public String getDevice_user() {
                return device_user;
            }

            public void setDevice_user(String device_user) {
                this.device_user = device_user;
            }

            public String getDevice_pwd() {
                return device_pwd;
            }

            public void setDevice_pwd(String device_pwd) {
                this.device_pwd = device_pwd;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getBelong_uid() {
                return belong_uid;
            }

            public void setBelong_uid(String belong_uid) {
                this.belong_uid = belong_uid;
            }

            public int getDev_func() {
                return dev_func;
            }

            public void setDev_func(int dev_func) {
                this.dev_func = dev_func;
            }

            public boolean isIs_cloud_storage_opened() {
                return is_cloud_storage_opened;
            }

            public void setIs_cloud_storage_opened(boolean is_cloud_storage_opened) {
                this.is_cloud_storage_opened = is_cloud_storage_opened;
            }

            public boolean isHas_cloud_storage() {
                return has_cloud_storage;
            }

            public void setHas_cloud_storage(boolean has_cloud_storage) {
                this.has_cloud_storage = has_cloud_storage;
            }

            public int getCur_work_mode() {
                return cur_work_mode;
            }

            public void setCur_work_mode(int cur_work_mode) {
                this.cur_work_mode = cur_work_mode;
            }

            public int getWant_work_mode() {
                return want_work_mode;
            }

            public void setWant_work_mode(int want_work_mode) {
                this.want_work_mode = want_work_mode;
            }

            public boolean isIs_dst_enabled() {
                return is_dst_enabled;
            }

            public void setIs_dst_enabled(boolean is_dst_enabled) {
                this.is_dst_enabled = is_dst_enabled;
            }

            public boolean isHas_ticket_service() {
                return has_ticket_service;
            }

            public void setHas_ticket_service(boolean has_ticket_service) {
                this.has_ticket_service = has_ticket_service;
            }

            public boolean isIs_notice_enabled() {
                return is_notice_enabled;
            }

            public void setIs_notice_enabled(boolean is_notice_enabled) {
                this.is_notice_enabled = is_notice_enabled;
            }

            public boolean isIs_panoramic_device() {
                return is_panoramic_device;
            }

            public void setIs_panoramic_device(boolean is_panoramic_device) {
                this.is_panoramic_device = is_panoramic_device;
            }

            public String getPermissions() {
                return permissions;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public DynamicInfoBean getDynamic_info() {
                return dynamic_info;
            }

            public void setDynamic_info(DynamicInfoBean dynamic_info) {
                this.dynamic_info = dynamic_info;
            }

            public CardInfoBean getCard_info() {
                return card_info;
            }

            public void setCard_info(CardInfoBean card_info) {
                this.card_info = card_info;
            }


            public int getTime_diff() {
                return time_diff;
            }

            public void setTime_diff(int time_diff) {
                this.time_diff = time_diff;
            }

            /**
             * Per-device state with its own device_uid field. That field is separate from the
             * outer InfosBean's device_uid, and nothing here checks that the two values match.
             */
            public class DynamicInfoBean {

                private String device_uid;
                /**
                 * Kept as a String rather than a boolean or enum, so callers test it by comparing
                 * text, and null when unset.
                 */
                private String online_state;
                private int latest_active_utc;
                private boolean is_battery_charging;
                /**
                 * Raw ints with no range check. An unassigned field reads 0, the same as an
                 * explicit 0.
                 */
                private int battery;
                private int signal;

                public String getDevice_uid() {
                    return device_uid;
                }

                public void setDevice_uid(String device_uid) {
                    this.device_uid = device_uid;
                }

                public String getOnline_state() {
                    return online_state;
                }

                public void setOnline_state(String online_state) {
                    this.online_state = online_state;
                }

                public int getLatest_active_utc() {
                    return latest_active_utc;
                }

                public void setLatest_active_utc(int latest_active_utc) {
                    this.latest_active_utc = latest_active_utc;
                }

                public boolean isIs_battery_charging() {
                    return is_battery_charging;
                }

                public void setIs_battery_charging(boolean is_battery_charging) {
                    this.is_battery_charging = is_battery_charging;
                }

                public int getBattery() {
                    return battery;
                }

                public void setBattery(int battery) {
                    this.battery = battery;
                }

                public int getSignal() {
                    return signal;
                }

                public void setSignal(int signal) {
                    this.signal = signal;
                }
            }

            /**
             * Card-related part of a device record. It holds only simple values, and no method
             * validates or links them.
             */
            public class CardInfoBean {

                private boolean is_ubia_card;
                /**
                 * Three independent ICC id strings. Setting one never touches the others, and any
                 * of them may be null.
                 */
                private String icc_id;
                private String icc_id_1;
                private String icc_id_2;
                /**
                 * int field, so it has the same 2147483647 ceiling as the other ints.
                 */
                private int expire_utc;
                /**
                 * Both remaining-traffic amounts are Strings, so any arithmetic needs a parse
                 * first. Integer.parseInt throws NumberFormatException on null or non-numeric
                 * text.
                 */
                private String traffic_remain_mb;
                private String traffic_remain_day;
                /**
                 * Defaults to false when never assigned, like every boolean in these beans.
                 */
                private boolean is_flag_import;
                /**
                 * Reason and note are two separate strings, both null until set. Nothing requires
                 * one whenever the other is present.
                 */
                private String card_disable_reason;
                private String card_disable_note;

                public boolean isIs_ubia_card() {
                    return is_ubia_card;
                }

                public void setIs_ubia_card(boolean is_ubia_card) {
                    this.is_ubia_card = is_ubia_card;
                }

                public String getIcc_id() {
                    return icc_id;
                }

                public void setIcc_id(String icc_id) {
                    this.icc_id = icc_id;
                }

                public String getIcc_id_1() {
                    return icc_id_1;
                }

                public void setIcc_id_1(String icc_id_1) {
                    this.icc_id_1 = icc_id_1;
                }

                public String getIcc_id_2() {
                    return icc_id_2;
                }

                public void setIcc_id_2(String icc_id_2) {
                    this.icc_id_2 = icc_id_2;
                }

                public int getExpire_utc() {
                    return expire_utc;
                }

                public void setExpire_utc(int expire_utc) {
                    this.expire_utc = expire_utc;
                }

                public String getTraffic_remain_mb() {
                    return traffic_remain_mb;
                }

                public void setTraffic_remain_mb(String traffic_remain_mb) {
                    this.traffic_remain_mb = traffic_remain_mb;
                }

                public String getTraffic_remain_day() {
                    return traffic_remain_day;
                }

                public void setTraffic_remain_day(String traffic_remain_day) {
                    this.traffic_remain_day = traffic_remain_day;
                }

                public boolean isIs_flag_import() {
                    return is_flag_import;
                }

                public void setIs_flag_import(boolean is_flag_import) {
                    this.is_flag_import = is_flag_import;
                }

                public String getCard_disable_reason() {
                    return card_disable_reason;
                }

                public void setCard_disable_reason(String card_disable_reason) {
                    this.card_disable_reason = card_disable_reason;
                }

                public String getCard_disable_note() {
                    return card_disable_note;
                }

                public void setCard_disable_note(String card_disable_note) {
                    this.card_disable_note = card_disable_note;
                }
            }
        }

        /**
         * Short device record with only eight fields, each matching an InfosBean field in name and
         * type. An ItemsBean and an InfosBean never share state, so changing one leaves the other
         * as it was.
         */
        public class ItemsBean {

            private int add_utc;
            private int alexa_status;
            private String device_name;
            private String device_uid;
            private String ps_name;
            private int zone_id;
            private String address_id;
            private boolean is_owner;

            public int getAdd_utc() {
                return add_utc;
            }

            public void setAdd_utc(int add_utc) {
                this.add_utc = add_utc;
            }

            public int getAlexa_status() {
                return alexa_status;
            }

            public void setAlexa_status(int alexa_status) {
                this.alexa_status = alexa_status;
            }

            public String getDevice_name() {
                return device_name;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public String getDevice_uid() {
                return device_uid;
            }

            public void setDevice_uid(String device_uid) {
                this.device_uid = device_uid;
            }

            public String getPs_name() {
                return ps_name;
            }

            public void setPs_name(String ps_name) {
                this.ps_name = ps_name;
            }

            public int getZone_id() {
                return zone_id;
            }

            public void setZone_id(int zone_id) {
                this.zone_id = zone_id;
            }

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public boolean isIs_owner() {
                return is_owner;
            }

            public void setIs_owner(boolean is_owner) {
                this.is_owner = is_owner;
            }
        }
    }
}
