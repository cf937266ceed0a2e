package com.selletec.greenhouse.module.eventbean;

/**
 * 刷新用户信息
 */
public class RefreshUserInfoEvent {
}
