package cn.sylato.bean.json;

import java.io.Serializable;
import java.util.List;

/**
 * The request for the 4G data packages a device's SIM can buy (device_uid, token); Resp is the
 * list on offer and Order the purchase of one package. Field names match the JSON keys.
 */
public class Card4GPackages implements Serializable {
    private String device_uid;
    private String token;

    public void setDevice_uid(String device_uid) {
        this.device_uid = device_uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public class Resp implements Serializable {
        private int code;
        private String msg;
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public class DataBean implements Serializable {
            private List<PackagesBean> packages;

            public List<PackagesBean> getPackages() {
                return packages;
            }

            /**
             * One package: its name, note, price in its currency, the struck-through original
             * price (empty when none) and the prices per currency.
             */
            public class PackagesBean implements Serializable {
                private String package_id;
                private String name;
                private String note;
                private String currency;
                private String price;
                private String original_price;
                private List<PriceListBean> price_list;

                public String getCurrency() {
                    return currency;
                }

                public String getName() {
                    return name;
                }

                public String getNote() {
                    return note;
                }

                public String getOriginal_price() {
                    return original_price;
                }

                public String getPackage_id() {
                    return package_id;
                }

                public String getPrice() {
                    return price;
                }

                public List<PriceListBean> getPrice_list() {
                    return price_list;
                }

                public class PriceListBean implements Serializable {
                    private String currency;
                    private String price;

                    public String getCurrency() {
                        return currency;
                    }
                }
            }
        }
    }

    /**
     * The order for one package, in the currency of the package's first price entry.
     */
    public class Order implements Serializable {
        private String device_uid;
        private String token;
        private String package_id;
        private String currency;

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public class Resp implements Serializable {
            private int code;
            private String msg;
            private DataBean data;

            public int getCode() {
                return code;
            }

            public DataBean getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            /**
             * The created order: its numeric id (for WeChat) and order_id, the subject and the
             * amount in the order's currency, plus the USD and CNY amounts.
             */
            public class DataBean implements Serializable {
                private int id;
                private String order_id;
                private String subject;
                private String currency;
                private String amount;
                private double amount_usd;
                private double amount_cny;

                public String getAmount() {
                    return amount;
                }

                public double getAmount_cny() {
                    return amount_cny;
                }

                public double getAmount_usd() {
                    return amount_usd;
                }

                public String getCurrency() {
                    return currency;
                }

                public int getId() {
                    return id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public String getSubject() {
                    return subject;
                }
            }
        }
    }
}
