package com.selletec.greenhouse.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 文件下载观察者：saveFile 在 io 线程写文件并在主线程报告进度（百分比）
 */
public abstract class FileDownLoadObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    public abstract void onProgress(int progress, long total);

    /**
     * 把应答写入 destDir/fileName
     */
    public File saveFile(ResponseBody body, String destDir, String fileName) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        final long total = body.contentLength();
        long sum = 0;
        int last = -1;
        byte[] buf = new byte[8192];
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                if (progress != last) {
                    last = progress;
                    AndroidSchedulers.mainThread().scheduleDirect(() -> onProgress(progress, total));
                }
            }
            fos.flush();
        } finally {
            body.close();
        }
        return file;
    }
}
