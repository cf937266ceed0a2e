package com.selletec.greenhouse.common;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 统一的观察者：成功走 doNext，业务错误和网络错误都以可读的文字走 doError
 */
public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        doNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxHelper.ApiException) {
            doError(e.getMessage(), ((RxHelper.ApiException) e).code);
        } else if (e instanceof HttpException) {
            doError("服务器异常，请稍后再试", ((HttpException) e).code());
        } else if (e instanceof IOException) {
            doError("网络连接失败，请检查网络", -1);
        } else if (e instanceof JsonParseException) {
            doError("数据解析错误", -2);
        } else {
            doError(e.getMessage() == null ? "请求失败" : e.getMessage(), -3);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void doNext(T t);

    protected abstract void doError(String msg, int code);
}
