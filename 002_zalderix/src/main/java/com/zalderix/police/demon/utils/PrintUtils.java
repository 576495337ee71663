/*
 * Logs the entries of a string-keyed map through LogUtils under this class's simple name, with
 * showMap picking a printer by Android SDK level.
 */
package com.zalderix.police.demon.utils;

import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

import java.util.Iterator;
import java.util.Map;

public class PrintUtils {
    private static final String TAG = PrintUtils.class.getSimpleName();

    public static void showMap(Map<String, Object> mapParams){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            printMapN(mapParams); }else{
            printMap(mapParams);}
    }


    /**
     * Logs three info lines per entry (the whole entry, its key cast to String, its value) in the
     * map's iteration order.
     */
    public static void printMap(Map<String, Object> mapParams){
        Iterator iterator = mapParams.entrySet().iterator();
        while (iterator.hasNext()){

            Map.Entry mapEntry  = (Map.Entry)iterator.next();
            LogUtils.iTag(TAG, "键值对:"+mapEntry);

            LogUtils.iTag(TAG, "key:"+(String)mapEntry.getKey());
            LogUtils.iTag(TAG, "value:"+mapEntry.getValue());
        }
    }
    private static void printMapN(Map<String, Object> mapParams){
    }

}
