package com.selletec.greenhouse.base;

/**
 * 接口应答的统一外壳：status（0 为成功）、msg、data
 */
public class BaseModel<T> {
    public int status;
    public String msg;
    public T data;
}
