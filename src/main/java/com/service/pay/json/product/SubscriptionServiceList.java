/*
 * Models a subscription-service request and its reply as serializable beans. The outer class
 * carries the query fields: user id, product type, an iOS flag and a language. The inner Resp
 * carries a status code, a message and a DataBean payload. DataBean holds two parallel lists,
 * ordinary services and upgrade services. Each service holds products grouped by days, and each
 * product holds detail entries with price, currency and subscription terms. Every nested class is
 * an inner (non-static) class, so an instance can only be created through an instance of its
 * enclosing class.
 */
package com.service.pay.json.product;

import java.io.Serializable;
import java.util.List;

public class SubscriptionServiceList implements Serializable {

    /**
     * No constructor sets any field, so uid and the other strings stay null until their setters
     * are called.
     */
    private String uid;
    private String product_type;
    /**
     * Starts false, and its accessors are named isIs_ios/setIs_ios after the field name rather
     * than the plain isIos form.
     */
    private boolean is_ios;
    private String lang;

    public String getLang() {
        return lang;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getUid() {
        return uid;
    }

    public boolean isIs_ios() {
        return is_ios;
    }

    public void setIs_ios(boolean is_ios) {
        this.is_ios = is_ios;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    /**
     * Reply wrapper. As an inner class, each Resp keeps a hidden reference to the
     * SubscriptionServiceList it was created from, and Java serialization of a Resp writes that
     * enclosing object too, which works only because the outer class also implements Serializable.
     */
    public class Resp implements Serializable {

        /**
         * Stays 0 until setCode is called, and nothing in this class maps it to success or
         * failure.
         */
        private int code;
        private String message;
        /**
         * Null until setData is called, so a chain such as getData().getService_list() needs a
         * null check on the first step.
         */
        private DataBean data;


        /**
         * Holds the two service lists and the free-service flag and tip. The setters store the
         * caller's list references, so later changes to those lists show through the getters.
         */
        public class DataBean implements Serializable {

            /**
             * Set independently of has_free_service, so nothing here keeps the tip and the flag
             * consistent with each other.
             */
            private String free_service_tip;
            /**
             * May be null or empty, and getService_list returns whichever it holds as is.
             */
            private List<ServiceListBean> service_list;
            /**
             * Its element type mirrors ServiceListBean field for field but is a distinct class, so
             * elements of one list cannot be placed in the other.
             */
            private List<UpgradeServiceListBean> upgrade_service_list;

            private boolean has_free_service;

            public String getFree_service_tip() {
                return free_service_tip;
            }

            public List<ServiceListBean> getService_list() {
                return service_list;
            }

            public List<UpgradeServiceListBean> getUpgrade_service_list() {
                return upgrade_service_list;
            }

            public boolean isHas_free_service() {
                return has_free_service;
            }

            public void setFree_service_tip(String free_service_tip) {
                this.free_service_tip = free_service_tip;
            }

            public void setHas_free_service(boolean has_free_service) {
                this.has_free_service = has_free_service;
            }

            public void setService_list(List<ServiceListBean> service_list) {
                this.service_list = service_list;
            }

            public void setUpgrade_service_list(List<UpgradeServiceListBean> upgrade_service_list) {
                this.upgrade_service_list = upgrade_service_list;
            }

            /**
             * One service, named by ident with a display name and description, owning its products
             * grouped by duration.
             */
            public class ServiceListBean implements Serializable {

                private String ident;
                private String name;
                private String desc;
                /**
                 * Each element carries a day count and its own list of detail entries.
                 */
                private List<ProductsBean> products;

                public String getDesc() {
                    return desc;
                }

                public String getIdent() {
                    return ident;
                }

                public String getName() {
                    return name;
                }

                public List<ProductsBean> getProducts() {
                    return products;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setIdent(String ident) {
                    this.ident = ident;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProducts(List<ProductsBean> products) {
                    this.products = products;
                }

                /**
                 * Groups detail entries under one duration. Being an inner class of
                 * ServiceListBean, it can be created only through a ServiceListBean instance,
                 * which in turn needs a DataBean, a Resp and a SubscriptionServiceList.
                 */
                public class ProductsBean implements Serializable {

                    /**
                     * Duration held as an int, whereas Products.day_num holds a day count as a
                     * String.
                     */
                    private int days;
                    private List<ProductDetailsBean> product_details;

                    public int getDays() {
                        return days;
                    }

                    public List<ProductDetailsBean> getProduct_details() {
                        return product_details;
                    }

                    public void setDays(int days) {
                        this.days = days;
                    }

                    public void setProduct_details(List<ProductDetailsBean> product_details) {
                        this.product_details = product_details;
                    }

                    /**
                     * One purchasable option: its price and currency, whether it is a subscription
                     * and on what terms, and the Android payment channels listed for it.
                     */
                    public class ProductDetailsBean implements Serializable {

                        private String id;
                        /**
                         * Price kept as a String beside a separate currency code, unlike Products,
                         * which stores amounts as floats per currency.
                         */
                        private String amount;
                        private boolean is_subscription;
                        private String currency;
                        private String iap_pid;
                        /**
                         * This and the next two counts default to 0 when never set, so a stored 0
                         * cannot be told apart from an absent value.
                         */
                        private int number_of_subscription_devices;
                        private int subscription_level;
                        private int subscription_month;
                        /**
                         * Null unless set, and otherwise the very list the caller passed in.
                         */
                        private List<String> android_subscription_pay_channels;

                        public String getAmount() {
                            return amount;
                        }

                        public List<String> getAndroid_subscription_pay_channels() {
                            return android_subscription_pay_channels;
                        }

                        public String getCurrency() {
                            return currency;
                        }

                        public String getIap_pid() {
                            return iap_pid;
                        }

                        public String getId() {
                            return id;
                        }

                        public int getNumber_of_subscription_devices() {
                            return number_of_subscription_devices;
                        }

                        public int getSubscription_level() {
                            return subscription_level;
                        }

                        public int getSubscription_month() {
                            return subscription_month;
                        }

                        public boolean isIs_subscription() {
                            return is_subscription;
                        }

                        public void setAmount(String amount) {
                            this.amount = amount;
                        }

                        public void setAndroid_subscription_pay_channels(List<String> android_subscription_pay_channels) {
                            this.android_subscription_pay_channels = android_subscription_pay_channels;
                        }

                        public void setCurrency(String currency) {
                            this.currency = currency;
                        }

                        public void setIap_pid(String iap_pid) {
                            this.iap_pid = iap_pid;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setIs_subscription(boolean is_subscription) {
                            this.is_subscription = is_subscription;
                        }

                        public void setNumber_of_subscription_devices(int number_of_subscription_devices) {
                            this.number_of_subscription_devices = number_of_subscription_devices;
                        }

                        public void setSubscription_level(int subscription_level) {
                            this.subscription_level = subscription_level;
                        }

                        public void setSubscription_month(int subscription_month) {
                            this.subscription_month = subscription_month;
                        }
                    }
                }
            }

            /**
             * Has the same fields and accessors as ServiceListBean but its own nested
             * ProductsBeanX and ProductDetailsBeanX types. Keeping the ordinary and upgrade shapes
             * equal therefore means editing both branches.
             */
            public class UpgradeServiceListBean implements Serializable {

                private String ident;
                private String name;
                private String desc;
                private List<ProductsBeanX> products;

                public String getDesc() {
                    return desc;
                }

                public String getIdent() {
                    return ident;
                }

                public String getName() {
                    return name;
                }

                public List<ProductsBeanX> getProducts() {
                    return products;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setIdent(String ident) {
                    this.ident = ident;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProducts(List<ProductsBeanX> products) {
                    this.products = products;
                }

                /**
                 * Counterpart of ProductsBean for upgrade services, pairing a day count with a
                 * ProductDetailsBeanX list.
                 */
                public class ProductsBeanX implements Serializable {

                    private int days;
                    private List<ProductDetailsBeanX> product_details;

                    public int getDays() {
                        return days;
                    }

                    public List<ProductDetailsBeanX> getProduct_details() {
                        return product_details;
                    }

                    public void setDays(int days) {
                        this.days = days;
                    }

                    public void setProduct_details(List<ProductDetailsBeanX> product_details) {
                        this.product_details = product_details;
                    }

                    /**
                     * Counterpart of ProductDetailsBean with identical fields: amount is again a
                     * String and the int fields again default to 0.
                     */
                    public class ProductDetailsBeanX implements Serializable {

                        private String id;
                        private String amount;
                        private boolean is_subscription;
                        private String currency;
                        private String iap_pid;
                        private int number_of_subscription_devices;
                        private int subscription_level;
                        private int subscription_month;
                        /**
                         * Null unless setAndroid_subscription_pay_channels is called, and that
                         * setter stores the caller's list reference.
                         */
                        private List<String> android_subscription_pay_channels;

                        public String getAmount() {
                            return amount;
                        }

                        public List<String> getAndroid_subscription_pay_channels() {
                            return android_subscription_pay_channels;
                        }

                        public String getCurrency() {
                            return currency;
                        }

                        public String getIap_pid() {
                            return iap_pid;
                        }

                        public String getId() {
                            return id;
                        }

                        public int getNumber_of_subscription_devices() {
                            return number_of_subscription_devices;
                        }

                        public int getSubscription_level() {
                            return subscription_level;
                        }

                        public int getSubscription_month() {
                            return subscription_month;
                        }

                        public boolean isIs_subscription() {
                            return is_subscription;
                        }

                        public void setAmount(String amount) {
                            this.amount = amount;
                        }

                        public void setAndroid_subscription_pay_channels(List<String> android_subscription_pay_channels) {
                            this.android_subscription_pay_channels = android_subscription_pay_channels;
                        }

                        public void setCurrency(String currency) {
                            this.currency = currency;
                        }

                        public void setIap_pid(String iap_pid) {
                            this.iap_pid = iap_pid;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public void setIs_subscription(boolean is_subscription) {
                            this.is_subscription = is_subscription;
                        }

                        public void setNumber_of_subscription_devices(int number_of_subscription_devices) {
                            this.number_of_subscription_devices = number_of_subscription_devices;
                        }

                        public void setSubscription_level(int subscription_level) {
                            this.subscription_level = subscription_level;
                        }

                        public void setSubscription_month(int subscription_month) {
                            this.subscription_month = subscription_month;
                        }
                    }
                }
            }
        }

        /**
         * Returns the stored code unchanged, with no check or mapping in this class.
         */
        public int getCode() {
            return code;
        }

        /**
         * Returns null when no payload was set.
         */
        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
