/*
 * Groups two request types, each with its own inner Resp for the reply: Alexa carries token,
 * device uid and is_bound, while AlexaUst carries only token and uid. Request and reply classes
 * are all inner (non-static), so an Alexa needs an AlexaJsonBean to build it, as outer.new
 * Alexa(), and a Resp needs its request object.
 */
package cn.sylato.bean.json;

/**
 * Bodies of the Alexa calls: Alexa asks for the skill binding of a device, AlexaUst reports it.
 */
public class AlexaJsonBean {

    public class Alexa {
        String token;
        String device_uid;
        /**
         * is_bound is an int, not a boolean, and stays 0 until setIs_bound runs; no range is
         * enforced.
         */
        int is_bound;

        public void setToken(String token) {
            this.token = token;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public void setIs_bound(int is_bound) {
            this.is_bound = is_bound;
        }

        public class Resp {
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

            public class DataBean {
                String alexa_id;
                /**
                 * timestamp_end is an int, and the getter returns 0 when it was never filled.
                 */
                int timestamp_end;

                public String getAlexa_id() {
                    return alexa_id;
                }

                public int getTimestamp_end() {
                    return timestamp_end;
                }
            }
        }
    }

    public class AlexaUst {
        String token;
        String device_uid;

        public void setToken(String token) {
            this.token = token;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public class Resp {
            int code;
            DataBean data;

            public int getCode() {
                return code;
            }

            public DataBean getData() {
                return data;
            }

            public class DataBean {
                int alexa_status;

                public int getAlexa_status() {
                    return alexa_status;
                }
            }
        }
    }
}
