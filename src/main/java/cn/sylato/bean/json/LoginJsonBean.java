/*
 * Data holders for a password login. The outer class is the request, with account, password, app
 * and device details, and several push ids held as separate fields. The inner Result tree is the
 * reply: a code and msg around a Data object. Data holds session tokens and account details,
 * linked users and an open_auth_binding block, plus an AppConfigBean and an ExtraBean of integer
 * settings and a display name. The classes only store and return values; no method checks, copies
 * or combines them. All nested classes are non-static inner classes, so each instance is tied to
 * an enclosing instance and must be created through one when built with new.
 */
package cn.sylato.bean.json;

import java.util.List;

/**
 * Request fields have no access modifier, so any code in the cn.sylato.bean.json package can read
 * and write them directly, bypassing the accessors.
 */
public class LoginJsonBean {
    String account;
    String app;
    String app_version;
    String brand;
    String device_token;
    /**
     * device_type is an int here, while Result.Data.device_type is a String. Copying one to the
     * other needs an explicit conversion, for example String.valueOf(getDevice_type()) one way and
     * Integer.parseInt the other, which throws NumberFormatException on non-numeric text.
     */
    int device_type;
    /**
     * hw_token and the three regid_* values are separate optional fields. Each stays null unless
     * its setter is called, so a request can carry any subset of them, including none.
     */
    String hw_token;
    String lang;
    String password;
    String regid_jg;
    String regid_vivo;
    String regid_xm;

    public String getAccount() {
        return account;
    }

