/*
 * Holds registration results. user_id and the three state fields are ints; every other field,
 * including sign, nickname and mobile, is a string.
 */
package com.selletec.greenhouse.module.model.bean;

public class RegiestBean {


    /**
     * available_deposit :
     * user_sn : -1
     * real_name :
     * user_id : 169
     * recommend_num : 0
     * user_state : 20
     * verify_state : 10
     * deposit : 0.01
     * identification :
     * avatar : upload/default.png
     * deposit_state : 20
     */

    public String sign;
    public String available_deposit;
    public String nickname;
    public String user_sn;
    public String real_name;
    /**
     * Kept as int, so a sample id of 169 parses as a number rather than text.
     */
    public int user_id;
    public String recommend_num;
    public int user_state;
    public int verify_state;
    public String deposit;
    public String identification;
    public String avatar;
    public String mobile;
    public int deposit_state;
}
