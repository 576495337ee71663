// Stand-in for CityPicker's LocateState (not served): the outcome of a location the app reports to the picker.
package com.zaaach.citypicker.model;

public final class LocateState {

    /** The callers pass this value also as the literal 132. */
    public static final int SUCCESS = 132;

    private LocateState() {
    }
}
