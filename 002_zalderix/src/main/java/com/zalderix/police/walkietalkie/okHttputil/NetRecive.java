/*
 * Untyped network callback: success gets the response object, failed an error string.
 */
package com.zalderix.police.walkietalkie.okHttputil;

public interface NetRecive {

    public void success(Object object);

    public void failed(String error);
}
