/*
 * Holds a list of orders as a Serializable bean: the outer object carries the same identity
 * strings as Order plus a List of OrderList.OrderData records. Getters and setters pass values
 * through unchanged with no checks. Its OrderData differs from Order.OrderData in keeping
 * create_time as a long and adding trade_no. It takes its line items as Order.OrderDetails.
 */
package com.service.pay.json.order;

import com.service.pay.json.Payload;

import java.io.Serializable;
import java.util.List;

public class OrderList implements Serializable {

    /**
     * code, msg, uid, token and aid are Strings as in Order; this class has no currency, lang or
     * status fields.
     */
    String code;
    String msg;
    String uid;
    String token;
    String aid;
    public String getAid() {
        return aid;
    }
    public String getCode() {
        return code;
    }
    /**
     * Returns the stored list itself; it is null until setData is called.
     */
    public List<OrderData> getData() {
        return data;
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
     * Alias of getSp_ids. Here sp_ids is a List<Integer>, whereas Order keeps sp_ids as a
     * List<String>, so the lists cannot be passed between the two classes as they are.
     */
    public List<Integer> getSpIds() {

        return sp_ids;
    }
    public List<Integer> getSp_ids() {
        return sp_ids;
    }
    public String getToken() {
        return token;
    }
    public String getUid() {
        return uid;
    }
    public void setAid(String aid) {
        this.aid = aid;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setData(List<OrderData> data) {
        this.data = data;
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
     * Writes the same field as setSp_ids; the later call replaces the earlier list.
     */
    public void setSpIds(List<Integer> sp_ids) {
        
        this.sp_ids = sp_ids;
    }
    public void setSp_ids(List<Integer> sp_ids) {
        this.sp_ids = sp_ids;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Declared after the accessors; all four start as null.
     */
    List<OrderData> data;
    Payload payload;
    String pay_time;
    List<Integer> sp_ids;


    /**
     * Non-static inner class, so each instance is bound to an enclosing OrderList, and building
     * one by hand needs list.new OrderData().
     */
    public class OrderData implements Serializable {
        public int getAid() {
            return aid;
        }
        /**
         * create_time is a long here, so values beyond int range survive, unlike in
         * Order.OrderData.
         */
        public long getCreate_time() {
            return create_time;
        }
        public String getCurrency() {
            return currency;
        }
        /**
         * Line items are Order.OrderDetails, an inner class of Order, so each element is tied to
         * an Order instance rather than to this list.
         */
        public List<Order.OrderDetails> getDetails() {
            return details;
        }
        public int getId() {
            return id;
        }
        public String getOrder_id() {
            return order_id;
        }
        public int getPay_type() {
            return pay_type;
        }
        public String getStatus() {
            return status;
        }
        public String getSubject() {
            return subject;
        }
        public String getUid() {
            return uid;
        }
        public double getamount_cny() {
            return amount_cny;
        }
        public double getamount_usd() {
            return amount_usd;
        }
        public void setAid(int aid) {
            this.aid = aid;
        }
        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
        public void setCurrency(String currency) {
            this.currency = currency;
        }
        public void setDetails(List<Order.OrderDetails> details) {
            this.details = details;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public void setSubject(String subject) {
            this.subject = subject;
        }
        public void setUid(String uid) {
            this.uid = uid;
        }
        public void setamount_cny(double amount_cny) {
            this.amount_cny = amount_cny;
        }
        public void setamount_usd(double amount_usd) {
            this.amount_usd = amount_usd;
        }
        int aid;
        long create_time;
        String currency;

        private List<Order.OrderDetails> details;
        int id;
        String order_id;
        int pay_type;
        String status;
        String subject;
        String uid;
        double amount_cny;
        double amount_usd;
        /**
         * trade_no exists only on this OrderData, not on Order.OrderData.
         */
        public String getTrade_no() {
            return trade_no;
        }
        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
        String trade_no;


    }

    /**
     * Carries fewer fields than Order.OrderDetails, with no order_id or service_ident. It does not
     * implement Serializable, so Java serialization of any object graph that reaches an instance
     * throws NotSerializableException.
     */
    public class OrderDetails {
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

        int dayNum;
        String service_name;

        double amount_cny;
        double amount_usd;


    }

}
