/*
 * Carries the calendar query as token, device uid, date and time_diff, and reads the reply back
 * through Result and its Data. date and days are strings, so comparing days needs parsing; getDays
 * returns the array itself, so changing an entry changes the held reply.
 */
package cn.sylato.bean.json;

/**
 * Body of the cloud calendar query: the days of a month that have recordings.
 */
public class CalendarJsonBean {
    int time_diff;
    String token;
    String device_uid;
    String date;

    public void setToken(String token) {
        this.token = token;
    }

    public void setDevice_uid(String device_uid) {
        this.device_uid = device_uid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public class Result {
        int code;
        Data data;

        public int getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }

        public class Data {
            String date;
            String[] days;

            public String getDate() {
                return date;
            }

            public String[] getDays() {
                return days;
            }
        }
    }

    public void setTime_diff(int time_diff) {
        this.time_diff = time_diff;
    }
}
