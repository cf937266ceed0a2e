package com.selletec.greenhouse.common;

import com.selletec.greenhouse.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 应答处理：status 为 0 时取出 data，否则以 msg 和 status 报错；请求在 io 线程，结果回到主线程
 */
public class RxHelper {

    public static <T> ObservableTransformer<BaseModel<T>, T> handleResult() {
        return upstream -> upstream.flatMap(result -> {
            if (result.status != 0) {
                return Observable.<T>error(new ApiException(result.msg, result.status));
            }
            if (result.data == null) {
                return Observable.<T>error(new ApiException("数据为空", result.status));
            }
            return Observable.just(result.data);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 后台返回的业务错误
     */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(String msg, int code) {
            super(msg);
            this.code = code;
        }
    }
}
