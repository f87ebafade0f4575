/*
 * Serializable holder for order info, order id and token.
 */
package cn.sylato.activity.mtool;

import java.io.Serializable;

public class PaySign implements Serializable {

  String order_info;
  String order_id;
  String token;

  /**
   * @return the orderInfo
   */
  public String getOrderInfo() {
    return order_info;
  }
  
  public String getOrder_id() {
    return order_id;
  }

  public String getToken() {
    return token;
  }

  /**
   * @param orderInfo the orderInfo to set
   */
  public void setOrderInfo(String orderInfo) {
    this.order_info = orderInfo;
  }
  
  public void setOrder_id(String order_id) {
      this.order_id = order_id;
  }

  /**
   * The parameter is named sign, but it is stored as the token that getToken returns.
   */
  public void setToken(String sign) {
    this.token = sign;
  }
}
