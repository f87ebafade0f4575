/*
 * Groups shapes around a list of stored records. DeleteCloud holds a bucket, device uid, token,
 * type and arrays of ids, times and uuids. CloudList holds query inputs (device uids, page,
 * timestamps, time-zone settings, token) and nests Result, whose Data carries the paging Count and
 * a list of DataList entries. Each DataList entry can carry an AiResultBean holding a BirdTypeBean
 * with a name and a link. The outer class has no fields or methods of its own. Every nested class
 * is inner, so direct construction needs an enclosing instance, e.g. bean.new CloudList().
 */
package cn.sylato.bean.json;

import java.io.Serializable;
import java.util.List;

public class CloudSaveListJsonBean {


    /**
     * Arrays are stored and returned by reference, so a caller that edits an array after setId,
     * setTime or setUuid changes this object too. Nothing checks that the three arrays have
     * matching lengths.
     */
    public class DeleteCloud {
        String bucket_name;
        String device_uid;
        int[] id;
        int[] time;
        String token;
        /**
         * type is an int code whose meaning is set by the code that fills it; 0 is also the unset
         * value.
         */
        int type;
        String[] uuid;

        public String getBucket_name() {
            return bucket_name;
        }

        public String getDevice_uid() {
            return device_uid;
        }

        public int[] getId() {
            return id;
        }

