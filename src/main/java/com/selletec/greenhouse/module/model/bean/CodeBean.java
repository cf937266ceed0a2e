/*
 * Holds an int type together with state and alert strings. The no-argument constructor leaves them
 * 0, null and null; the other constructor sets all three.
 */
package com.selletec.greenhouse.module.model.bean;

/**
 * 有车{"type":4,"state":"10","alert":{"title":"","content":"有一辆正在使用，点击处理"}}
 * 预约{"type":3,"state":"20","alert":{"title":"","content":"有预约车辆使用中"}}
 */
public class CodeBean {

  /**
   * type : 3
   * state : 20
   * alert : {"title":"","content":"有预约车辆使用中"}
   */

  public int type;
  public String state;
  public String alert;

    public CodeBean(int type, String state, String alert) {
        this.type = type;
        this.state = state;
        this.alert = alert;
    }

    public CodeBean() {

    }

    /**
     * Quotes state and alert but not type, giving for example CodeBean{type=3, state='20',
     * alert='null'} when alert is null.
     */
    @Override
    public String toString() {
        return "CodeBean{" +
                "type=" + type +
                ", state='" + state + '\'' +
                ", alert='" + alert + '\'' +
                '}';
    }
}
