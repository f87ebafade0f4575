/*
 * Ticket request: eight fields set one by one, with extend_fields a list of id and value pairs.
 * Nothing is read back, and unset strings stay null.
 */
package cn.sylato.bean.json.sobot;

import java.util.List;

/**
 * Body of a support ticket: title, content, uploaded files and the extra fields.
 */
public class TicketBean {
    String companyid;
    String partnerid;
    String ticket_title;
    String ticket_content;
    String ticket_typeid;
    String ticket_from;
    /**
     * file_str is a single string set as given.
     */
    String file_str;
    List<ExtendFieldsBean> extend_fields;

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setTicket_title(String ticket_title) {
        this.ticket_title = ticket_title;
    }

    public void setTicket_content(String ticket_content) {
        this.ticket_content = ticket_content;
    }

    public void setTicket_typeid(String ticket_typeid) {
        this.ticket_typeid = ticket_typeid;
    }

    public void setTicket_from(String ticket_from) {
        this.ticket_from = ticket_from;
    }

    public void setFile_str(String file_str) {
        this.file_str = file_str;
    }

    /**
     * setExtend_fields keeps the caller's list itself, and null is kept as null.
     */
    public void setExtend_fields(List<ExtendFieldsBean> extend_fields) {
        this.extend_fields = extend_fields;
    }

    /**
     * Unlike the other nested beans, ExtendFieldsBean is static. An entry is made with new
     * TicketBean.ExtendFieldsBean() and holds no TicketBean.
     */
    public static class ExtendFieldsBean {
        String fieldid;
        String field_value;

        public void setFieldid(String fieldid) {
            this.fieldid = fieldid;
        }

        public void setField_value(String field_value) {
            this.field_value = field_value;
        }
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }
}
