/*
 * Holds a list of order rows in items, each row made only of string fields, and can be passed
 * through Java serialization.
 */
package com.selletec.greenhouse.module.model.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable {

    /**
     * order_state : 60
     * bicycle_sn : NO.5108
     * coupon_type : 0
     * duration : 7.331分钟
     * distance : 560Mbeibei
     * add_time : 2018-08-28
     * pay_amount : 0.00
     * order_amount : 0.01
     * number : 1
     * device_time : 439.880
     * recharge_amount : 0.01
     * user_id : 2
     * order_sn : 11535472611
     * order_id : 23
     */

    public List<DataBean> items;

    /**
     * Must also be Serializable, because serializing the outer bean walks its items list and
     * throws NotSerializableException on any element that isn't.
     */
    public static class DataBean implements Serializable {
        public String order_state;
        public String bicycle_sn;
        public String coupon_type;
        public String duration;
        public String distance;
        public String add_time;
        public String pay_amount;
        public String order_amount;
        public String number;
        public String device_time;
        public String recharge_amount;
        public String user_id;
        public String order_sn;
        public String order_id;
    }
}
