package com.privovik.commonlibrary.net;

/**
 * Callback of one request made through RetrofitService.newSubscriber: call() gets the parsed
 * reply, onError() a failed request, and finished() runs after either.
 */
public interface ActionRequest<T> {

    void call(T t);

    void onError(String errorMessage, int errorCode);

    void finished();
}
