/*
 * Models a device-list exchange as nested data types. The outer object holds clear_cloud, token
 * and uid; DeviceList holds page, token and type; its Result holds code, msg and a DData, which
 * holds a Count, a list of DList entries and a list of FirmwareVer entries. Every nested type is a
 * non-static inner class, so each instance can only be created through an instance of its
 * enclosing type and keeps a reference to it. Only getModel_num and getStatus in DList change what
 * they return; every other accessor passes its field straight through.
 */
package cn.sylato.bean.json;

import cn.sylato.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceListJsonBean
{
    public int getClear_cloud()
    {
        return clear_cloud;
    }

    public String getToken()
    {
        return token;
    }

    public String getUid()
    {
        return uid;
    }

    public void setClear_cloud(int clear_cloud)
    {
        this.clear_cloud = clear_cloud;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    /**
     * Package-private, so same-package classes can bypass the setters; clear_cloud starts at 0 and
     * the two strings start null, and nothing checks any value stored.
     */
    int clear_cloud;
    String token;
    String uid;

    /**
     * Inner class of DeviceListJsonBean: outside code builds one as bean.new DeviceList(), and its
     * token is a separate field from the outer token, so setting one leaves the other unchanged.
     */
    public class DeviceList
    {
        public int getPage()
        {
            return page;
        }

        public String getToken()
        {
            return token;
        }

        public int getType()
        {
            return type;
        }

        public void setPage(int page)
        {
            this.page = page;
        }

        public void setToken(String token)
        {
            this.token = token;
        }

        public void setType(int type)
        {
            this.type = type;
        }

        /**
         * page and type are ints that start at 0; no range is enforced, so zero or negative pages
         * are stored exactly as given.
         */
        int page;
        String token;
        int type;

        /**
         * Result sits two levels deep, so constructing it needs a DeviceList instance, as in
         * list.new Result(), which in turn needs a DeviceListJsonBean.
         */
        public class Result
        {
            public int getCode()
            {
                return code;
            }

            public DData getData()
            {
                return data;
            }

            public String getMsg()
            {
                return msg;
            }

            public void setCode(int code)
            {
                this.code = code;
            }

            public void setData(DData data)
            {
                this.data = data;
            }

            public void setMsg(String msg)
            {
                this.msg = msg;
            }

            /**
             * code starts at 0 while data and msg start null, so a caller reading getData() before
             * it is set gets null and must check it before reaching Count or the lists.
             */
            int code;
            DData data;
            String msg;

            /**
             * Groups one Count with two lists; the setters store the given List objects themselves
             * and the getters hand back those same objects.
             */
            public class DData
            {
                public Count getCount()
                {
                    return count;
                }

                public List<DList> getList()
                {
                    return list;
                }

                /**
                 * Returns the very list the setter stored, or null if none was set, so a caller
                 * that adds to or removes from it changes this DData.
                 */
                public List<FirmwareVer> getﬁrmware_ver()
                {
                    return firmware_ver;
                }

                public void setCount(Count count)
                {
                    this.count = count;
                }

                public void setList(List<DList> list)
                {
                    this.list = list;
                }

                public void setﬁrmware_ver(List<FirmwareVer> firmware_ver)
                {
                    this.firmware_ver = firmware_ver;
                }

                /**
                 * All three start null rather than as an empty Count or empty lists, so iterating
                 * list or firmware_ver needs a null check first.
                 */
                Count count;
                List<DList> list;
                List<FirmwareVer> firmware_ver;

                /**
                 * One device entry: most numbers are int, add_time is long, and several strings
                 * start as empty text instead of null when the object is constructed.
                 */
                public class DList
                {
                    public int getActive_utc()
                    {
                        return active_utc;
                    }

                    /**
                     * add_time is a long while active_utc and expire_utc are ints, so assigning
                     * add_time to either of them needs a narrowing cast.
                     */
                    public long getAdd_time()
                    {
                        return add_time;
                    }

                    public int getAlexa_status()
                    {
                        return alexa_status;
                    }

                    public int getBattery()
                    {
                        return battery;
                    }

                    public boolean getBattery_flag()
                    {
                        return battery_flag;
                    }

                    public String getBelong()
                    {
                        return belong;
                    }

                    public String getCam_pwd()
                    {
                        return cam_pwd;
                    }

                    public String getCam_user()
                    {
                        return cam_user;
                    }

                    public int getCloud()
                    {
                        return cloud;
                    }

                    public int getDev_func()
                    {
                        return dev_func;
                    }

                    /**
                     * device_uid and icc_id both start as "" on construction, so before any set
                     * they compare equal to an empty string rather than being null.
                     */
                    public String getDevice_uid()
                    {
                        return device_uid;
                    }

                    public int getEnable_dst()
                    {
                        return enable_dst;
                    }

                    public int getExpire_utc()
                    {
                        return expire_utc;
                    }

                    /**
                     * family is an int here, while DeviceEditBean stores family as a String, so
                     * moving a value between the two needs an explicit conversion.
                     */
                    public int getFamily()
                    {
                        return family;
                    }

                    public int getFree_service()
                    {
                        return free_service;
                    }

                    public String getIcc_id()
                    {
                        return icc_id;
                    }

                    public int getId()
                    {
                        return id;
                    }

                    public boolean isIsimport()
                    {
                        return isimport;
                    }

                    public String getLocation()
                    {
                        return location;
                    }

                    /**
                     * Returns "0" whenever StringUtils.isEmpty reports model_num empty and the
                     * stored text otherwise, so a value such as "A1" comes back unchanged; the
                     * field itself still holds whatever the setter stored.
                     */
                    public String getModel_num()
                    {
                        return StringUtils.isEmpty(model_num) ? "0" : model_num;
                    }

                    public String getName()
                    {
                        return name;
                    }

                    public int getNotice()
                    {
                        return notice;
                    }

                    public int getOur_sim()
                    {
                        return our_sim;
                    }

                    public int getOwner()
                    {
                        return owner;
                    }

                    public String getPermissions()
                    {
                        return permissions;
                    }

                    public int getProduct_id()
                    {
                        return product_id;
                    }

                    public String getRole_name()
                    {
                        return role_name;
                    }

                    public int getSignal()
                    {
                        return signal;
                    }

                    public String getSim_disable_reason()
                    {
                        return sim_disable_reason;
                    }

                    /**
                     * Same fallback as getModel_num: status comes back as "0" when
                     * StringUtils.isEmpty reports it empty, so a check for "0" also matches that
                     * case.
                     */
                    public String getStatus()
                    {
                        return StringUtils.isEmpty(status) ? "0" : status;
                    }

                    public int getTicket_service()
                    {
                        return ticket_service;
                    }

                    /**
                     * Returned as an int, whereas DeviceEditBean carries time_diff as a String, so
                     * the two are not interchangeable without parsing or formatting.
                     */
                    public int getTime_diff()
                    {
                        return time_diff;
                    }

                    public String getTraffic_end()
                    {
                        return traffic_end;
                    }

                    public String getTraffic_remain()
                    {
                        return traffic_remain;
                    }

                    public int getType()
                    {
                        return type;
                    }

                    public String getWork_mode_cur()
                    {
                        return work_mode_cur;
                    }

                    public String getWork_mode_new()
                    {
                        return work_mode_new;
                    }

                    public int getZone_id()
                    {
                        return zone_id;
                    }

                    public void setActive_utc(int active_utc)
                    {
                        this.active_utc = active_utc;
                    }

                    public void setAdd_time(long add_time)
                    {
                        this.add_time = add_time;
                    }

                    public void setAlexa_status(int alexa_status)
                    {
                        this.alexa_status = alexa_status;
                    }

                    public void setBattery(int battery)
                    {
                        this.battery = battery;
                    }

                    public void setBattery_flag(boolean battery_flag)
                    {
                        this.battery_flag = battery_flag;
                    }

                    public void setBelong(String belong)
                    {
                        this.belong = belong;
                    }

                    public void setCam_pwd(String cam_pwd)
                    {
                        this.cam_pwd = cam_pwd;
                    }

                    public void setCam_user(String cam_user)
                    {
                        this.cam_user = cam_user;
                    }

                    public void setCloud(int cloud)
                    {
                        this.cloud = cloud;
                    }

                    public void setDev_func(int dev_func)
                    {
                        this.dev_func = dev_func;
                    }

                    public void setDevice_uid(String device_uid)
                    {
                        this.device_uid = device_uid;
                    }

                    public void setEnable_dst(int enable_dst)
                    {
                        this.enable_dst = enable_dst;
                    }

                    public void setExpire_utc(int expire_utc)
                    {
                        this.expire_utc = expire_utc;
                    }

                    public void setFamily(int family)
                    {
                        this.family = family;
                    }

                    public void setFree_service(int free_service)
                    {
                        this.free_service = free_service;
                    }

                    public void setIcc_id(String icc_id)
                    {
                        this.icc_id = icc_id;
                    }

                    public void setId(int id)
                    {
                        this.id = id;
                    }

                    public void setIsimport(boolean isimport)
                    {
                        this.isimport = isimport;
                    }

                    public void setLocation(String location)
                    {
                        this.location = location;
                    }

                    public void setModel_num(String model_num)
                    {
                        this.model_num = model_num;
                    }

                    public void setName(String name)
                    {
                        this.name = name;
                    }

                    public void setNotice(int notice)
                    {
                        this.notice = notice;
                    }

                    public void setOur_sim(int our_sim)
                    {
                        this.our_sim = our_sim;
                    }

                    public void setOwner(int owner)
                    {
                        this.owner = owner;
                    }

                    public void setPermissions(String permissions)
                    {
                        this.permissions = permissions;
                    }

                    public void setProduct_id(int product_id)
                    {
                        this.product_id = product_id;
                    }

                    public void setRole_name(String role_name)
                    {
                        this.role_name = role_name;
                    }

                    public void setSignal(int signal)
                    {
                        this.signal = signal;
                    }

                    public void setSim_disable_reason(String sim_disable_reason)
                    {
                        this.sim_disable_reason = sim_disable_reason;
                    }

                    public void setStatus(String status)
                    {
                        this.status = status;
                    }

                    public void setTicket_service(int ticket_service)
                    {
                        this.ticket_service = ticket_service;
                    }

                    public void setTime_diff(int time_diff)
                    {
                        this.time_diff = time_diff;
                    }

                    public void setTraffic_end(String traffic_end)
                    {
                        this.traffic_end = traffic_end;
                    }

                    public void setTraffic_remain(String traffic_remain)
                    {
                        this.traffic_remain = traffic_remain;
                    }

                    public void setType(int type)
                    {
                        this.type = type;
                    }

                    public void setWork_mode_cur(String work_mode_cur)
                    {
                        this.work_mode_cur = work_mode_cur;
                    }

                    public void setWork_mode_new(String work_mode_new)
                    {
                        this.work_mode_new = work_mode_new;
                    }

                    public void setZone_id(int zone_id)
                    {
                        this.zone_id = zone_id;
                    }

                    /**
                     * Primitive fields start at 0 or false; location, model_num, permissions,
                     * sim_disable_reason, status, traffic_end, traffic_remain, work_mode_cur and
                     * work_mode_new have no initializer and start null.
                     */
                    int active_utc;
                    long add_time;
                    int alexa_status;
                    int battery;
                    boolean battery_flag;
                    /**
                     * The "" initializers on belong, cam_pwd, cam_user, device_uid, icc_id, name
                     * and role_name apply only when the constructor runs; a setter can still store
                     * null in any of them.
                     */
                    String belong = "";
                    String cam_pwd = "";
                    String cam_user = "";
                    int cloud;
                    int dev_func;
                    String device_uid = "";
                    int enable_dst;
                    int expire_utc;
                    int family;
                    int free_service;
                    String icc_id = "";
                    int id;
                    /**
                     * Binds the JSON key "import", a Java keyword, to isimport; without the
                     * annotation the key would follow the field name instead.
                     */
                    @SerializedName("import")
                    boolean isimport;
                    String location;
                    String model_num;
                    String name = "";
                    int notice;
                    int our_sim;
                    int owner;
                    String permissions;
                    int product_id;
                    String role_name = "";
                    int signal;
                    String sim_disable_reason;
                    String status;
                    int ticket_service;
                    int time_diff;
                    String traffic_end;
                    String traffic_remain;
                    int type;
                    String work_mode_cur;
                    String work_mode_new;
                    int zone_id;
                }

                /**
                 * Four ints, all 0 until set; nothing ties page, page_num, pages and total
                 * together, so the class never checks that page lies within pages or that total
                 * matches the list size.
                 */
                public class Count
                {
                    public int getPage()
                    {
                        return page;
                    }

                    public int getPage_num()
                    {
                        return page_num;
                    }

                    public int getPages()
                    {
                        return pages;
                    }

                    public int getTotal()
                    {
                        return total;
                    }

                    public void setPage(int page)
                    {
                        this.page = page;
                    }

                    public void setPage_num(int page_num)
                    {
                        this.page_num = page_num;
                    }

                    public void setPages(int pages)
                    {
                        this.pages = pages;
                    }

                    public void setTotal(int total)
                    {
                        this.total = total;
                    }

                    int page;
                    int page_num;
                    int pages;
                    int total;
                }

                /**
                 * Pairs a model_num with a version string; unlike DList, its getter applies no
                 * fallback to either field.
                 */
                public class FirmwareVer
                {
                    public String getModel_num()
                    {
                        return model_num;
                    }

                    public String getVersion()
                    {
                        return version;
                    }

                    public void setModel_num(String model_num)
                    {
                        this.model_num = model_num;
                    }

                    public void setVersion(String version)
                    {
                        this.version = version;
                    }

                    /**
                     * model_num starts as "0" only on construction; getModel_num returns the
                     * stored value as is, so a later setModel_num(null) or setModel_num("") comes
                     * back unchanged, unlike DList.getModel_num, which substitutes "0" for values
                     * StringUtils.isEmpty reports empty.
                     */
                    String model_num = "0";
                    String version;
                }
            }
        }
    }
}
