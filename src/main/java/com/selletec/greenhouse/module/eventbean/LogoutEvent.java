package com.selletec.greenhouse.module.eventbean;

/**
 * 退出登陆
 */
public class LogoutEvent {
}
