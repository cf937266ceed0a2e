/*
 * Runs one repeating timer at a time, held in a static field. interval cancels any previous timer
 * before starting a new one, and ticks are delivered on the main thread until cancel is called.
 */
package com.selletec.greenhouse.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 定时器：每隔 seconds 秒在主线程回调一次，cancel 停止
 */
public class RxTimerUtil {
    private static Disposable mDisposable;

    public static void interval(long seconds, final IRxNext next) {
        cancel();
        // The first tick comes after one full period with number 0, then 1, 2 and so on every
        // seconds seconds; for example, seconds = 5 fires at 5 s, 10 s, 15 s.
        mDisposable = Observable.interval(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> next.doNext(number));
    }

    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
