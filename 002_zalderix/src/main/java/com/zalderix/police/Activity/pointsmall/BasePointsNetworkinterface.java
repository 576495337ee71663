package com.zalderix.police.Activity.pointsmall;

import java.util.Map;

/**
 * Answer of a points request. Both methods run on the network thread; callers override the one they
 * need.
 */
public class BasePointsNetworkinterface {

    /** The answer's data fields. */
    public void onSuccess(Map<String, ?> data) {
    }

    /** Why the request failed, shown to the user. */
    public void onFailure(String msg) {
    }
}
