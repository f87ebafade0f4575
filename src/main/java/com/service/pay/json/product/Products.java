/*
 * Holds one product's prices in CNY and USD, each with an upgrade variant, plus its identifiers
 * and a day count, as a serializable bean whose fields are public and also reachable through
 * accessors.
 */
package com.service.pay.json.product;

import java.io.Serializable;

public class Products implements Serializable {
    public float amount_cny;
    public float amount_cny_upgrade;
    public float amount_usd;
    public float amount_usd_upgrade;
    public String id;
    public int pid;
    /**
     * Two accessor pairs, getDayNum/setDayNum and getDay_num/setDay_num, all read or write this
     * same field, and the day count is kept as a String.
     */
    public String day_num;
    public String sid;

    public float getAmount_cny() {
        return amount_cny;
    }

    public float getAmount_cny_upgrade() {
        return amount_cny_upgrade;
    }

    public float getAmount_usd() {
        return amount_usd;
    }

    public float getAmount_usd_upgrade() {
        return amount_usd_upgrade;
    }

    public String getDayNum() {
        return day_num;
    }

    public String getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public void setAmount_cny(float amount_cny) {
        this.amount_cny = amount_cny;
    }

    public void setAmount_cny_upgrade(float amount_cny_upgrade) {
        this.amount_cny_upgrade = amount_cny_upgrade;
    }

    public void setAmount_usd(float amount_usd) {
        this.amount_usd = amount_usd;
    }

    public void setAmount_usd_upgrade(float amount_usd_upgrade) {
        this.amount_usd_upgrade = amount_usd_upgrade;
    }

    public void setDayNum(String day_num) {
        this.day_num = day_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Returns the same field as getDayNum, so either getter sees a value stored by setDayNum or by
     * setDay_num.
     */
    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
