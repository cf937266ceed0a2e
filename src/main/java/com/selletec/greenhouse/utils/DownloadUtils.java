/*
 * Downloads a file through a Retrofit service. The response body goes to the observer's saveFile
 * on an io thread, which writes it to destDir/fileName, and the observer then receives the
 * returned File on the main thread.
 */
package com.selletec.greenhouse.utils;

import com.selletec.greenhouse.base.FileDownLoadObserver;
import com.selletec.greenhouse.module.model.service.UserService;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 文件下载：写入 destDir/fileName，过程中报告进度
 */
public class DownloadUtils {
    private final UserService service;

    /**
     * Builds a separate Retrofit client for baseUrl, using a default OkHttp client and the RxJava2
     * adapter, so that service.download returns an observable.
     */
    public DownloadUtils(String baseUrl) {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(UserService.class);
    }

    public void download(String url, String destDir, String fileName, final FileDownLoadObserver<File> observer) {
        service.download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(body -> observer.saveFile(body, destDir, fileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
