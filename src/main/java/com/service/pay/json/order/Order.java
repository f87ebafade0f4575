/*
 * Carries an order as a plain Serializable bean with no logic: values set through the setters come
 * back unchanged from the getters, and no field is validated or derived. The outer Order holds
 * status and identity strings, a Payload, sp ids and an OrderData. OrderData holds one order's
 * numbers, amounts and a list of OrderDetails line items. The getSpIds/getSp_ids getters and the
 * setSpIds/setSp_ids setters read and write the single sp_ids field.
 */
package com.service.pay.json.order;

import com.service.pay.json.Payload;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    String code;
    String msg;
    String uid;
    String token;
    String aid;
    String lang;
    String currency;
    OrderData data;
    String status;
    Payload payload;
    String pay_time;
    /**
     * Single int id, kept apart from the sp_ids list declared further down; setting one does not
     * touch the other.
     */
    int sp_id;


    public String getAid() {
        return aid;
    }

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public OrderData getData() {
        return data;
    }

    public String getLang() {
        return lang;
    }

    public String getMsg() {
        return msg;
    }

    public String getPay_time() {
        return pay_time;
    }

    public Payload getPayload() {
        return payload;
    }

    /**
     * Alias of getSp_ids: both return the stored sp_ids list itself, not a copy, so edits to the
     * returned list show up through either getter.
     */
    public List<String> getSpIds() {

        return sp_ids;
    }

    public int getSp_id() {
        return sp_id;
    }

    public List<String> getSp_ids() {
        return sp_ids;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public List<String> getUids() {
        return uids;
    }

    /**
     * Reads the iap field declared at the end of the class; it is false until setIap is called.
     */
    public boolean isIap() {
        return iap;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    public void setIap(boolean iap) {
        this.iap = iap;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /**
     * Writes the same sp_ids field as setSp_ids, so whichever setter runs last wins.
     */
    public void setSpIds(List<String> spIds) {

        this.sp_ids = spIds;
    }

    public void setSp_id(int sp_id) {
        this.sp_id = sp_id;
    }

    public void setSp_ids(List<String> sp_ids) {
        this.sp_ids = sp_ids;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    /**
     * Fields declared after the accessors still belong to the whole class; until set, the lists
     * are null and iap is false.
     */
    List<String> sp_ids;
    List<String> uids;
    boolean iap;

    /**
     * Non-static inner class: each OrderData is bound to an enclosing Order, so code building one
     * by hand needs an Order first, as in order.new OrderData().
     */
    public class OrderData implements Serializable {


        /**
         * aid here is an int, while Order.aid is a String, so the two cannot be copied across
         * without conversion.
         */
        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        int aid;

        /**
         * create_time is held as an int; OrderList.OrderData keeps the same field as a long.
         */
        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getCurrency() {

            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public List<OrderDetails> getDetails() {
            return details;
        }

        public void setDetails(List<OrderDetails> details) {
            this.details = details;
        }

        public int getId() {

            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * The CNY and USD amounts are stored independently as doubles; nothing here converts one
         * into the other or checks them against currency.
         */
        public double getamount_cny() {
            return amount_cny;
        }

        public void setamount_cny(double amount_cny) {
            this.amount_cny = amount_cny;
        }

        public double getamount_usd() {
            return amount_usd;
        }

        public void setamount_usd(double amount_usd) {
            this.amount_usd = amount_usd;
        }

        int create_time;
        String currency;

        /**
         * details is the only private field here; it is reached only through getDetails and
         * setDetails, which hand over the list itself.
         */
        private List<OrderDetails> details;
        int id;
        String order_id;
        int pay_type;
        String status;
        String subject;
        String uid;
        double amount_cny;
        double amount_usd;


    }

    /**
     * Line item of an order, also an inner class that needs an enclosing Order;
     * OrderList.OrderData stores its details as lists of this type too.
     */
    public class OrderDetails implements Serializable {
        public double getamount_cny() {
            return amount_cny;
        }

        public void setamount_cny(double amount_cny) {
            this.amount_cny = amount_cny;
        }

        public double getamount_usd() {
            return amount_usd;
        }

        public void setamount_usd(double amount_usd) {
            this.amount_usd = amount_usd;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getService_ident() {
            return service_ident;
        }

        public void setService_ident(String service_ident) {
            this.service_ident = service_ident;
        }

        /**
         * dayNum is an int count with no range check; any value set is returned unchanged.
         */
        public int getDayNum() {
            return dayNum;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        String id;
        String order_id;
        String service_ident;
        int dayNum;
        String service_name;

        double amount_cny;
        double amount_usd;


    }

}
