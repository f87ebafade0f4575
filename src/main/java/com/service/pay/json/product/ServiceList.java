/*
 * One class serves both directions. The caller sets token, uid and lang to ask for the list, and
 * the services in the reply are read through the getters. name, desc, ident and products have both
 * setters and getters.
 */
package com.service.pay.json.product;

import java.io.Serializable;
import java.util.List;

/**
 * Both the service list request (token, uid, lang) and one service of the reply (name, desc,
 * ident and its products). Field names match the JSON keys.
 */
public class ServiceList implements Serializable {

    /**
     * Request-only fields: they are set and sent, but no getter reads them back.
     */
    String token;
    String uid;
    String lang;
    String name;
    String desc;
    String ident;
    List<Products> products;

    public String getDesc() {
        return desc;
    }

    public String getIdent() {
        return ident;
    }

    public String getName() {
        return name;
    }

    public List<Products> getProducts() {
        return products;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
