/*
 * Describes a device-service request and its reply as nested data types with only field access.
 * Request carries device_uid, service_ident and token; the outer object is the reply, holding
 * code, msg and a Data with a total and a list of SList entries. Each SList carries an id, name,
 * uid, bind_times and a Service, which holds three blocks, Alexa, FacedID and UCloud, the last
 * with a list of AutoSubscribeBean entries. All nested types are non-static inner classes, and all
 * but Request implement Serializable.
 */
package cn.sylato.bean.json;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape, and changing its
 * members can make previously serialized instances unreadable.
 */
public class DeviceServiceJsonBean implements Serializable
{

    /**
     * Not Serializable, unlike every other type here, so it cannot be written with Java
     * serialization; as an inner class it is created from a reply instance, as in reply.new
     * Request().
     */
    public class Request
    {

        public String getDevice_uid()
        {
            return device_uid;
        }

        public String getService_ident()
        {
            return service_ident;
        }

        public String getToken()
        {
            return token;
        }

        public void setDevice_uid(String device_uid)
        {
            this.device_uid = device_uid;
        }

        public void setService_ident(String service_ident)
        {
            this.service_ident = service_ident;
        }

        public void setToken(String token)
        {
            this.token = token;
        }

        String device_uid;
        String service_ident;
        String token;
    }

    public int getCode()
    {
        return code;
    }

    public Data getData()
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

