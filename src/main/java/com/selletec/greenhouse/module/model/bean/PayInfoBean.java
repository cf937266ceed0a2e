/*
 * Holds payment summary fields. The two amounts are floats, start_time and end_time are ints, and
 * the rest are strings.
 */
package com.selletec.greenhouse.module.model.bean;

public class PayInfoBean {

    /**
     * order_state : 70
     * order_amount : 0.02
     * bicycle_sn : 2180
     * end_time : 1535978581
     * electric : -18
     * mileage : 16105
     * user_id : 2
     * order_sn : 11535966529
     * coupon_num : 3
     * available_deposit : 0.01
     * start_time : 1535972929
     * move_amount : 0.001
     * now_time : 1535987744
     */

    public String order_state;
    /**
     * A float stores a value such as 0.02 as the nearest binary number, not exactly.
     */
    public float order_amount;
    public String bicycle_sn;
    /**
     * Sample values such as 1535978581 fit below int's maximum of 2147483647.
     */
    public int end_time;
    public String electric;
    public String mileage;
    public String user_id;
    public String order_sn;
    public String coupon_num;
    public String available_deposit;
    public int start_time;
    public float move_amount;
    public String now_time;
}
