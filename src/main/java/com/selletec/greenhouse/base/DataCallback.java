package com.selletec.greenhouse.base;

/**
 * 请求结果回调
 */
public interface DataCallback<T> {
    void onSuccess(T data);

    void onFailure(String msg);
}
