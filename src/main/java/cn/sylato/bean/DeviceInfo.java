/*
 * Mutable holder for one device whose public fields the database, the server list and the device's
 * replies fill in directly; it is serializable so it can pass between screens. Only the
 * constructor's thirteen fields are set at creation. Everything else starts at Java's defaults,
 * except Status and iccid, which start as empty strings, evMode, which starts at 1, and function,
 * which starts as a fresh 32-slot array.
 */
package cn.sylato.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One camera or box as the app knows it: the stored record (DeviceDatabase), the server's list
 * entry and what the device reports after login.
 */
public class DeviceInfo implements Serializable {

    public long DBID;
    public String UUID;
    public String UID;
    public String nickName;
    public String viewAccount;
    public String viewPassword;
    /**
     * A string separate from the int status below; the two names differ only in case.
     */
    public String Status = "";
    public int eventNotification;
    public int channelIndex;
    /**
     * Transient, so it is left out of serialization and is null in a copy read back from a stream.
     */
    public transient Bitmap snapshot;
    public int owner;
    public String role_name;
    public String permissions;

    public String belong;
    public String location;
    public String iccid = "";
    public String mainiccid;
    public String subiccid;
    public String productId;
    public String firmwareVersion;
    public String lastVersion;
    public String simDisableReason;
    public String traffic_end;
    public String traffic_remain;
    public String ip;
    public String gateway;
    public String netmask;
    public String dns;
    public String mac;
    public String kuid;
    public String vendor;
    public String model;
    public String portaldefault;
    public String portalipaddr;

    public int status;
    public int type;
    public int zoneid;
    public int hardware_pkg;
    public int installmode;
    public int modelNum;
    public int familyId;
    public int notice;
    public int bind;
    public int dev_func;
    /**
     * Each instance gets its own 32-slot array, all zero until filled.
     */
    public int[] function = new int[32];
    public int uConWorkMode;
    public int uConWorkModeCur;
    public int uConWorkModeNew;
    public int alexaStatus;
    public int alexaSupport;
    public int alexaActivated;
    public int ourSim;
    public int timeDiff;
    public int enableDST;
    public int cloud;
    public int country;
    public int deviceType;
    public int workMode;
    public int pcb;
    public int reasoncode;
    public int serverrspcode;
    public int connect_count;
    public int device_connect_state;
    public int needDynamicInfoStatus;

    public int fwVer;
    public int fwVer4G;
    public int fullFwVer;
    public int lastFwVer;
    public int serverNewFwVer;
    public int mcuVer;
    public int wifiVersion;
    public int newMagic;
    public int vrexttype;

    public int ptz;
    public int timeline;
    public int long_power;
    public int noAI;
    public int no_cloud;
    public int noAuth4G;
    public int lock;
    public int lockStatus;
    public int lightmode;
    public int lightstatus;
    public int sleepMode;
    public int autoSleep;
    public int autoSleepTime;
    public int autoSleepTimeCount;
    public int flowAlart;
    public int audioVolume;
    public int defence;
    public int downloadSd;
    public int motion_sensitivity;
    public int reset;
    public int wifi;
    public int pir;
    public int plugOutDetect;
    public int speedLevel;
    /**
     * Starts at 1, unlike the other ints here, which start at 0.
     */
    public int evMode = 1;
    public int TfCardIn;
    public int battery;
    public int signal;
    public int localipaddr;

    public long active_utc;
    public long expire_utc;
    public long addTime;

    public boolean isImport;
    public boolean is4GDevice;
    public boolean isVRDevice;
    public boolean isPublic;
    public boolean isExpire;
    public boolean hasTicketService;
    public boolean battery_flag;
    public boolean ShowTipsForFormatSDCard;
    public boolean online;
    public boolean offline;
    public boolean lineing;

    public DeviceInfo() {
    }

    /**
     * Parameter order differs from field order: nickName comes before UID, so swapping the two
     * strings compiles but stores each in the other's place.
     */
    public DeviceInfo(long DBID, String UUID, String nickName, String UID, String viewAccount, String viewPassword,
                      String status, int eventNotification, int channelIndex, Bitmap snapshot, int owner,
                      String role_name, String permissions) {
        this.DBID = DBID;
        this.UUID = UUID;
        this.nickName = nickName;
        this.UID = UID;
        this.viewAccount = viewAccount;
        this.viewPassword = viewPassword;
        // The status argument fills the string Status, not the int status, and a null here
        // replaces the empty default.
        this.Status = status;
        this.eventNotification = eventNotification;
        this.channelIndex = channelIndex;
        this.snapshot = snapshot;
        this.owner = owner;
        this.role_name = role_name;
        this.permissions = permissions;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public void setDBID(long DBID) {
        this.DBID = DBID;
    }
}
