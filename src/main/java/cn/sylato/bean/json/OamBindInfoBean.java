/*
 * Data holders for a report. The outer class collects identifiers and an event_type with an
 * optional err_msg. It also holds numeric service and reason codes, app, model and firmware
 * versions, a tmp_token, and an EventContent of seven String fields. The inner Resp holds the
 * reply. Nothing is computed: setters store values as given, null included, and getters return
 * them unchanged. Both nested classes are non-static inner classes, so building one with new needs
 * an outer instance, as in bean.new Resp().
 */
package cn.sylato.bean.json;

public class OamBindInfoBean {

    private String uid;
    private String channel;
    private String event_type;
    private String err_msg;
    private EventContent event_content;
    /**
     * service_code is an int, as is reason_code below, so an unset value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int service_code;
    private String app_platform;
    private String app_version;
    private int reason_code;
    private String account;
    private String hardware_pkg;
    private String model_ver;
    private String firmware_ver;
    private String tmp_token;
    private int pkg;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public EventContent getEvent_content() {
        return event_content;
    }

    public void setEvent_content(EventContent event_content) {
        this.event_content = event_content;
    }

    public int getService_code() {
        return service_code;
    }

    public void setService_code(int service_code) {
        this.service_code = service_code;
    }

    public String getApp_platform() {
        return app_platform;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public int getReason_code() {
        return reason_code;
    }

    public void setReason_code(int reason_code) {
        this.reason_code = reason_code;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHardware_pkg() {
        return hardware_pkg;
    }

    public void setHardware_pkg(String hardware_pkg) {
        this.hardware_pkg = hardware_pkg;
    }

    public String getModel_ver() {
        return model_ver;
    }

    public void setModel_ver(String model_ver) {
        this.model_ver = model_ver;
    }

    public String getFirmware_ver() {
        return firmware_ver;
    }

    public void setFirmware_ver(String firmware_ver) {
        this.firmware_ver = firmware_ver;
    }

    public String getTmp_token() {
        return tmp_token;
    }

    public void setTmp_token(String tmp_token) {
        this.tmp_token = tmp_token;
    }

    /**
     * All seven values, address-like ones included, are kept as raw Strings. There is no format
     * check or parsing, so IPAddr or MAC can hold any text, including an empty string. The field
     * names mix capitalised and snake_case spellings, and each accessor follows its field exactly,
     * as in getIPAddr and getPortal_ipaddr.
     */
    public class EventContent {

        private String IPAddr;
        private String MAC;
        private String NetMask;
        private String Gateway;
        private String DNSServer;
        private String portal_ipaddr;
        private String portal_default;

        public String getIPAddr() {
            return IPAddr;
        }

        public void setIPAddr(String IPAddr) {
            this.IPAddr = IPAddr;
        }

        public String getMAC() {
            return MAC;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
        }

        public String getNetMask() {
            return NetMask;
        }

        public void setNetMask(String NetMask) {
            this.NetMask = NetMask;
        }

        public String getGateway() {
            return Gateway;
        }

        public void setGateway(String Gateway) {
            this.Gateway = Gateway;
        }

        public String getDNSServer() {
            return DNSServer;
        }

        public void setDNSServer(String DNSServer) {
            this.DNSServer = DNSServer;
        }

        public String getPortal_ipaddr() {
            return portal_ipaddr;
        }

        public void setPortal_ipaddr(String portal_ipaddr) {
            this.portal_ipaddr = portal_ipaddr;
        }

        public String getPortal_default() {
            return portal_default;
        }

        public void setPortal_default(String portal_default) {
            this.portal_default = portal_default;
        }
    }

    /**
     * Unlike the other reply classes in this package, data is a plain String rather than a nested
     * object, so any structure inside it must be parsed by the caller.
     */
    public class Resp {

        private int code;
        private String msg;
        private String data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
