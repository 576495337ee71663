// Stand-in for CityPicker's OnPickListener (not served): told the city picked, a request to locate, or that the picker was closed.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
