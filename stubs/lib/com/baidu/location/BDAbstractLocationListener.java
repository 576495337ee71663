// Stand-in for Baidu location SDK BDAbstractLocationListener (not served): the callback a LocationClient delivers its BDLocation to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Told why a request gave no fix; the default does nothing. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
