/*
 * Wraps a single code string, set by the only constructor.
 */
package com.selletec.greenhouse.module.eventbean;

public class WxLoginEvent {

    public String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }
}
