/*
 * Has no fields of its own, only the nested Resp. Its ret_code is a String, and its item gives
 * file_url; item is null when not placed.
 */
package cn.sylato.bean.json.sobot;

/**
 * Reply of a ticket file upload: where the file is kept.
 */
public class UploadBean {

    public class Resp {
        String ret_code;
        ItemBean item;

        public String getRet_code() {
            return ret_code;
        }

        public ItemBean getItem() {
            return item;
        }

        public class ItemBean {
            String file_url;

            public String getFile_url() {
                return file_url;
            }
        }
    }
}
