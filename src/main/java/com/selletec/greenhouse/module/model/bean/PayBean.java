/*
 * Holds payment details. Ids, amounts, times and serial numbers are all kept as strings, so values
 * such as a pay_amount of 1.23 stay exactly as sent.
 */
package com.selletec.greenhouse.module.model.bean;

public class PayBean {


    /**
     * pdr_id : 0
     * order_id : 29
     * now_time : 2018-09-03 21:29:28
     * order_sn : 11535925960
     * bicycle_sn : 2420
     * pay_amount : 1.23
     * type : 3
     * distance : 402Mbeibei
     * device_time : 242.613
     * coupon_amount : 0.00
     * pdr_sn :
     */

    public String pdr_id;
    public String order_id;
    public String now_time;
    public String order_sn;
    public String bicycle_sn;
    public String pay_amount;
    /**
     * The only int field in this bean; the sample's value of 3 fits directly.
     */
    public int type;
    public String distance;
    public String device_time;
    public String coupon_amount;
    public String pdr_sn;
}
