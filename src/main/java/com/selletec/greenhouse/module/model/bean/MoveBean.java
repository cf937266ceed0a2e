/*
 * Holds five string fields; numbers such as the sample's move_amount of 100 are kept as text.
 */
package com.selletec.greenhouse.module.model.bean;

public class MoveBean {
    /**
     * need_move : 1
     * move_amount : 100
     * msg : 检测到您在有效范围外还车，系统将收取100元移车费用
     * user_id : 169
     * order_sn : 11536126116
     */

    public String need_move;
    public String move_amount;
    public String msg;
    public String user_id;
    public String order_sn;
}
