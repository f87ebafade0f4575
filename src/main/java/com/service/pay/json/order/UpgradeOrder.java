/*
 * Pairs a set of order parameters with a nested response shape, all as Serializable beans.
 * UpgradeOrder carries the user, token, language, currency, sp id and service ident. The nested
 * Resp carries an int code, a message and a DataBean. DataBean holds one order's ids, amounts and
 * timestamp, a list of pay_way strings and a list of DetailsBean line items. Every field is
 * private and moves through plain getters and setters with no checks. Each nested class is a
 * non-static inner class, so a DetailsBean needs a DataBean, which needs a Resp, which needs an
 * UpgradeOrder.
 */
package com.service.pay.json.order;

import java.io.Serializable;
import java.util.List;

public class UpgradeOrder implements Serializable {
    /**
     * Unlike Order and OrderList, fields here are private, so outside code reaches them only
     * through the accessors.
     */
    private String currency;

    private String lang;

    private String service_ident;

    /**
     * sp_id is a single int; there is no list form in this class.
     */
    private int sp_id;

    private String token;

    private String uid;

    public String getCurrency() {
        return this.currency;
    }

    public String getLang() {
        return this.lang;
    }

    public String getService_ident() {
        return this.service_ident;
    }

    public int getSp_id() {
        return this.sp_id;
    }

    public String getToken() {
        return this.token;
    }

    public String getUid() {
        return this.uid;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setService_ident(String service_ident) {
        this.service_ident = service_ident;
    }

    public void setSp_id(int sp_id) {
        this.sp_id = sp_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    /**
     * Inner class of UpgradeOrder; creating one by hand takes an existing instance, as in
     * upgradeOrder.new Resp().
     */
    public class Resp implements Serializable{

        /**
         * code is an int here, while Order and OrderList keep code as a String, so comparisons
         * against it use numbers, not strings.
         */
        private int code;
        private Resp.DataBean data;
        private String msg;

        public int getCode() {
            return this.code;
        }

        public Resp.DataBean getData() {
            return this.data;
        }

        public String getMsg() {
            return this.msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(Resp.DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Inner class of Resp, reached as resp.new DataBean(). Its accessors capitalise the name
         * after get, such as getAmount_cny, unlike the getamount_cny form in Order.
         */
        public class DataBean implements Serializable {

            private double amount_cny;
            private double amount_usd;
            private int app;
            /**
             * createtime is an int, the same width as Order.OrderData.create_time and narrower
             * than the long in OrderList.OrderData.
             */
            private int createtime;
            private String currency;
            private int id;
            /**
             * order_id is a String while id is an int; they are separate fields and nothing here
             * links them.
             */
            private String order_id;
            private int os_type;
            private String ps_name;
            private String subject;
            private String trade_no;
            private String uid;
            private String user_uuid;
            private String uuid;
            /**
             * Both lists are null until set, and they are stored and returned as the same
             * reference, not copied.
             */
            private List<Resp.DataBean.DetailsBean> details;
            /**
             * pay_way is a list of strings with no fixed length; an empty or null list is stored
             * as given.
             */
            private List<String> pay_way;

            public double getAmount_cny() {
                return this.amount_cny;
            }

            public double getAmount_usd() {
                return this.amount_usd;
            }

            public int getApp() {
                return this.app;
            }

            public int getCreatetime() {
                return this.createtime;
            }

            public String getCurrency() {
                return this.currency;
            }

            public int getId() {
                return this.id;
            }

            public String getOrder_id() {
                return this.order_id;
            }

            public int getOs_type() {
                return this.os_type;
            }

            public String getPs_name() {
                return this.ps_name;
            }

            public String getSubject() {
                return this.subject;
            }

            public String getTrade_no() {
                return this.trade_no;
            }

            public String getUid() {
                return this.uid;
            }

            public String getUser_uuid() {
                return this.user_uuid;
            }

            public String getUuid() {
                return this.uuid;
            }

            public void setAmount_cny(double amount_cny) {
                this.amount_cny = amount_cny;
            }

            public void setAmount_usd(double amount_usd) {
                this.amount_usd = amount_usd;
            }

            public void setApp(int app) {
                this.app = app;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setOs_type(int os_type) {
                this.os_type = os_type;
            }

            public void setPs_name(String ps_name) {
                this.ps_name = ps_name;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUser_uuid(String user_uuid) {
                this.user_uuid = user_uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * Returns the stored list itself, so adding to it changes this DataBean's details.
             */
            public List<Resp.DataBean.DetailsBean> getDetails() {
                return this.details;
            }

            public List<String> getPay_way() {
                return this.pay_way;
            }

            public void setDetails(List<Resp.DataBean.DetailsBean> details) {
                this.details = details;
            }

            public void setPay_way(List<String> pay_way) {
                this.pay_way = pay_way;
            }

            /**
             * Deepest inner class: an instance needs an enclosing DataBean, as in dataBean.new
             * DetailsBean().
             */
            public class DetailsBean implements Serializable {

                private double amount_cny;
                private double amount_usd;
                private String currency;
                /**
                 * daynum is spelled in lower case here, while Order.OrderDetails uses dayNum; each
                 * class's accessor names follow its own spelling.
                 */
                private int daynum;
                /**
                 * oid is an int, unlike the String order_id used by the line items in Order.
                 */
                private int oid;
                private String service_ident;

                /**
                 * Line-item amounts and the DataBean amounts are stored separately; no code here
                 * sums the line items into the order total.
                 */
                public double getAmount_cny() {
                    return this.amount_cny;
                }

                public double getAmount_usd() {
                    return this.amount_usd;
                }

                public String getCurrency() {
                    return this.currency;
                }

                public int getDaynum() {
                    return this.daynum;
                }

                public int getOid() {
                    return this.oid;
                }

                public String getService_ident() {
                    return this.service_ident;
                }

                public void setAmount_cny(double amount_cny) {
                    this.amount_cny = amount_cny;
                }

                public void setAmount_usd(double amount_usd) {
                    this.amount_usd = amount_usd;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setDaynum(int daynum) {
                    this.daynum = daynum;
                }

                public void setOid(int oid) {
                    this.oid = oid;
                }

                public void setService_ident(String service_ident) {
                    this.service_ident = service_ident;
                }
            }
        }
    }

}
