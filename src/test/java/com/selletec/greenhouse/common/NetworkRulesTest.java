/*
 * Checks how RxHelper.handleResult and RxObserver turn backend replies and failures into either a
 * value or an error message with a code, and how UserModel.getWalletInfo hands those outcomes to a
 * DataCallback. The answer helper subscribes an RxObserver that records "next <value>" or "error
 * <msg> <code>". The wallet helper records "ok" or "fail <msg>". Both wait with waitUntil until an
 * outcome is set. The second test stops the server and feeds HTTP and JSON exceptions.
 */
package com.selletec.greenhouse.common;

import com.google.gson.JsonParseException;
import com.selletec.greenhouse.AppTestBase;
import com.selletec.greenhouse.base.BaseModel;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.WalletBean;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

public class NetworkRulesTest extends AppTestBase {

    @Test
    public void statusZeroGivesDataOtherStatusGivesItsMessageAndCode() {
        // Status 0 with data reaches doNext carrying only the data, not the whole model.
        assertEquals("next 数据", answer(Observable.just(model(0, "成功", "数据")).compose(RxHelper.handleResult())));
        // A non-zero status goes to doError even when data is present, with the model's msg as
        // message and its status, here 3, as code.
        assertEquals("error 余额不足 3", answer(Observable.just(model(3, "余额不足", "数据")).compose(RxHelper.handleResult())));
        // Status 0 with null data is still an error, reported as 数据为空 with code 0.
        assertEquals("error 数据为空 0", answer(Observable.just(model(0, "成功", null)).compose(RxHelper.handleResult())));

        // the app's own path: a logged-out wallet request is refused with the backend's message
        assertEquals("fail 请先登录", wallet());
        registerUser("13800000030");
        assertEquals("ok", wallet());
    }

    @Test
    public void failuresReachDoErrorAsReadableMessages() {
        server.stop();
        assertEquals("fail 网络连接失败，请检查网络", wallet());
        // An HTTP 500 becomes the server-error message with the HTTP code; a Gson
        // JsonParseException becomes the parse-error message with code -2.
        assertEquals("error 服务器异常，请稍后再试 500",
                answer(Observable.error(new HttpException(Response.error(500, ResponseBody.create(null, ""))))));
        assertEquals("error 数据解析错误 -2", answer(Observable.error(new JsonParseException("bad"))));
    }

    private static BaseModel<String> model(int status, String msg, String data) {
        BaseModel<String> model = new BaseModel<>();
        model.status = status;
        model.msg = msg;
        model.data = data;
        return model;
    }

    private static String answer(Observable<?> source) {
        AtomicReference<String> answer = new AtomicReference<>();
        source.subscribe(new RxObserver<Object>() {
            @Override
            protected void doNext(Object o) {
                answer.set("next " + o);
            }

            @Override
            protected void doError(String msg, int code) {
                answer.set("error " + msg + " " + code);
            }
        });
        waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    private static String wallet() {
        AtomicReference<String> answer = new AtomicReference<>();
        new UserModel().getWalletInfo(new DataCallback<WalletBean>() {
            @Override
            public void onSuccess(WalletBean data) {
                answer.set("ok");
            }

            @Override
            public void onFailure(String msg) {
                answer.set("fail " + msg);
            }
        });
        waitUntil(() -> answer.get() != null);
        return answer.get();
    }
}
