package com.selletec.greenhouse.module.model.bean;

public class CarBean  {


    /**
     * region_id : 1
     * bicycle_id : 798
     * bicycle_sn : 1936
     * use_time : 5
     * type : 3
     * amount : 1933
     * region_city_code : 010
     * lng : 121.610431
     * lat : 38.908993
     * order_sn : 11536110441
     * order_state : 10
     * surplus_reserve_minute : 5
     * start_time : 1536110441
     * now_time : 1536110471
     * last_used_time : 30 秒前
     * lock_sn : 28118195
     * region_name : 台市
     */

    public int region_id;
    public String bicycle_id;
    public String bicycle_sn;
    public int use_time;
    public int type;
    public String amount;
    public String region_city_code;
    /**
     * Boxed Double, so the value can be null. Unboxing a null into double throws
     * NullPointerException.
     */
    public Double lng;
    public Double lat;
    public String order_sn;
    public int order_state;
    public int surplus_reserve_minute;
    /**
     * Sample times are in seconds: 1536110471 - 1536110441 = 30, the same 30 shown in
     * last_used_time.
     */
    public String start_time;
    public String now_time;
    public String last_used_time;
    public String lock_sn;
    public String icon_url;
    public String region_name;
    public String mileage; //里程
    public String electric; //电量
    public String surplus_time;
}
