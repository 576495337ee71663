/*
 * Reuses the popwin1 layout to take a longitude in the lac_tac box and a latitude in the ci_ecgi
 * box, relabelling both through their hints. A tap on query sends them, tagged "3", to an
 * OnDataPostCallBack. Unlike the other pages, nothing is read from or written to preferences, and
 * no visibility flags are kept. When rebuilt without a callback, the page wraps the parent's
 * pointQuery.
 */
package com.zalderix.police.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.jzcx.Fragment.FragmentJzQuery;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Xtoastutils;

public class FragmentPopLatLng extends Fragment {
    /**
     * Comes from the constructor or, after a rebuild, from the adapter built in onViewCreated; it
     * stays null without a FragmentJzQuery parent.
     */
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;
    private Unbinder unbinder;
    @BindView(R.id.lac_tac)
    EditText longitude;
    @BindView(R.id.clear_lac)
    ImageView clearLong;
    @BindView(R.id.ci_ecgi)
    EditText latitude;
    @BindView(R.id.clear_ci)
    ImageView clearLatitude;
    @BindView(R.id.query)
    ImageView query;

    public FragmentPopLatLng() {
    }

    public FragmentPopLatLng(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack = onDataPostCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that the system recreated has no callback: its query screen gives it again.
        if (onDataPostCallBack == null && getParentFragment() instanceof FragmentJzQuery) {
            FragmentJzQuery screen = (FragmentJzQuery) getParentFragment();
            // The adapter drops the type and the fourth argument and forwards only the two
            // coordinates. A tap with "116" and "39" therefore calls pointQuery("116", "39").
            onDataPostCallBack = (type, lon, lat, unused) -> screen.pointQuery(lon, lat);
        }
        // The hints replace whatever popwin1 shows in these boxes, because the layout is shared
        // with the cell pages.
        longitude.setHint("经度");
        latitude.setHint("纬度");
        query.setOnClickListener(v -> {

            String lon = longitude.getText().toString();
            String lat = latitude.getText().toString();
            // Both coordinates must be non-empty; the first empty one shows the error. Only this
            // emptiness is checked before sending.
            if (TextUtils.isEmpty(lon)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (TextUtils.isEmpty(lat)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (onDataPostCallBack != null) {
                String type = "3";
                onDataPostCallBack.onDataPostCallBack(type, lon, lat, null);
            }
        });
        addTextWatcher(latitude, clearLatitude);
        addTextWatcher(longitude, clearLong);
        clearContent(clearLatitude,latitude);
        clearContent(clearLong,longitude);
    }

    private void addTextWatcher(EditText editText, ImageView icon) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text.
                if (s.toString().length() == 0) {
                    icon.setVisibility(View.INVISIBLE);

                } else {
                    icon.setVisibility(View.VISIBLE);
                }

                //不允许以0或.开头
                String charString = s.toString();
                // Any text starting with "0" or "." is cleared whole. For example, typing "0" and
                // then ".5" fails at the first key, and pasting ".5" is wiped. A leading "-"
                // passes.
                if (charString.startsWith("0") || charString.startsWith(".")) {
                    s.clear();
                    Xtoastutils.info("不支持0和.开头数据类型");
                }
            }
        });

    }

    private void clearContent(ImageView icon, EditText editText) {
        icon.setOnClickListener(V -> {
            // Emptying the box re-runs the watcher, which hides the clear button.
            editText.setText("");
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bound fields are released when the fragment itself is destroyed rather than when its
        // view is.
        unbinder.unbind();
    }

    /**
     * 空实现，不保存Fragment状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
