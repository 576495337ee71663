/*
 * Generic async callback: success receives the typed result, fail a message.
 */
package com.zalderix.police.walkietalkie.inter;

public interface DataRequestListener<T> {
    void success(T data);

    void fail(String msg);
}
