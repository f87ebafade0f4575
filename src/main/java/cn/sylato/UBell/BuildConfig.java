package cn.sylato.UBell;

public final class BuildConfig {
  /** Whether the lower case letter is included. */
  public static final boolean bAlowercaseletter = false;
  /** Whether upper case letter is included. */
  public static final boolean bAnuppercaseletter = false;
  /** Whether numbers are included. */
  public static final boolean bAnumber = false;
  /** Whether has 8 characters. */
  public static final boolean b8characters = true;
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.sylato.xega";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Xega";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1.3";
  public static final String build_date = "2303012338";
  public static final int APPID = 20;
  public static final String APPNAME = "xega";
  public static final String FACESECRET = "YOUR_FACE_SECRET";
  public static final String FACEUSERKEY = "YOUR_FACE_USER_KEY";
  public static final String HUAWEI_APPID = "YOUR_HUAWEI_APP_ID";
  public static final String Kefu_channel_cn = "";
  public static final String Kefu_channel_en = "4";
  public static final String Kefu_groupid = "YOUR_KEFU_GROUP_ID";
  public static final String Kefu_typeid = "YOUR_KEFU_TYPE_ID";
  public static final String MIPUSHID = "YOUR_MIPUSH_APP_ID";
  public static final String MIPUSHKEY = "YOUR_MIPUSH_APP_KEY";
  public static final String OPPOAPPKEY = "YOUR_OPPO_APP_KEY";
  public static final String OPPOSECRET = "YOUR_OPPO_APP_SECRET";
  public static final String OSSBUCKET = "xega";
  public static final String OSSICONBUCKET = "xega-us";
  public static final String WeiXinAPPID = "YOUR_WEIXIN_APP_ID";
  public static final String paypalClientidLive = "YOUR_PAYPAL_LIVE_CLIENT_ID";
  public static final String paypalClientidSendBox = "YOUR_PAYPAL_SANDBOX_CLIENT_ID";
}
