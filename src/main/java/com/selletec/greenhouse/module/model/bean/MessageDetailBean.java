package com.selletec.greenhouse.module.model.bean;

public class MessageDetailBean {


    /**
     * fault_id : 35
     * fault_type : 电动车电力不足
     * repair_type : 2
     * user_name : 用户昵称
     * user_id : 155
     * handling_time : 2018-09-14 17:11:22
     * handler : 系统
     * bicycle_sn : NO.5560
     * lng : 121.610100
     * lat : 38.914330
     * fault_content : 预留
     * content :
     * fault_image : image
     * cooperator_id : 34
     * reporter_type : get_car
     * bicycle_id : 407
     * add_time : 2018-09-14
     * lock_sn : 4263932534
     * processed : 1
     */

    public String fault_id;
    public String fault_type;
    public String repair_type;
    public String user_name;
    public String user_id;
    public String handling_time;
    public String handler;
    public String bicycle_sn;
    /**
     * Primitive double: a missing value reads as 0.0, not null as with CarBean's Double.
     */
    public double lng;
    public double lat;
    public String fault_content;
    public String content;
    public String fault_image;
    /**
     * order_sn and nickname are not among the sample keys.
     */
    public String order_sn;
    public String cooperator_id;
    public String reporter_type;
    public String bicycle_id;
    public String add_time;
    public String lock_sn;
    public String nickname;
    public int processed;
}
