package com.service.pay.json;

import java.io.Serializable;

/**
 * The payload object an order carries in its reply. Order and OrderList only hold it; nothing
 * reads its content.
 */
public class Payload implements Serializable {
}
