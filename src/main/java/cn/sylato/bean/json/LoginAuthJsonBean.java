/*
 * Plain data holders for an authenticated login exchange. The outer class carries the request
 * values: the aws_access_token string, app and device details, language and a list of push
 * registrations. The inner Resp tree mirrors the reply, with a code and msg around a DataBean that
 * holds session tokens, account identifiers and an AppConfigBean of key/secret pairs. None of the
 * types validates or transforms anything: each setter stores the reference it is given, null
 * included, and each getter hands that same reference back. Every nested type is a non-static
 * inner class, so creating one with new needs an instance of its enclosing class.
 */
package cn.sylato.bean.json;

import java.util.List;

/**
 * Request side of the exchange. device_type here is a String, while the request beans
 * LoginJsonBean and PushChannelBean declare it as int, so values cannot be moved between them
 * without a conversion such as String.valueOf.
 */
public class LoginAuthJsonBean {

    private String aws_access_token;
    private String source;
    private String app;
    private String app_version;
    private String brand;
    private String device_type;
    private String lang;
    /**
     * Push registrations travel as a list of PushBean channel/token pairs, rather than as the
     * separate hw_token and regid_* fields that LoginJsonBean and PushChannelBean use.
     */
    private List<PushBean> push;

    public String getAws_access_token() {
        return aws_access_token;
    }

    public void setAws_access_token(String aws_access_token) {
        this.aws_access_token = aws_access_token;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this bean.
     */
    public List<PushBean> getPush() {
        return push;
    }

    /**
     * Keeps the caller's list by reference; passing null leaves push null, and getPush then
     * returns null.
     */
    public void setPush(List<PushBean> push) {
        this.push = push;
    }

    /**
     * Reply envelope. code is an int, so a reply without it reads as 0 rather than null, while
     * data and msg stay null. Because Resp is an inner class, code that builds one by hand must
     * write outerBean.new Resp().
     */
    public class Resp {

        private int code;
        private DataBean data;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Reply payload, held as flat fields plus two nested objects, app_config and extra.
         * Nothing here checks that a field is present, so callers must null-check each String and
         * object before using it.
         */
        public class DataBean {

            private String uuid;
            /**
             * Token and Token_secret start with a capital letter, unlike the other fields, and
             * their accessors getToken and getToken_secret do not show that. Any mapping keyed on
             * field names must therefore match the capitalised spelling.
             */
            private String Token_secret;
            private String Token;
            private AppConfigBean app_config;
            private ExtraBean extra;
            private String kuid;
            private String lbs_code;
            private String login_node;
            /**
             * notice_type, prompt_unlinked_email_account and wechat_bind are primitives, so an
             * absent value reads as 0 or false; the String fields read as null instead.
             */
            private int notice_type;
            private boolean prompt_unlinked_email_account;
            private String union_id;
            private String user_email;
            private String user_name;
            private boolean wechat_bind;

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getToken_secret() {
                return Token_secret;
            }

            public void setToken_secret(String Token_secret) {
                this.Token_secret = Token_secret;
            }

            public String getToken() {
                return Token;
            }

            public void setToken(String Token) {
                this.Token = Token;
            }

            public AppConfigBean getApp_config() {
                return app_config;
            }

            public void setApp_config(AppConfigBean app_config) {
                this.app_config = app_config;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            public void setExtra(ExtraBean extra) {
                this.extra = extra;
            }

            public String getKuid() {
                return kuid;
            }

            public void setKuid(String kuid) {
                this.kuid = kuid;
            }

            public String getLbs_code() {
                return lbs_code;
            }

            public void setLbs_code(String lbs_code) {
                this.lbs_code = lbs_code;
            }

            public String getLogin_node() {
                return login_node;
            }

            public void setLogin_node(String login_node) {
                this.login_node = login_node;
            }

            public int getNotice_type() {
                return notice_type;
            }

            public void setNotice_type(int notice_type) {
                this.notice_type = notice_type;
            }

            public boolean isPrompt_unlinked_email_account() {
                return prompt_unlinked_email_account;
            }

            public void setPrompt_unlinked_email_account(boolean prompt_unlinked_email_account) {
                this.prompt_unlinked_email_account = prompt_unlinked_email_account;
            }

            public String getUnion_id() {
                return union_id;
            }

            public void setUnion_id(String union_id) {
                this.union_id = union_id;
            }

            public String getUser_email() {
                return user_email;
            }

            public void setUser_email(String user_email) {
                this.user_email = user_email;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public boolean isWechat_bind() {
                return wechat_bind;
            }

            public void setWechat_bind(boolean wechat_bind) {
                this.wechat_bind = wechat_bind;
            }

            /**
             * Holds three credential pairs (cloud, tencent_cloud and ai) plus one boolean flag.
             * Each pair is its own inner class with the same key/secret shape, so a CloudBean
             * cannot be stored in the ai field even though the data would match.
             */
            public class AppConfigBean {

                private boolean feature_show_tip_4g_charge;
                private CloudBean cloud;
                private TxBean tencent_cloud;
                private AiBean ai;

                public AiBean getAi() {
                    return ai;
                }

                public void setAi(AiBean ai) {
                    this.ai = ai;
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
                }

                public class TxBean {

                    /**
                     * Unlike CloudBean and AiBean, key and secret are public here, so callers can
                     * read or overwrite them directly as well as through the accessors.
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
            }

            public class ExtraBean {
            }
        }
    }

    /**
     * One channel/token entry of the push list. Nothing limits channel to a known set of values or
     * keeps entries unique, so duplicates are kept exactly as given.
     */
    public class PushBean {

        private String channel;
        private String token;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
