package com.service.pay.json.product;

import java.io.Serializable;

/**
 * The upgrade offer in a service list reply. The screens keep it but read nothing from it.
 */
public class Upgrade implements Serializable {
}
