/*
 * The outer class is both request and list reply: setters fill token, account, action, email, id
 * and page, while data, read through getData, holds the returned Friend list and a page count.
 * Result is a separate reply shape that lists users by account and name. action and page are
 * strings, so their values are kept as given, with no parsing or checks.
 */
package cn.sylato.bean.json;

import java.util.List;

/**
 * Body of the friend calls (list, add, delete, search by e-mail); the list reply reads back into
 * this class.
 */
public class FriendJsonBean {
    String token;
    String account;
    String action;
    String email;
    int id;
    String page;
    /**
     * data has no setter and stays null until the field is filled directly, so callers of getData
     * must check for null before reading the list.
     */
    Data data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        List<Friend> list;
        Count count;

        public List<Friend> getList() {
            return list;
        }

        public Count getCount() {
            return count;
        }

        public class Count {
            /**
             * page_num is an int and reads 0 when the count was never filled.
             */
            int page_num;

            public int getPage_num() {
                return page_num;
            }
        }
    }

    /**
     * Unlike the other reply types, Friend has setters for uuid, friend_uid, friend_account and
     * friend_user_name, so its entries can be built or changed outside a reply; id, is_orig,
     * status and share_devices can only be read.
     */
    public class Friend {
        int id;
        String uuid;
        String friend_uid;
        String friend_account;
        String friend_user_name;
        int is_orig;
        int status;
        /**
         * Each ShareDevicesBean carries its own is_orig and status, separate from the friend's own
         * values; getShare_devices returns the list as held, or null if it is absent.
         */
        List<ShareDevicesBean> share_devices;

        public int getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getFriend_uid() {
            return friend_uid;
        }

        public void setFriend_uid(String friend_uid) {
            this.friend_uid = friend_uid;
        }

        public String getFriend_account() {
            return friend_account;
        }

        public void setFriend_account(String friend_account) {
            this.friend_account = friend_account;
        }

        public String getFriend_user_name() {
            return friend_user_name;
        }

        public void setFriend_user_name(String friend_user_name) {
            this.friend_user_name = friend_user_name;
        }

        public int getIs_orig() {
            return is_orig;
        }

        public int getStatus() {
            return status;
        }

        public List<ShareDevicesBean> getShare_devices() {
            return share_devices;
        }

        public class ShareDevicesBean {
            int id;
            String device_uid;
            String name;
            String uuid;
            int is_orig;
            int status;

            public int getId() {
                return id;
            }

            public String getDevice_uid() {
                return device_uid;
            }

            public String getName() {
                return name;
            }

            public String getUuid() {
                return uuid;
            }

            public int getIs_orig() {
                return is_orig;
            }

            public int getStatus() {
                return status;
            }
        }
    }

    /**
     * Result is a reply separate from the outer class's data; its users list holds account and
     * name pairs and reads null when absent.
     */
    public class Result {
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
            List<UsersBean> users;

            public List<UsersBean> getUsers() {
                return users;
            }

            public class UsersBean {
                String account;
                String name;

                public String getAccount() {
                    return account;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
