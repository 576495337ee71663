package com.zalderix.police.Moudle.cellz;

import java.lang.reflect.Method;

/**
 * Calls a method by name through reflection, for members the SDK level at hand may hide.
 */
public class R2D2Reflect {

    /**
     * Calls the first method of target's class named name that takes args; returns its result, or
     * null when there is none or it fails.
     */
    public static Object invokeMethod(Object target, String name, Object... args) {
        if (target == null) {
            return null;
        }
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
                continue;
            }
            try {
                return method.invoke(target, args);
            } catch (Exception e) {
                // argument types did not fit: try the next method of that name
            }
        }
        return null;
    }
}
