// Stand-in for CityPicker's CityPicker (not served): a Dialog listing the located city and the caller's hot cities; a tap hands the city back, a tap on the location row without a city asks the app to locate.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    /** The picker on screen, which locateComplete updates. */
    private static CityPicker showing;

    private final FragmentActivity activity;
    private boolean enableAnimation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private Dialog dialog;
    private ArrayAdapter<String> adapter;
    private String locateText = "点击定位当前城市";

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities == null ? new ArrayList<>() : cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("选择城市");
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position > 0) {
                pick(position, hotCities.get(position - 1));
            } else if (locatedCity != null) {
                pick(position, locatedCity);
            } else {
                locateText = "正在定位...";
                refresh();
                if (listener != null) {
                    listener.onLocate();
                }
            }
        });
        root.addView(list);
        refresh();

        dialog = new Dialog(activity);
        dialog.setContentView(root);
        if (enableAnimation && animationStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(animationStyle);
        }
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (showing == this) {
                showing = null;
            }
        });
        showing = this;
        dialog.show();
    }

    /** Hands the located city to the picker on screen for this activity, if any. */
    public void locateComplete(LocatedCity city, int state) {
        CityPicker picker = showing;
        if (picker == null || picker.activity != activity) {
            return;
        }
        if (state == LocateState.SUCCESS) {
            picker.locatedCity = city;
        } else {
            picker.locateText = "定位失败，点击重试";
        }
        picker.refresh();
    }

    private void refresh() {
        adapter.clear();
        adapter.add("当前定位：" + (locatedCity != null ? locatedCity.getName() : locateText));
        for (City city : hotCities) {
            adapter.add(city.getName());
        }
    }

    private void pick(int position, City city) {
        dialog.dismiss();
        if (listener != null) {
            listener.onPick(position, city);
        }
    }
}
