package com.service.pay.json;

import java.io.Serializable;

/**
 * The body posted to alipayVerify; PayManager.verifyOrder passes it through unchanged.
 */
public class PayloadResult implements Serializable {
}
