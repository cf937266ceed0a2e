/*
 * Holds the lock-open details as strings, except for one int flag.
 */
package com.selletec.greenhouse.module.model.bean;

public class OpenLockBean {


    /**
     * keep_time : 23
     * order_id : 35
     * order_sn : 11535913468
     * bicycle_sn : 2018
     * lock_sn : O3180632
     * add_time : 2018-09-03 18:11:08
     * is_limit_free : 0
     */

    public String keep_time;
    public String order_id;
    public String order_sn;
    public String bicycle_sn;
    public String lock_sn;
    public String add_time;
    /**
     * The only int field; the sample's value of 0 fits it directly.
     */
    public int is_limit_free;
}
