/*
 * Request and reply shapes for the maintenance-tool calls. Each request type (User, Request,
 * ServiceList, Order, OrderList) has package-private fields with setters only, and its nested
 * Result has fields with getters only. Outside this package, requests can only be written and
 * replies only read. Every nested class is non-static, so an instance holds its enclosing one and
 * is built in code as outer.new Result(). Fields never set keep Java defaults: null for strings
 * and lists, 0 for ints and doubles.
 */
package cn.sylato.bean.json;

import java.io.Serializable;
import java.util.List;

/**
 * Bodies of the maintenance-tool calls (mtool login, device import/unbind, service list, orders)
 * and their replies.
 */
public class MTool implements Serializable {

    /**
     * Login body. Account and password go in, and a token may also be set; nothing here checks
     * that any of them is non-empty.
     */
    public class User implements Serializable {
        String account;
        String password;
        String token;

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * As an inner class of User inside MTool, a Result keeps references to both. Java
         * serialization of a Result therefore writes them too, since all three are Serializable.
         */
        public class Result implements Serializable {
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

            /**
             * Data sits three levels deep, so creating one in code needs a Result, which needs a
             * User, which needs an MTool.
             */
            public class Data implements Serializable {
                String token;
                /**
                 * level is a bare int with no range check, and it is 0 until a value is placed in
                 * it.
                 */
                int level;

                public String getToken() {
                    return token;
                }

                public int getLevel() {
                    return level;
                }
            }
        }
    }

    /**
     * Carries only token and device_uid. Its Result has no data field, so code and msg alone give
     * the outcome.
     */
    public class Request implements Serializable {
        String token;
        String device_uid;

        public void setToken(String token) {
            this.token = token;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public class Result implements Serializable {
            int code;
            String msg;

            public int getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }
        }
    }

    /**
     * All four fields are strings, and type is passed as given with no check of its value.
     */
    public class ServiceList implements Serializable {
        String token;
        String device_uid;
        String icc_id;
        String type;

        public void setToken(String token) {
            this.token = token;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public void setIcc_id(String icc_id) {
            this.icc_id = icc_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public class Result implements Serializable {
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
                int supplier;
                /**
                 * getServices hands back the held list itself, not a copy, and null if none was
                 * placed; changes to it change this bean.
                 */
                List<ServicesBean> services;

                public int getSupplier() {
                    return supplier;
                }

                public List<ServicesBean> getServices() {
                    return services;
                }

                public class ServicesBean implements Serializable {
                    String icc_id;
                    String name;
                    String title;
                    String ubia_package_id;
                    /**
                     * Both prices are doubles, so a value like 0.10 is held as the nearest binary
                     * fraction.
                     */
                    double price_cny;
                    double price_usd;

                    public String getIcc_id() {
                        return icc_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getUbia_package_id() {
                        return ubia_package_id;
                    }

                    public double getPrice_cny() {
                        return price_cny;
                    }

                    public double getPrice_usd() {
                        return price_usd;
                    }
                }
            }
        }
    }

    /**
     * begin_date is a plain string, and its format is not checked here.
     */
    public class Order implements Serializable {
        String token;
        String device_uid;
        String icc_id;
        String service_name;
        String ubia_package_id;
        String begin_date;

        public void setToken(String token) {
            this.token = token;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public void setIcc_id(String icc_id) {
            this.icc_id = icc_id;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public void setUbia_package_id(String ubia_package_id) {
            this.ubia_package_id = ubia_package_id;
        }

        public void setBegin_date(String begin_date) {
            this.begin_date = begin_date;
        }

        public class Result implements Serializable {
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

            public class Data implements Serializable {
                /**
                 * Order's reply Data and OrderList's rows both carry trade_no as a string and
                 * price_cny as a double.
                 */
                String trade_no;
                double price_usd;
                double price_cny;

                public String getTrade_no() {
                    return trade_no;
                }

                public double getPrice_usd() {
                    return price_usd;
                }

                public double getPrice_cny() {
                    return price_cny;
                }
            }
        }
    }

    /**
     * Takes only the token. The reply's DataBean holds just the orders list, with no paging field.
     */
    public class OrderList implements Serializable {
        String token;

        public void setToken(String token) {
            this.token = token;
        }

        public class Result implements Serializable {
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
                /**
                 * orders stays null when none was placed, and getOrders returns the held list as
                 * is.
                 */
                List<OrdersBean> orders;

                public List<OrdersBean> getOrders() {
                    return orders;
                }

                public class OrdersBean implements Serializable {
                    String trade_no;
                    String product_title;
                    String create_utc;
                    double price_cny;
                    int is_paid;

                    public String getTrade_no() {
                        return trade_no;
                    }

                    public String getProduct_title() {
                        return product_title;
                    }

                    public String getCreate_utc() {
                        return create_utc;
                    }

                    public double getPrice_cny() {
                        return price_cny;
                    }

                    /**
                     * Returns is_paid as the int held, with no conversion to boolean despite the
                     * is- prefix.
                     */
                    public int isIs_paid() {
                        return is_paid;
                    }
                }
            }
        }
    }
}
