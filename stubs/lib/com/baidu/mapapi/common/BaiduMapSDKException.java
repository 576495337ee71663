// Stand-in for Baidu map SDK BaiduMapSDKException (not served): what SDKInitializer.initialize throws.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
