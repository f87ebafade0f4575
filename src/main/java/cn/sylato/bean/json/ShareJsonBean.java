/*
 * Groups one pair of types per sharing call: the outer class holds the request fields behind
 * setters, and a nested Result holds the reply behind getters. Share and ShareDeviceInfo stand
 * alone, one with request fields only and one with reply fields only. All nested classes are
 * non-static, so each instance keeps its enclosing objects and must be built as outer.new Inner().
 * Permissions travel as plain strings everywhere here; nothing parses or checks them.
 */
package cn.sylato.bean.json;

import java.util.List;

/**
 * Bodies of the device sharing calls (share, unshare, permissions, accept a share) and their
 * replies.
 */
public class ShareJsonBean {

    /**
     * Holds a token and also login_id with login_pwd. Any left unset stay null, and none is
     * checked here.
     */
    public class Share {
        String login_id;
        String login_pwd;
        String token;
        String account;
        String device_uid;
        /**
         * permissions and role_name are strings passed through unchanged.
         */
        String permissions;
        String role_name;

        public void setToken(String token) {
            this.token = token;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setLogin_id(String login_id) {
            this.login_id = login_id;
        }

        public void setLogin_pwd(String login_pwd) {
            this.login_pwd = login_pwd;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public void setPermissions(String permissions) {
            this.permissions = permissions;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }
    }

    public class ShareDeviceInfo {
        /**
         * A reply-only type holding code and data, without the msg field most other replies here
         * carry.
         */
        int code;
        Data data;

        public int getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }

        public class Data {
            String permissions;

            public String getPermissions() {
                return permissions;
            }
        }
    }

    /**
     * Request for the per-user share entries. id is an int that stays 0 when not set.
     */
    public class ShareDeviceUser {
        String token;
        String device_uid;
        int id;
        String permissions;

        public void setToken(String token) {
            this.token = token;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPermissions(String permissions) {
            this.permissions = permissions;
        }

        public class Result {
            int code;
            String msg;
            /**
             * getData returns the held list itself, or null when none was placed.
             */
            List<Data> data;

            public int getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public List<Data> getData() {
                return data;
            }

            public class Data {
                int id;
                String device_uid;
                String permissions;
                String role_name;
                String to_user_account;
                String to_user_name;
                /**
                 * create_at is kept as the string received; no date parsing happens here.
                 */
                String create_at;

                public int getId() {
                    return id;
                }

                public String getDevice_uid() {
                    return device_uid;
                }

                public String getPermissions() {
                    return permissions;
                }

                public String getRole_name() {
                    return role_name;
                }

                public String getTo_user_account() {
                    return to_user_account;
                }

                public String getTo_user_name() {
                    return to_user_name;
                }

                public String getCreate_at() {
                    return create_at;
                }
            }
        }
    }

    /**
     * Asks with token and lang, and the reply is a list of id and name pairs.
     */
    public class SharePermission {
        String token;
        String lang;

        public void setToken(String token) {
            this.token = token;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public class Result {
            int code;
            String msg;
            List<Data> data;

            public int getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public List<Data> getData() {
                return data;
            }

            /**
             * Data sits under Result under SharePermission under ShareJsonBean, and each level's
             * instance is needed to make one in code.
             */
            public class Data {
                int id;
                String name;

                public int getId() {
                    return id;
                }

                /**
                 * The only setter among the reply types here, so a received entry's id can be
                 * changed in place while its name stays read-only.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }

    /**
     * Names the share to remove by account and device_uid, together with the token.
     */
    public class UnShare {
        String token;
        String account;
        String device_uid;

        public void setToken(String token) {
            this.token = token;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public class Result {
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

    public class VerifyShare {
        String token;
        String uuid;
        /**
         * type is a bare int, and its value is not checked here.
         */
        int type;

        public void setToken(String token) {
            this.token = token;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public class Result {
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
     * Needs only the token. Its Result, like ShareDeviceInfo, has no msg.
     */
    public class VerifyShareDeviceList {
        String token;

        public void setToken(String token) {
            this.token = token;
        }

        public class Result {
            int code;
            List<Data> data;

            public int getCode() {
                return code;
            }

            public List<Data> getData() {
                return data;
            }

            public class Data {
                String from_user;
                String name;
                /**
                 * Each entry gives from_user, name and uuid as strings, and any of them is null if
                 * not placed.
                 */
                String uuid;

                public String getFrom_user() {
                    return from_user;
                }

                public String getName() {
                    return name;
                }

                public String getUuid() {
                    return uuid;
                }
            }
        }
    }
}
