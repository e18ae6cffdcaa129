/*
 * Adapts an RxJava Observer so that subclasses only handle success and error callbacks. onNext
 * passes non-null values to onSuccess and sends a fixed text to onError(String) for null.
 * onError(Throwable) maps the failure to a user message, a status string and a status code. It
 * then calls onError(String) first and onError(MessageResponse) second, always with a filled
 * MessageResponse. An HTTP 401 reply also clears cached login data.
 */
package com.syvitro.smartlist.remote.object;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.syvitro.smartlist.remote.SyrevioApplication;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.ParserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

abstract public class ResponseListener<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t != null) {
            onSuccess(t);
        } else {
            onError("Has no data");
        }
    }

    @Override
    public void onComplete() {
    }


    public abstract void onSuccess(T t);

    public abstract void onError(String msg);

    /**
     * Optional hook that does nothing by default; override it to get the status code and error
     * code along with the message.
     */
    public void onError(MessageResponse mesError) {
    }

    @Override
    public void onError(Throwable e) {
        DBLog.e("TAG", "ResponseListener: onError: " + e.getMessage());
        String message;
        String status;
        // These defaults (500, general error text, "unknown") stay in place when the exception
        // type is not matched or when mapping throws.
        int statusCode = 500;

        message = SyrevioApplication.getInstance().getString(R.string.general_error);
        status = "unknown";
        MessageResponse messageError = null;

        try {
            DBLog.d("TAG", e.toString());

            // Network failures change only the message and the status; statusCode keeps its
            // default of 500.
            if (e instanceof ConnectException ||
                    e instanceof NetworkErrorException ||
                    e instanceof UnknownHostException) {
                message = SyrevioApplication.getInstance().getString(R.string.connection_error);
                status = "network_error";
            } else if (e instanceof HttpException) {
                Response<?> response = ((HttpException) e).response();
                statusCode = response.code();
                // On 401 the error body is never read, and cached login data is cleared before the
                // callbacks run.
                if (response.code() == 401) {
                    status = "token_expired";
                    message = SyrevioApplication.getInstance().getString(R.string.login_again);
                    CachedUtils.clearLoggedInData();
                } else {
                    if (response.errorBody() != null) {
                        // Reading or parsing the body can throw; the catch below keeps whatever
                        // values were set before the throw, including the HTTP code already stored
                        // in statusCode.
                        String errorResponse = response.errorBody().string();
                        if (!TextUtils.isEmpty(errorResponse)) {
                            Type type = new TypeToken<MessageResponse>() {
                            }.getType();
                            messageError = (MessageResponse) ParserUtil.fromJson(errorResponse, type);
                            // A parsed body with an empty message still leaves messageError
                            // non-null, so no new object is built below; its message and code are
                            // then overwritten with the general error text and "unknown".
                            if (messageError != null && !TextUtils.isEmpty(messageError.getMessage())) {
                                message = messageError.getMessage();
                                status = messageError.getCode();
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            // Any exception during mapping is logged and swallowed, so both onError callbacks
            // still run.
            DBLog.e("TAT", ex.getMessage());
        }

        onError(message);
        // Built only when no body was parsed. For example, a ConnectException yields messages
        // holding just the connection error text, with statusCode 500.
        if (messageError == null) {
            messageError = new MessageResponse();
            List<String> listMessage = new ArrayList<>();
            listMessage.add(message);
            messageError.setMessages(listMessage);
            messageError.setStatusCode(statusCode);
        }

        // Set every time, so the object's message and code match what onError(String) received.
        messageError.setMessage(message);
        messageError.setCode(status);
        onError(messageError);
    }
}
