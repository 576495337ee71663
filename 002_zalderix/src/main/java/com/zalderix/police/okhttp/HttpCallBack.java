package com.zalderix.police.okhttp;

/**
 * The answer of an {@link Httphelper2} request, delivered on the main thread.
 *
 * @param <T> the class the answer's JSON is read into
 */
public interface HttpCallBack<T> {

    /** {@code type}: the caller's request tag; {@code json}: the answer text; {@code bean}: it parsed. */
    void onSuccess(int type, String json, T bean);

    /** {@code type}: the caller's request tag; {@code msg}: what went wrong. */
    void onError(int type, String msg);
}
