/*
 * Plain data holder with no logic: the outer object carries a device's device_uid, name, family,
 * location, icc_id, login_id and login_pwd, token, time_diff and the enable_dst flag, and the
 * nested Result with its DataBean carries a code, a msg, the device and ICC identifiers and an
 * import flag. Every accessor reads or writes one field with no checks or defaults, so any value,
 * including null, is stored and returned as given.
 */
package cn.sylato.bean.json;

import com.google.gson.annotations.SerializedName;

public class DeviceEditBean
{

    public String getDevice_uid()
    {
        return device_uid;
    }

    public int getEnable_dst()
    {
        return enable_dst;
    }

    public String getFamily()
    {
        return family;
    }

    public String getIcc_id()
    {
        return icc_id;
    }

    public String getLocation()
    {
        return location;
    }

    public String getLogin_id()
    {
        return login_id;
    }

    public String getLogin_pwd()
    {
        return login_pwd;
    }

    public String getName()
    {
        return name;
    }

    public String getTime_diff()
    {
        return time_diff;
    }

    public String getToken()
    {
        return token;
    }

    public void setDevice_uid(String device_uid)
    {
        this.device_uid = device_uid;
    }

    public void setEnable_dst(int enable_dst)
    {
        this.enable_dst = enable_dst;
    }

    public void setFamily(String family)
    {
        this.family = family;
    }

    public void setIcc_id(String icc_id)
    {
        this.icc_id = icc_id;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setLogin_id(String login_id)
    {
        this.login_id = login_id;
    }

    public void setLogin_pwd(String login_pwd)
    {
        this.login_pwd = login_pwd;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTime_diff(String time_diff)
    {
        this.time_diff = time_diff;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    /**
     * Package-private, so other classes in cn.sylato.bean.json can read and write these fields
     * without the accessors; enable_dst reads 0 until set and every string reads null.
     */
    String device_uid;
    int enable_dst;
    String family;
    String icc_id;
    String location;
    String login_id;
    String login_pwd;
    String name;
    String time_diff;
    String token;

    /**
     * Non-static inner class, so code outside it must create a Result through an existing
     * DeviceEditBean, as in edit.new Result(), and each Result keeps a reference to that outer
     * object.
     */
    public class Result
    {
        public int getCode()
        {
            return code;
        }

        public DataBean getData()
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

        public void setData(DataBean data)
        {
            this.data = data;
        }

        public void setMsg(String msg)
        {
            this.msg = msg;
        }

        private int code;
        private DataBean data;
        private String msg;

        /**
         * DataBean is an inner class of Result, so creating one takes a Result instance, which in
         * turn takes a DeviceEditBean.
         */
        public class DataBean
        {
            public String getDevice_uid()
            {
                return device_uid;
            }

            public String getIcc_id()
            {
                return icc_id;
            }

            public boolean isImportX()
            {
                return importX;
            }

            public void setDevice_uid(String device_uid)
            {
                this.device_uid = device_uid;
            }

            public void setIcc_id(String icc_id)
            {
                this.icc_id = icc_id;
            }

            public void setImportX(boolean importX)
            {
                this.importX = importX;
            }

            private String device_uid;
            private String icc_id;
            /**
             * Java forbids a field named import, so the annotation binds the JSON key "import" to
             * importX; renaming the field keeps the key, but dropping the annotation would change
             * the key to importX.
             */
            @SerializedName("import")
            private boolean importX;
        }
    }
}
