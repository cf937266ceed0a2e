/*
 * Holds one page of coupons as an items list. CouponsFragment calls size() on items for pages
 * after the first, so items must be non-null there.
 */
package com.selletec.greenhouse.module.model.bean;

import java.util.List;

public class CouponsBean {

  /**
   * effective_time : 1985490649
   * left_time : 2147483647
   * expired : false
   * failure_time : 0000-00-00 00:00:00
   * failure_time_s : 1985490649
   * used : true
   * number : 0.00
   * unit :
   * coupon_code : qqcv6cizcl
   * coupon_type : 1
   * user_id : 161
   * order_id : 0
   * add_time : 2018-08-01
   * add_admin_id : 0
   * obtain : 购买月票
   * new_coupon : 0
   */

  public List<DataBean> items;

  /**
   * One coupon row: expired and used are booleans, number is a float, and every other field is a
   * string.
   */
  public static class DataBean {
    public String coupon_id;
    public String effective_time;
    public boolean expired;
    public String failure_time;
    public String failure_time_s;
    public boolean used;
    /**
     * The only numeric field in the row; a sample value of 0.00 reads as 0.0f.
     */
    public float number;
    public String unit;
    public String coupon_code;
    public String coupon_type;
    public String user_id;
    public String order_id;
    public String add_time;
    public String add_admin_id;
    public String obtain;
    public String new_coupon;
    public String used_time;
    public String left_time;
    public String description;
  }
}
