// Stand-in for QWeather SDK Code (not served): the status codes of a weather answer.
package com.qweather.sdk.bean.base;

public enum Code {
    OK("200");

    private final String code;

    Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The Code with this code text, or null when none has it. */
    public static Code toEnum(String code) {
        for (Code value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
