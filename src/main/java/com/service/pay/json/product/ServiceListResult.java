/*
 * A reply-only class read through its getters. code and msg carry the server's status but have no
 * getters.
 */
package com.service.pay.json.product;

import java.io.Serializable;
import java.util.List;

/**
 * The service_list reply: the services on offer, the free-service text (null when none), the
 * device's current cloud plan (1 or 2) and the upgrade offer.
 */
public class ServiceListResult implements Serializable {

    int code;
    String msg;
    String free_service;
    int current_cloud;
    Upgrade upgrade;
    List<ServiceList> service_list;

    public int getCurrent_cloud() {
        return current_cloud;
    }

    public String getFree_service() {
        return free_service;
    }

    public List<ServiceList> getService_list() {
        return service_list;
    }

    public Upgrade getUpgrade() {
        return upgrade;
    }
}
