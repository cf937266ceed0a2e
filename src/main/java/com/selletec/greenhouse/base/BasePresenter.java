package com.selletec.greenhouse.base;

import android.os.Bundle;

/**
 * MVP 的 Presenter 基类：持有 View，界面销毁后 mView 置空
 */
public abstract class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isAttach() {
        return mView != null;
    }

    public abstract void onCreate();

    public abstract void onSaveInstanceState(Bundle outState);
}