        public int[] getTime() {
            return time;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public String[] getUuid() {
            return uuid;
        }

        public void setBucket_name(String bucket_name) {
            this.bucket_name = bucket_name;
        }

        public void setDevice_uid(String device_uid) {
            this.device_uid = device_uid;
        }

        public void setId(int[] id) {
            this.id = id;
        }

        public void setTime(int[] time) {
            this.time = time;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUuid(String[] uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Fields here are public as well as having accessors, so writes can bypass the setters; both
     * paths touch the same field.
     */
    public  class CloudList {
        public String[] device_uid;
        /**
         * page starts at Java's default 0 when never set; whatever numbering the receiver expects
         * must be set explicitly.
         */
        public int page;
        /**
         * summer_time and time_revised default to false and time_diff to 0. An instance left unset
         * therefore reports no offset and no daylight-saving flag.
         */
        public boolean summer_time;
        public int time_diff;
        public boolean time_revised;
        /**
         * Holds int timestamps; an int can represent values only up to 2147483647.
         */
        public int[]  timestamp;
        public String token;

        /**
         * Returns the stored array itself, not a copy.
         */
        public String[] getDevice_uid() {
            return device_uid;
        }

        public int getPage() {
            return page;
        }

        public int getTime_diff() {
            return time_diff;
        }

        public int[] getTimestamp() {
            return timestamp;
        }

        public String getToken() {
            return token;
        }

        public boolean isSummer_time() {
            return summer_time;
        }

        public boolean isTime_revised() {
            return time_revised;
        }

        public void setDevice_uid(String[] device_uid) {
            this.device_uid = device_uid;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSummer_time(boolean summer_time) {
            this.summer_time = summer_time;
        }

        public void setTime_diff(int time_diff) {
            this.time_diff = time_diff;
        }

        public void setTime_revised(boolean time_revised) {
            this.time_revised = time_revised;
        }

        public void setTimestamp(int[] timestamp) {
            this.timestamp = timestamp;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Result is nested inside CloudList, so each Result instance is tied to a CloudList
         * instance; Data and its types nest one level further each time.
         */
        public class Result {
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

            public class Data {
                int cloud;
                Count count;
                /**
                 * The field is called list, but its accessors are getDataList and setData. Code
                 * working by field name must use list, while Java callers use the accessor names.
                 */
                List<DataList> list;
                /**
                 * service defaults to false, and cloud and time_diff default to 0, when not set,
                 * so absent values cannot be told from explicit false or 0.
                 */
                boolean service;
                int time_diff;

                public int getCloud() {
                    return cloud;
                }

                public Count getCount() {
                    return count;
                }

                public List<DataList> getDataList() {
                    return list;
                }

                public int getTime_diff() {
                    return time_diff;
                }

                public boolean isService() {
                    return service;
                }

                public void setCloud(int cloud) {
                    this.cloud = cloud;
                }

                public void setCount(Count count) {
                    this.count = count;
                }

                public void setData(List<DataList> list) {
                    this.list = list;
                }

                public void setService(boolean service) {
                    this.service = service;
                }

                public void setTime_diff(int time_diff) {
                    this.time_diff = time_diff;
                }

                /**
                 * One entry of the list; event_time is the only long field, while id, cloud, cp
                 * and status are ints.
                 */
                public class DataList implements Serializable {
                    String bucket_name;
                    int cloud;
                    /**
                     * cp and cloud are plain int codes with no meaning assigned in this class.
                     */
                    int cp;
                    String device_uid;
                    String end_point;
                    /**
                     * A long keeps values beyond int range (over 2147483647), which the int
                     * timestamps in CloudList cannot.
                     */
                    long event_time;
                    int id;
                    String img;
                    String realname;
                    int status;
                    String type;
                    String uuid;
                    /**
                     * ai_flag and ai_flag_string are separate fields and neither is derived from
                     * the other here. A caller setting one must set the other itself if both are
                     * read.
                     */
                    private int ai_flag;
                    private String ai_flag_string;
                    /**
                     * Null when the entry has no AI result; callers should test it before reading
                     * bird_type.
                     */
                    private AiResultBean ai_result;

                    public int getAi_flag() {
                        return ai_flag;
                    }

                    public String getAi_flag_string() {
                        return ai_flag_string;
                    }

                    public AiResultBean getAi_result() {
                        return ai_result;
                    }

                    public String getBucket_name() {
                        return bucket_name;
                    }

                    public int getCloud() {
                        return cloud;
                    }

                    public int getCp() {
                        return cp;
                    }

                    public String getDevice_uid() {
                        return device_uid;
                    }

                    public String getEnd_point() {
                        return end_point;
                    }

                    public long getEvent_time() {
                        return event_time;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getImg() {
                        return img;
                    }

                    public String getRealname() {
                        return realname;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getUuid() {
                        return uuid;
                    }

                    public void setAi_flag(int ai_flag) {
                        this.ai_flag = ai_flag;
                    }

                    public void setAi_flag_string(String ai_flag_string) {
                        this.ai_flag_string = ai_flag_string;
                    }

                    public void setAi_result(AiResultBean ai_result) {
                        this.ai_result = ai_result;
                    }

                    public void setBucket_name(String bucket_name) {
                        this.bucket_name = bucket_name;
                    }

                    public void setCloud(int cloud) {
                        this.cloud = cloud;
                    }

                    public void setCp(int cp) {
                        this.cp = cp;
                    }

                    public void setDevice_uid(String device_uid) {
                        this.device_uid = device_uid;
                    }

                    public void setEnd_point(String end_point) {
                        this.end_point = end_point;
                    }

                    public void setEvent_time(long event_time) {
                        this.event_time = event_time;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }

                    public void setRealname(String realname) {
                        this.realname = realname;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }

                    public class AiResultBean implements Serializable {
                        /**
                         * bird_type is public, so it can be read or replaced without the
                         * accessors; like any unset reference it may be null.
                         */
                        public BirdTypeBean bird_type;

                        public BirdTypeBean getBird_type() {
                            return bird_type;
                        }

                        public void setBird_type(BirdTypeBean bird_type) {
                            this.bird_type = bird_type;
                        }

                        /**
                         * Nested six classes deep (CloudList, Result, Data, DataList,
                         * AiResultBean, then this), so constructing one by hand needs an instance
                         * of each enclosing class first.
                         */
                        public class BirdTypeBean implements Serializable {
                            private String name;
                            /**
                             * Stored as a plain string; nothing here checks that it forms a valid
                             * URL.
                             */
                            private String wiki_url;

                            public String getName() {
                                return name;
                            }

                            public String getWiki_url() {
                                return wiki_url;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public void setWiki_url(String wiki_url) {
                                this.wiki_url = wiki_url;
                            }
                        }
                    }

                }

                /**
                 * Paging figures are stored as given: page, page_num, pages and total are
                 * independent ints, and no code here derives one from another.
                 */
                public class Count {
                    int page;
                    int page_num;
                    int pages;
                    int total;

                    public int getPage() {
                        return page;
                    }

                    public int getPage_num() {
                        return page_num;
                    }

                    public int getPages() {
                        return pages;
                    }

                    public int getTotal() {
                        return total;
                    }

                    public void setPage(int page) {
                        this.page = page;
                    }

                    public void setPage_num(int page_num) {
                        this.page_num = page_num;
                    }

                    public void setPages(int pages) {
                        this.pages = pages;
                    }

                    public void setTotal(int total) {
                        this.total = total;
                    }
                }
            }
        }


    }

}
