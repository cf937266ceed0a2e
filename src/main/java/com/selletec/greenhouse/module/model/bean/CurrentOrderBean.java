/*
 * Holds a has_order flag with the bicycle and order numbers as strings and type and state as ints.
 */
package com.selletec.greenhouse.module.model.bean;

public class CurrentOrderBean {


    /**
     * has_order : true
     * bicycle_sn : 5273
     * order_sn : 11536118915
     * type : 2
     * order_state : 10
     */

    public boolean has_order;
    public String bicycle_sn;
    public String order_sn;
    public int type;
    public int order_state;
}
