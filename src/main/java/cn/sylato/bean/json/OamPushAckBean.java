/*
 * Acknowledgement body: mobile_info plus a list of ListBean entries, one per push received. Unlike
 * the other request beans here, ListBean has both getters and setters, so an entry can be read
 * back after it is filled.
 */
package cn.sylato.bean.json;

import java.util.List;

/**
 * Body of the push acknowledgement: the pushes this phone received, for the delivery report.
 */
public class OamPushAckBean {
    String mobile_info;
    /**
     * setList keeps the given list itself, so later changes by the caller show in this bean, and
     * null is kept as null.
     */
    List<ListBean> list;

    public void setMobile_info(String mobile_info) {
        this.mobile_info = mobile_info;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is a non-static inner class, so each entry is made as ack.new ListBean() from an
     * OamPushAckBean instance.
     */
    public class ListBean {
        String device_uid;
        /**
         * event_time and channel are ints copied from whatever the caller sets; nothing here
         * checks them.
         */
        int event_time;
        String type;
        int channel;
        String account;
        String uuid;

        public String getDevice_uid() {
            return device_uid;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public int getEvent_time() {
            return event_time;
        }

        public void setEvent_time(int event_time) {
            this.event_time = event_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
