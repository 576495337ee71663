package com.zalderix.police.Utils;

/**
 * An EventBus message: its type and the data the poster hands on (a JSON string, a bean, an activity…).
 */
public class EventBusModel {
    private final EventBusConfig type;
    private final Object[] data;

    public EventBusModel(EventBusConfig type, Object... data) {
        this.type = type;
        this.data = data == null ? new Object[]{null} : data;
    }

    public EventBusConfig getType() {
        return type;
    }

    /** The first datum as text (most posters hand on a server answer as a JSON string). */
    public String getContent() {
        Object first = getObject();
        return first == null ? null : String.valueOf(first);
    }

    /** The first datum as it was posted. */
    public Object getObject() {
        return getData(0);
    }

    /** The datum at {@code index}, or null when the poster gave fewer. */
    public Object getData(int index) {
        return index < data.length ? data[index] : null;
    }
}
