/*
 * Stores and reads string settings in Android SharedPreferences files, taking writes as one string
 * of '&'-separated 'key=value' pairs. All three write methods share one loop: split on '&', split
 * each pair on '=', skip pairs with fewer than two parts, store the first two parts as key and
 * value, then commit once so every pair lands in one write. Two writers take the file name from
 * the caller. The third writer and both readers use FILE_NAME, so its values can be read back with
 * getKeyConfig or getDefaultKeyConfig.
 */
package com.zalderix.police.demon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.blankj.utilcode.util.LogUtils;

public class EditConfig {
    public static EditConfig editConfig;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static EditConfig getInstance() {
        if (editConfig == null) {
            editConfig = new EditConfig();
        }
        return editConfig;
    }

    private static final String FILE_NAME ="dataproperty";
    /**
     * Writes into the caller-named file; an instance is needed only because this method is not
     * static.
     */
    public void writeMapConfig(Context context, String spName, String keyValueMap) {
        SharedPreferences mShare = context.getSharedPreferences(spName,
                Context.MODE_MULTI_PROCESS);

        if (mShare != null) {
            Editor editor = mShare.edit();

            // Example: "a=1&b&c=" yields "a=1", "b" and "c="; "b" and "c=" each split into one
            // part (split drops trailing empty strings), so only a→"1" is stored.
            String[] keyValues = keyValueMap.split("&");
            for (int i = 0; i < keyValues.length; i++) {
                String[] parames = keyValues[i].split("=");
                if(parames.length < 2 ) {
                    continue;
                }
                editor.putString(parames[0], parames[1]);
            }
            // commit writes synchronously; its success flag is not returned here.
            editor.commit();
        }
    }

    public static boolean updateMapconfig(Context context, String keyValueMap) {
        SharedPreferences mShare = context.getSharedPreferences(FILE_NAME,
                Context.MODE_MULTI_PROCESS);
        boolean isSave = false;

        if (mShare != null) {
            Editor editor = mShare.edit();
            String[] keyValues = keyValueMap.split("&");
            for (int i = 0; i < keyValues.length; i++) {
                String[] parames = keyValues[i].split("=");
                if(parames.length < 2 ) {
                    continue;
                }
                String key = parames[0];
                String value = parames[1];
                // Logs each key, its new value and whether the key already exists in the file.
                LogUtils.iTag("updateMap", key+"--"+value+"--"+mShare.contains(key));
                // Both branches leave the key holding the new value.
                if(mShare.contains(key)){
                    editor.remove(key);
                    editor.putString(key, ""+value);
                } else {
                    editor.putString(key, ""+value);
                }
            }
            // isSave stays false when no preferences object was obtained; otherwise it is commit's
            // result.
            isSave = editor.commit();
        }
        return  isSave;
    }

    public static String getKeyConfig(Context context, String key) {
        String value = "";
        try {
            SharedPreferences sh = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);

            // Missing keys give "", and any exception also leaves the "" result.
            value = sh.getString(key,"");
        } catch (Exception e) {
        }
        return value;
    }

    public  String getFileName() {
        return FILE_NAME;
    }

    public static String getDefaultKeyConfig(Context context, String key, String defaultV) {
        String value = "";
        try {
            SharedPreferences sh = context.getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);

            // If an exception is thrown, the result is "", not defaultV.
            value = sh.getString(key,defaultV);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Same parsing as the two-argument overload, but it targets the caller-named file and reports
     * no result.
     */
    public static void updateMapconfig(Context context, String spFileName , String keyValueMap) {
        SharedPreferences mShare = context.getSharedPreferences(spFileName,
                                        Context.MODE_MULTI_PROCESS);

        if (mShare != null) {
            Editor editor = mShare.edit();

            String[] keyValues = keyValueMap.split("&");
            for (int i = 0; i < keyValues.length; i++) {
                String[] parames = keyValues[i].split("=");
                if(parames.length < 2 ) {
                    continue;
                }
                String key = parames[0];
                String value = parames[1];
                if(mShare.contains(key)){
                    editor.remove(key);
                    editor.putString(key, ""+value);
                } else {
                    editor.putString(key, ""+value);
                }
            }
            editor.commit();
        }
    }

}