    public String getApp() {
        return app;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getBrand() {
        return brand;
    }

    public String getDevice_token() {
        return device_token;
    }

    public int getDevice_type() {
        return device_type;
    }

    public String getHw_token() {
        return hw_token;
    }

    public String getLang() {
        return lang;
    }

    public String getPassword() {
        return password;
    }

    public String getRegid_jg() {
        return regid_jg;
    }

    public String getRegid_vivo() {
        return regid_vivo;
    }

    public String getRegid_xm() {
        return regid_xm;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setHw_token(String hw_token) {
        this.hw_token = hw_token;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegid_jg(String regid_jg) {
        this.regid_jg = regid_jg;
    }

    public void setRegid_vivo(String regid_vivo) {
        this.regid_vivo = regid_vivo;
    }

    public void setRegid_xm(String regid_xm) {
        this.regid_xm = regid_xm;
    }

    /**
     * Reply envelope. code defaults to 0, and data and msg to null, until set. A Result built by
     * hand with outer.new Result() therefore reports code 0 with no payload.
     */
    public class Result{
        int code;
        Data data;
        String msg;

        public int getCode() {
            return code;
        }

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

        /**
         * Payload of the login reply. Most fields are package-private like the request's, but
         * app_config and extra are private and can only be reached through their accessors.
         */
        public class Data{
            /**
             * email_auth is the only field with an initializer. An instance made with new starts
             * at 1 and keeps that value until setEmail_auth runs, while every other int here, such
             * as islogin or notice_type, starts at 0.
             */
            int email_auth = 1;
            String account;
            String device_token;
            String device_type;
            int islogin;
            String kuid;
            String lang;
            /**
             * lastlogin is a 32-bit int, so it cannot hold any value above 2147483647.
             */
            int lastlogin;
            String login_node;
            String mobile_brand;
            String regid_jg;
            String regid_xm;
            String uuid;
            String Token;
            String Token_secret;

            /**
             * The list is stored and returned by reference; getLinked_users hands back the same
             * object that setLinked_users received, or null if it was never set.
             */
            List<LinkedUsersBean> linked_users;
            int notice_type;

            /**
             * Nested object whose only member is a FacebookBean; it stays null when the reply has
             * no such block, so check it before calling getFacebook.
             */
            OpenAuthBindingBean open_auth_binding;

            private AppConfigBean app_config;

            private ExtraBean extra;

            public String getAccount() {
                return account;
            }

            public AppConfigBean getApp_config() {
                return app_config;
            }

            public String getDevice_token() {
                return device_token;
            }

            public String getDevice_type() {
                return device_type;
            }

            public int getEmail_auth() {
                return email_auth;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            public int getIslogin() {
                return islogin;
            }

            public String getKuid() {
                return kuid;
            }

            public String getLang() {
                return lang;
            }

            public int getLastlogin() {
                return lastlogin;
            }

            public List<LinkedUsersBean> getLinked_users() {
                return linked_users;
            }

            public String getLogin_node() {
                return login_node;
            }

            public String getMobile_brand() {
                return mobile_brand;
            }

            public int getNotice_type() {
                return notice_type;
            }

            public OpenAuthBindingBean getOpen_auth_binding() {
                return open_auth_binding;
            }

            public String getRegid_jg() {
                return regid_jg;
            }

            public String getRegid_xm() {
                return regid_xm;
            }

            public String getToken() {
                return Token;
            }

            public String getToken_secret() {
                return Token_secret;
            }

            public String getUuid() {
                return uuid;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setApp_config(AppConfigBean app_config) {
                this.app_config = app_config;
            }

            public void setDevice_token(String device_token) {
                this.device_token = device_token;
            }

            public void setDevice_type(String device_type) {
                this.device_type = device_type;
            }

            public void setEmail_auth(int email_auth) {
                this.email_auth = email_auth;
            }

            public void setExtra(ExtraBean extra) {
                this.extra = extra;
            }

            public void setIslogin(int islogin) {
                this.islogin = islogin;
            }

            public void setKuid(String kuid) {
                this.kuid = kuid;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public void setLastlogin(int lastlogin) {
                this.lastlogin = lastlogin;
            }

            public void setLinked_users(List<LinkedUsersBean> linked_users) {
                this.linked_users = linked_users;
            }

            public void setLogin_node(String login_node) {
                this.login_node = login_node;
            }

            public void setMobile_brand(String mobile_brand) {
                this.mobile_brand = mobile_brand;
            }

            public void setNotice_type(int notice_type) {
                this.notice_type = notice_type;
            }

            public void setOpen_auth_binding(OpenAuthBindingBean open_auth_binding) {
                this.open_auth_binding = open_auth_binding;
            }

            public void setRegid_jg(String regid_jg) {
                this.regid_jg = regid_jg;
            }

            public void setRegid_xm(String regid_xm) {
                this.regid_xm = regid_xm;
            }

            /**
             * The setters take the lower-case parameters token and token_secret and assign them to
             * the capitalised fields Token and Token_secret. Java names are case-sensitive, so
             * parameter and field stay distinct, and the explicit this. is not needed to avoid
             * shadowing.
             */
            public void setToken(String token) {
                this.Token = token;
            }

            public void setToken_secret(String token_secret) {
                this.Token_secret = token_secret;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            /**
             * One entry of linked_users: a nick_name paired with a source string. Entries keep
             * their list order, and nothing removes duplicates.
             */
            public class LinkedUsersBean {

                private String nick_name;
                private String source;

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }
            }

            /**
             * Wrapper with a single nested member. A further binding type would need its own field
             * and accessors here.
             */
            public class OpenAuthBindingBean {

                private FacebookBean facebook;

                public FacebookBean getFacebook() {
                    return facebook;
                }

                public void setFacebook(FacebookBean facebook) {
                    this.facebook = facebook;
                }

                /**
                 * Identifier and flag set for one binding: three id strings, a name and an email,
                 * and two booleans that read false when absent.
                 */
                public class FacebookBean {

                    private String email;
                    private String facebook_user_id;
                    private boolean is_auth_messaging;
                    private boolean is_notice_enabled;
                    private String name;
                    private String page_scoped_id;
                    private String ubia_user_id;

                    public String getEmail() {
                        return email;
                    }

                    public void setEmail(String email) {
                        this.email = email;
                    }

                    public String getFacebook_user_id() {
                        return facebook_user_id;
                    }

                    public void setFacebook_user_id(String facebook_user_id) {
                        this.facebook_user_id = facebook_user_id;
                    }

                    /**
                     * The accessor keeps the is_ prefix of the field and adds the boolean is
                     * prefix, which yields the name isIs_auth_messaging; the same pattern gives
                     * isIs_notice_enabled.
                     */
                    public boolean isIs_auth_messaging() {
                        return is_auth_messaging;
                    }

                    public void setIs_auth_messaging(boolean is_auth_messaging) {
                        this.is_auth_messaging = is_auth_messaging;
                    }

                    public boolean isIs_notice_enabled() {
                        return is_notice_enabled;
                    }

                    public void setIs_notice_enabled(boolean is_notice_enabled) {
                        this.is_notice_enabled = is_notice_enabled;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPage_scoped_id() {
                        return page_scoped_id;
                    }

                    public void setPage_scoped_id(String page_scoped_id) {
                        this.page_scoped_id = page_scoped_id;
                    }

                    public String getUbia_user_id() {
                        return ubia_user_id;
                    }

                    public void setUbia_user_id(String ubia_user_id) {
                        this.ubia_user_id = ubia_user_id;
                    }
                }
            }

            /**
             * Same key/secret pairs and flag as the AppConfigBean in LoginAuthJsonBean, plus the
             * two String fields declared below. The two classes are distinct types despite sharing
             * a simple name, so code that imports both must qualify one of them.
             */
            public class AppConfigBean {

                private boolean feature_show_tip_4g_charge;
                private CloudBean cloud;
                private TxBean tencent_cloud;

                private String facebook_binding_cmd;
                private String facebook_icamplus_profile_id;

                private AiBean  ai;

                public AiBean getAi() {
                    return ai;
                }

                public void setAi(AiBean ai) {
                    this.ai = ai;
                }

                public String getFacebook_binding_cmd() {
                    return facebook_binding_cmd;
                }

                public void setFacebook_binding_cmd(String facebook_binding_cmd) {
                    this.facebook_binding_cmd = facebook_binding_cmd;
                }

                public String getFacebook_icamplus_profile_id() {
                    return facebook_icamplus_profile_id;
                }

                public void setFacebook_icamplus_profile_id(String facebook_icamplus_profile_id) {
                    this.facebook_icamplus_profile_id = facebook_icamplus_profile_id;
                }

                public boolean isFeature_show_tip_4g_charge() {
                    return feature_show_tip_4g_charge;
                }

                public void setFeature_show_tip_4g_charge(boolean feature_show_tip_4g_charge) {
                    this.feature_show_tip_4g_charge = feature_show_tip_4g_charge;
                }

                public CloudBean getCloud() {
                    return cloud;
                }

                public void setCloud(CloudBean cloud) {
                    this.cloud = cloud;
                }

                public TxBean getTencent_cloud() {
                    return tencent_cloud;
                }

                public void setTencent_cloud(TxBean tencent_cloud) {
                    this.tencent_cloud = tencent_cloud;
                }

                public class CloudBean {

                    private String key;
                    private String secret;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getSecret() {
                        return secret;
                    }

                    public void setSecret(String secret) {
                        this.secret = secret;
                    }
                }public class TxBean {

                    /**
                     * key and secret are public, so they can also be read or replaced without
                     * going through the accessors below.
                     */
                    public String key;
                    public String secret;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getSecret() {
                        return secret;
                    }

                    public void setSecret(String secret) {
                        this.secret = secret;
                    }
                }

                public class AiBean {

                    private String key;
                    private String secret;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getSecret() {
                        return secret;
                    }

                    public void setSecret(String secret) {
                        this.secret = secret;
                    }
                }
            }
            /**
             * Five int settings and a display name. Each int reads 0 when never set, so a stored 0
             * cannot be told apart from an absent value.
             */
            public class ExtraBean {

                private int default_clarity;
                private String display_name;
                private int live_slient;
                private int notice_ring;
                private int notice_shock;
                private int play_back_slient;

                public int getDefault_clarity() {
                    return default_clarity;
                }

                public void setDefault_clarity(int default_clarity) {
                    this.default_clarity = default_clarity;
                }

                public String getDisplay_name() {
                    return display_name;
                }

                public void setDisplay_name(String display_name) {
                    this.display_name = display_name;
                }

                public int getLive_slient() {
                    return live_slient;
                }

                public void setLive_slient(int live_slient) {
                    this.live_slient = live_slient;
                }

                public int getNotice_ring() {
                    return notice_ring;
                }

                public void setNotice_ring(int notice_ring) {
                    this.notice_ring = notice_ring;
                }

                public int getNotice_shock() {
                    return notice_shock;
                }

                public void setNotice_shock(int notice_shock) {
                    this.notice_shock = notice_shock;
                }

                public int getPlay_back_slient() {
                    return play_back_slient;
                }

                public void setPlay_back_slient(int play_back_slient) {
                    this.play_back_slient = play_back_slient;
                }
            }

        }
    }
}
