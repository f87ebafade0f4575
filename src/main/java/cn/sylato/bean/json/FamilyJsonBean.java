/*
 * Defines two calls: Family, filled field by field through setters to add or edit one place, and
 * FamilyList, which holds only a token. Each has its own inner Result: the add or edit reply gives
 * back an id and a zoneId, and the list reply a List of Data with the full address. All are inner
 * classes, so they are built from an instance, as in outer.new Family().
 */
package cn.sylato.bean.json;

import java.util.List;

/**
 * Bodies of the place (family) calls: add or edit one place, list them all.
 */
public class FamilyJsonBean {

    public class Family {
        String token;
        /**
         * type and id start at 0 and keep whatever is set; nothing here relates one to the other.
         */
        int type;
        int id;
        String name;
        String country_code;
        String province;
        String city;
        /**
         * The request names the address fields addr1 and addr2, while the list reply names them
         * addr_1 and addr_2; these are separate fields and do not map onto each other by
         * themselves.
         */
        String addr1;
        String addr2;
        String zip_code;

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAddr1(String addr1) {
            this.addr1 = addr1;
        }

        public void setAddr2(String addr2) {
            this.addr2 = addr2;
        }

        public void setZip_code(String zip_code) {
            this.zip_code = zip_code;
        }

        public class Result {
            int code;
            String msg;
            Data data;

            public int getCode() {
                return code;
            }

            public String getMsg() {
                return msg;
            }

            public Data getData() {
                return data;
            }

            public class Data {
                int id;
                /**
                 * zoneId is camel case here, while the list reply holds zone_id; both are ints
                 * that read 0 when not filled.
                 */
                int zoneId;

                public int getId() {
                    return id;
                }

                public int getZoneId() {
                    return zoneId;
                }
            }
        }
    }

    public class FamilyList {
        String token;

        public void setToken(String token) {
            this.token = token;
        }

        public class Result {
            int code;
            String msg;
            /**
             * getData returns the list as held: the same list this Result keeps, or null when it
             * was never filled.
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
                String name;
                String country_code;
                String province;
                String city;
                String addr_1;
                String addr_2;
                String zip_code;
                int zone_id;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCountry_code() {
                    return country_code;
                }

                public String getProvince() {
                    return province;
                }

                public String getCity() {
                    return city;
                }

                public String getAddr_1() {
                    return addr_1;
                }

                public String getAddr_2() {
                    return addr_2;
                }

                public String getZip_code() {
                    return zip_code;
                }

                public int getZone_id() {
                    return zone_id;
                }
            }
        }
    }
}
