package com.selletec.greenhouse.module.eventbean;

/**
 * 刷新个人信息
 */
public class UserInfoEvent {
}
