/*
 * Holds an icc_id/token pair at the top level and a nested Resp/DataBean that describes a data
 * package. The package has activation and expiry times as strings, float amounts for data left,
 * total and used, state and supplier codes, a package URL and an unlimited-data flag. The class
 * imports Gson's SerializedName, and Gson binds fields by name, so each field name is its JSON key
 * unless annotated. Nothing here computes anything: data_left, data_total and data_used are stored
 * independently, with no check that left plus used equals total.
 */
package cn.sylato.bean.json;

import com.google.gson.annotations.SerializedName;

public class Card4GInfo {
    private String  icc_id;
    private String  token;

    public String getIcc_id() {
        return icc_id;
    }

    public String getToken() {
        return token;
    }

    public void setIcc_id(String  icc_id) {
        this.icc_id = icc_id;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public class Resp{

        private int code;
        private DataBean data;
        private String msg;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public class DataBean{
            private String activated_at;// 流量包激活时间
            private String batch;
            /**
             * Floats hold about seven significant digits, so very large amounts lose precision in
             * their low digits; the three amounts are stored as received.
             */
            private float data_left;
            private float data_total;
            private float data_used;
            private String expired_at;// 	流量包过期时间
            /**
             * import is a Java keyword, so the field is named importX and the annotation makes
             * Gson read and write it under the key import. Renaming the field is therefore
             * harmless, but dropping the annotation would change the key to importX.
             */
            @SerializedName("import")
            private boolean importX;
            private String operator;
            /**
             * state and supplier are raw int codes; no meaning is assigned here, and an absent
             * value reads as 0.
             */
            private int state;
            private int supplier;
            private String package_url;// 流量包链接
            /**
             * Unlike its neighbours this field is package-private, so classes in
             * cn.sylato.bean.json can read it directly as well as through isFlow_unlimit.
             */
            boolean flow_unlimit;// 流量不限量
            private String icc_id;

            public String getActivated_at() {
                return activated_at;
            }

            public String getBatch() {
                return batch;
            }

            public float getData_left() {
                return data_left;
            }

            public float getData_total() {
                return data_total;
            }

            public float getData_used() {
                return data_used;
            }

            public String getExpired_at() {
                return expired_at;
            }

            public String getIcc_id() {
                return icc_id;
            }

            public String getOperator() {
                return operator;
            }

            public String getPackage_url() {
                return package_url;
            }

            public int getState() {
                return state;
            }

            public int getSupplier() {
                return supplier;
            }

            public boolean isFlow_unlimit() {
                return flow_unlimit;
            }

            public boolean isImportX() {
                return importX;
            }

            public void setActivated_at(String activated_at) {
                this.activated_at = activated_at;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public void setData_left(float data_left) {
                this.data_left = data_left;
            }

            public void setData_total(float data_total) {
                this.data_total = data_total;
            }

            public void setData_used(float data_used) {
                this.data_used = data_used;
            }

            public void setExpired_at(String expired_at) {
                this.expired_at = expired_at;
            }

            public void setFlow_unlimit(boolean flow_unlimit) {
                this.flow_unlimit = flow_unlimit;
            }

            public void setIcc_id(String icc_id) {
                this.icc_id = icc_id;
            }

            public void setImportX(boolean importX) {
                this.importX = importX;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public void setPackage_url(String package_url) {
                this.package_url = package_url;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setSupplier(int supplier) {
                this.supplier = supplier;
            }
        }
    }
}
