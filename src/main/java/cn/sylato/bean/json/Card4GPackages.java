/*
 * Describes two exchanges: the package list, asked for with token and device uid, and a package
 * order, built as an inner Order. The outer class also holds the list reply in data, read through
 * getData, so one object can carry both the query and its answer. All types are Serializable inner
 * classes, and serializing any of them also writes its enclosing instances, so an
 * Order.Resp.DataBean brings its Order.Resp, Order and Card4GPackages along.
 */
package cn.sylato.bean.json;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the 4G data package query of a device; Order is the package order and its reply.
 */
public class Card4GPackages implements Serializable {
    String token;
    String device_uid;
    /**
     * data is typed as the outer Resp, not Order.Resp, so only the package-list reply fits here;
     * with no setter, it stays null until the field is filled directly.
     */
    Resp data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setDevice_uid(String device_uid) {
        this.device_uid = device_uid;
    }

    public Resp getData() {
        return data;
    }

    /**
     * An inner class, so new Order needs an existing Card4GPackages, as in bean.new Order();
     * package_id and currency are strings stored as given.
     */
    public class Order implements Serializable {
        String token;
        String device_uid;
        String package_id;
        String currency;

        public void setToken(String token) {
            this.token = token;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public class Resp implements Serializable {
            int code;
            String msg;
            DataBean data;

            public int getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public DataBean getData() {
                return data;
            }

            public class DataBean implements Serializable {
                int id;
                String order_id;
                String currency;
                String subject;
                /**
                 * amount is a string while amount_usd and amount_cny are doubles; the getters give
                 * 0.0 for a missing double, so 0.0 can't tell a zero amount from an absent one.
                 */
                String amount;
                double amount_usd;
                double amount_cny;

                public int getId() {
                    return id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getSubject() {
                    return subject;
                }

                public String getAmount() {
                    return amount;
                }

                public double getAmount_usd() {
                    return amount_usd;
                }

                public double getAmount_cny() {
                    return amount_cny;
                }
            }
        }
    }

    public class Resp implements Serializable {
        int code;
        String msg;
        DataBean data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public class DataBean implements Serializable {
            List<PackagesBean> packages;

            public List<PackagesBean> getPackages() {
                return packages;
            }

            public class PackagesBean implements Serializable {
                String package_id;
                String name;
                String currency;
                /**
                 * price and original_price are strings, so sorting or comparing prices needs
                 * parsing, and a null or malformed value must be handled first.
                 */
                String price;
                String original_price;
                String note;
                /**
                 * price_list holds currency and price string pairs; the getter returns the list
                 * itself, or null when it was never filled.
                 */
                List<PriceListBean> price_list;

                public String getPackage_id() {
                    return package_id;
                }

                public String getName() {
                    return name;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getPrice() {
                    return price;
                }

                public String getOriginal_price() {
                    return original_price;
                }

                public String getNote() {
                    return note;
                }

                public List<PriceListBean> getPrice_list() {
                    return price_list;
                }

                public class PriceListBean implements Serializable {
                    String currency;
                    String price;

                    public String getCurrency() {
                        return currency;
                    }

                    public String getPrice() {
                        return price;
                    }
                }
            }
        }
    }
}