    public void setData(Data data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    /**
     * code defaults to 0 while data and msg default to null, so getData() must be null-checked
     * before reaching the list.
     */
    int code;
    Data data;
    String msg;

    /**
     * As an inner class, each Data holds a reference to its enclosing DeviceServiceJsonBean, and
     * Java serialization writes that enclosing object as well; it succeeds because the enclosing
     * type is also Serializable.
     */
    public class Data implements Serializable
    {
        public List<SList> getList()
        {
            return list;
        }

        public int getTotal()
        {
            return total;
        }

        public void setList(List<SList> list)
        {
            this.list = list;
        }

        public void setTotal(int total)
        {
            this.total = total;
        }

        /**
         * total is a separate int from list, and nothing keeps total equal to list.size(); list
         * starts null until set.
         */
        List<SList> list;
        int total;

        /**
         * Each entry holds a reference to its enclosing Data, so serializing a single SList also
         * serializes that whole Data and its reply.
         */
        public class SList implements Serializable
        {
            public int getBind_times()
            {
                return bind_times;
            }

            public int getId()
            {
                return id;
            }

            public String getName()
            {
                return name;
            }

            /**
             * The accessor pair is named Service but reads and writes the field services, so
             * anything that maps by field name, such as reflection-based JSON binding, sees the
             * name services.
             */
            public Service getService()
            {
                return services;
            }

            public String getUid()
            {
                return uid;
            }

            public void setBind_times(int bind_times)
            {
                this.bind_times = bind_times;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            public void setService(Service services)
            {
                this.services = services;
            }

            public void setUid(String uid)
            {
                this.uid = uid;
            }

            int bind_times;
            int id;
            String name;
            Service services;
            String uid;

            public class Service implements Serializable
            {
                /**
                 * Inside Service, the simple name Alexa in an expression means the field, so this
                 * returns the field's value, while in the return type the same name means the
                 * nested class.
                 */
                public Alexa getAlexa()
                {
                    return Alexa;
                }

                public FacedID getFaceID()
                {
                    return FaceID;
                }

                public UCloud getUcloud()
                {
                    return Ucloud;
                }

                public void setAlexa(Alexa alexa)
                {
                    Alexa = alexa;
                }

                public void setFaceID(FacedID id)
                {
                    FaceID = id;
                }

                public void setUcloud(UCloud cloud)
                {
                    Ucloud = cloud;
                }

                /**
                 * The field Alexa has the same name as its nested type, and where a simple name
                 * could mean either, Java picks the field, so such a spot needs the qualified
                 * Service.Alexa to name the type; FaceID and Ucloud differ from FacedID and UCloud
                 * and do not clash.
                 */
                Alexa Alexa;
                FacedID FaceID;
                UCloud Ucloud;

                /**
                 * Alexa, UCloud and FacedID each declare the same six strings but share no
                 * supertype, so a change to those fields in one class has to be repeated by hand
                 * in the other two.
                 */
                public class Alexa implements Serializable
                {
                    public String getNote()
                    {
                        return note;
                    }

                    public String getService_end()
                    {
                        return service_end;
                    }

                    public String getService_ident()
                    {
                        return service_ident;
                    }

                    public String getService_package()
                    {
                        return service_package;
                    }

                    public String getService_start()
                    {
                        return service_start;
                    }

                    public String getStatus()
                    {
                        return status;
                    }

                    public void setNote(String note)
                    {
                        this.note = note;
                    }

                    public void setService_end(String service_end)
                    {
                        this.service_end = service_end;
                    }

                    public void setService_ident(String service_ident)
                    {
                        this.service_ident = service_ident;
                    }

                    public void setService_package(String service_package)
                    {
                        this.service_package = service_package;
                    }

                    public void setService_start(String service_start)
                    {
                        this.service_start = service_start;
                    }

                    public void setStatus(String status)
                    {
                        this.status = status;
                    }

                    /**
                     * All six start null and are stored as given; service_start and service_end
                     * are kept as text, so comparing them needs parsing by the caller.
                     */
                    String note;
                    String service_end;
                    String service_ident;
                    String service_package;
                    String service_start;
                    String status;
                }

                /**
                 * Adds an auto-subscribe flag and a list of AutoSubscribeBean entries to the six
                 * string fields it shares with Alexa and FacedID.
                 */
                public class UCloud implements Serializable
                {
                    public List<AutoSubscribeBean> getAuto_subscribe()
                    {
                        return auto_subscribe;
                    }

                    public String getNote()
                    {
                        return note;
                    }

                    public String getService_end()
                    {
                        return service_end;
                    }

                    public String getService_ident()
                    {
                        return service_ident;
                    }

                    public String getService_package()
                    {
                        return service_package;
                    }

                    public String getService_start()
                    {
                        return service_start;
                    }

                    public String getStatus()
                    {
                        return status;
                    }

                    /**
                     * The is prefix gives the name isIs_auto_subscribe; the flag starts false and
                     * nothing keeps it in agreement with the auto_subscribe list.
                     */
                    public boolean isIs_auto_subscribe()
                    {
                        return is_auto_subscribe;
                    }

                    public void setAuto_subscribe(List<AutoSubscribeBean> auto_subscribe)
                    {
                        this.auto_subscribe = auto_subscribe;
                    }

                    public void setIs_auto_subscribe(boolean is_auto_subscribe)
                    {
                        this.is_auto_subscribe = is_auto_subscribe;
                    }

                    public void setNote(String note)
                    {
                        this.note = note;
                    }

                    public void setService_end(String service_end)
                    {
                        this.service_end = service_end;
                    }

                    public void setService_ident(String service_ident)
                    {
                        this.service_ident = service_ident;
                    }

                    public void setService_package(String service_package)
                    {
                        this.service_package = service_package;
                    }

                    public void setService_start(String service_start)
                    {
                        this.service_start = service_start;
                    }

                    public void setStatus(String status)
                    {
                        this.status = status;
                    }

                    boolean is_auto_subscribe;
                    String note;
                    String service_end;
                    String service_ident;
                    String service_package;
                    String service_start;
                    String status;
                    /**
                     * Unlike every other field here, auto_subscribe is private, so even
                     * same-package code must go through the accessors; it starts null, not empty.
                     */
                    private List<AutoSubscribeBean> auto_subscribe;

                    /**
                     * Three inner-class levels deep, so an AutoSubscribeBean can only be created
                     * from a UCloud instance, as in ucloud.new AutoSubscribeBean().
                     */
                    public class AutoSubscribeBean implements Serializable
                    {
                        public String getChannel()
                        {
                            return channel;
                        }

                        public int getCycle_month()
                        {
                            return cycle_month;
                        }

                        public String getOrder_id()
                        {
                            return order_id;
                        }

                        public String getPay_id()
                        {
                            return pay_id;
                        }

                        public String getProduct_id()
                        {
                            return product_id;
                        }

                        public String getState()
                        {
                            return state;
                        }

                        public boolean isIs_owner()
                        {
                            return is_owner;
                        }

                        public void setChannel(String channel)
                        {
                            this.channel = channel;
                        }

                        public void setCycle_month(int cycle_month)
                        {
                            this.cycle_month = cycle_month;
                        }

                        public void setIs_owner(boolean is_owner)
                        {
                            this.is_owner = is_owner;
                        }

                        public void setOrder_id(String order_id)
                        {
                            this.order_id = order_id;
                        }

                        public void setPay_id(String pay_id)
                        {
                            this.pay_id = pay_id;
                        }

                        public void setProduct_id(String product_id)
                        {
                            this.product_id = product_id;
                        }

                        public void setState(String state)
                        {
                            this.state = state;
                        }

                        private String channel;
                        /**
                         * An int starting at 0; no range is enforced, so zero or negative months
                         * are stored as given.
                         */
                        private int cycle_month;
                        private boolean is_owner;
                        private String order_id;
                        private String pay_id;
                        /**
                         * product_id is a String here, while DList in DeviceListJsonBean stores
                         * product_id as an int, so values do not move between them without
                         * conversion.
                         */
                        private String product_id;
                        private String state;
                    }
                }

                /**
                 * Holds the same six strings as Alexa and nothing more; the Service field that
                 * refers to it is named FaceID, not FacedID.
                 */
                public class FacedID implements Serializable
                {
                    public String getNote()
                    {
                        return note;
                    }

                    public String getService_end()
                    {
                        return service_end;
                    }

                    public String getService_ident()
                    {
                        return service_ident;
                    }

                    public String getService_package()
                    {
                        return service_package;
                    }

                    public String getService_start()
                    {
                        return service_start;
                    }

                    public String getStatus()
                    {
                        return status;
                    }

                    public void setNote(String note)
                    {
                        this.note = note;
                    }

                    public void setService_end(String service_end)
                    {
                        this.service_end = service_end;
                    }

                    public void setService_ident(String service_ident)
                    {
                        this.service_ident = service_ident;
                    }

                    public void setService_package(String service_package)
                    {
                        this.service_package = service_package;
                    }

                    public void setService_start(String service_start)
                    {
                        this.service_start = service_start;
                    }

                    public void setStatus(String status)
                    {
                        this.status = status;
                    }

                    String note;
                    String service_end;
                    String service_ident;
                    String service_package;
                    String service_start;
                    String status;
                }
            }
        }
    }
}
