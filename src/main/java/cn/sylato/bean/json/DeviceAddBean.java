/*
 * Describes a device being added. It holds family id, uid, name, login_id and login_pwd, location,
 * a belong string, and model and version strings for several components. It also holds iccid_1,
 * iccid_2 and a separate icc_id, a time offset and a daylight-saving switch, a notice flag, a
 * token and a dev_func int. Inner AddToken holds a name, family id, request id, time settings and
 * a token. Inner AddTokenRequst holds a code/msg/data wrapper whose Data reports binding state,
 * ids and a temporary token. Every method only reads or writes one field. All fields are
 * package-private, so other classes in cn.sylato.bean.json can reach them directly.
 */
package cn.sylato.bean.json;

public class DeviceAddBean {
    int family_id;
    String device_uid;
    String name;
    String login_id;
    /**
     * Held as a plain String in memory and returned unchanged by getLogin_pwd; nothing here
     * encodes or clears it.
     */
    String login_pwd;
    String location;
    String belong;
    String version;
    String model_num;
    int type;
    /**
     * iccid_1, iccid_2 and icc_id are three independent fields; none is filled from another, so
     * each must be set on its own.
     */
    String iccid_1;
    String iccid_2;
    String ver_m4g;
    String ver_mwifi;
    String ver_firmware;
    String ver_mcu;
    /**
     * notice defaults to false, and the int fields to 0, when never set.
     */
    boolean notice;

    /**
     * time_diff is a whole-number int; no unit or sign convention is fixed by this class.
     */
    int time_diff;
    /**
     * enable_dst is an int rather than a boolean, so it carries whatever integer codes the caller
     * uses, and 0 when unset.
     */
    int enable_dst;
    String icc_id;
    String token;

    /**
     * dev_func is a single int; no bit or value meaning is defined in this class.
     */
    int dev_func;

    public String getBelong() {
        return belong;
    }

    public int getDev_func() {
        return dev_func;
    }

    public String getDevice_uid() {
        return device_uid;
    }

    public int getEnable_dst() {
        return enable_dst;
    }

    public int getFamily_id() {
        return family_id;
    }

    public String getIcc_id() {
        return icc_id;
    }

    public String getIccid_1() {
        return iccid_1;
    }

    public String getIccid_2() {
        return iccid_2;
    }

    public String getLocation() {
        return location;
    }

    public String getLogin_id() {
        return login_id;
    }

    public String getLogin_pwd() {
        return login_pwd;
    }

    public String getModel_num() {
        return model_num;
    }

    public String getName() {
        return name;
    }

    public int getTime_diff() {
        return time_diff;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getVer_firmware() {
        return ver_firmware;
    }

    public String getVer_m4g() {
        return ver_m4g;
    }

    public String getVer_mcu() {
        return ver_mcu;
    }

    public String getVer_mwifi() {
        return ver_mwifi;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public void setDev_func(int dev_func) {
        this.dev_func = dev_func;
    }

    public void setDevice_uid(String device_uid) {
        this.device_uid = device_uid;
    }

    public void setEnable_dst(int enable_dst) {
        this.enable_dst = enable_dst;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public void setIcc_id(String icc_id) {
        this.icc_id = icc_id;
    }

    public void setIccid_1(String iccid_1) {
        this.iccid_1 = iccid_1;
    }

    public void setIccid_2(String iccid_2) {
        this.iccid_2 = iccid_2;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public void setLogin_pwd(String login_pwd) {
        this.login_pwd = login_pwd;
    }

    public void setModel_num(String model_num) {
        this.model_num = model_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public void setTime_diff(int time_diff) {
        this.time_diff = time_diff;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVer_firmware(String ver_firmware) {
        this.ver_firmware = ver_firmware;
    }

    public void setVer_m4g(String ver_m4g) {
        this.ver_m4g = ver_m4g;
    }

    public void setVer_mcu(String ver_mcu) {
        this.ver_mcu = ver_mcu;
    }

    public void setVer_mwifi(String ver_mwifi) {
        this.ver_mwifi = ver_mwifi;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * AddToken has no link to the fields of the enclosing DeviceAddBean, even though both have
     * family_id, name, time_diff and token; values are not copied between them.
     */
    public class AddToken {
        int family_id;
        String name;
        String request_id;
        /**
         * summer_time is an int here, unlike the boolean field of the same name in
         * CloudSaveListJsonBean.CloudList, so values have to be converted when moving between the
         * two.
         */
        int summer_time;
        int time_diff;
        String token;

        public int getFamily_id() {
            return family_id;
        }

        public String getName() {
            return name;
        }

        public String getRequest_id() {
            return request_id;
        }

        public int getSummer_time() {
            return summer_time;
        }

        public int getTime_diff() {
            return time_diff;
        }

        public String getToken() {
            return token;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public void setSummer_time(int summer_time) {
            this.summer_time = summer_time;
        }

        public void setTime_diff(int time_diff) {
            this.time_diff = time_diff;
        }

        public void setToken(String token) {
            this.token = token;
        }


    }


    /**
     * Despite its name, this class has the code, msg and data shape of the response wrappers in
     * this package, not the fields of a request.
     */
    public class AddTokenRequst {


        int code;
        Data data;
        String msg;

        public int getCode() {
            return code;
        }

        /**
         * Returns null when data was never set, which callers must handle before reading Data
         * fields.
         */
        public Data getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public class Data {
            String alexa_is_bound;
            String alexa_service;
            String app;
            String device_uid;
            int family_id;
            String name;
            String request_id;
            /**
             * status and zone_id are ints with Java's default 0 when absent, so 0 cannot be told
             * apart from a missing value.
             */
            int status;
            /**
             * temp_token is separate from the token held in AddToken; nothing here copies one into
             * the other.
             */
            String temp_token;
            String user_uuid;
            int zone_id;

            public String getAlexa_is_bound() {
                return alexa_is_bound;
            }

            public String getAlexa_service() {
                return alexa_service;
            }

            public String getApp() {
                return app;
            }

            public String getDevice_uid() {
                return device_uid;
            }

            public int getFamily_id() {
                return family_id;
            }

            public String getName() {
                return name;
            }

            public String getRequest_id() {
                return request_id;
            }

            public int getStatus() {
                return status;
            }

            public String getTemp_token() {
                return temp_token;
            }

            public String getUser_uuid() {
                return user_uuid;
            }

            public int getZone_id() {
                return zone_id;
            }

            public void setAlexa_is_bound(String alexa_is_bound) {
                this.alexa_is_bound = alexa_is_bound;
            }

            public void setAlexa_service(String alexa_service) {
                this.alexa_service = alexa_service;
            }

            public void setApp(String app) {
                this.app = app;
            }

            public void setDevice_uid(String device_uid) {
                this.device_uid = device_uid;
            }

            public void setFamily_id(int family_id) {
                this.family_id = family_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRequest_id(String request_id) {
                this.request_id = request_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTemp_token(String temp_token) {
                this.temp_token = temp_token;
            }

            public void setUser_uuid(String user_uuid) {
                this.user_uuid = user_uuid;
            }

            public void setZone_id(int zone_id) {
                this.zone_id = zone_id;
            }


        }
    }

}
