/*
 * Collects a pair of query values in two input boxes inflated from popwin1 and, when the query
 * image is tapped, hands them to an OnDataPostCallBack tagged "3". Both boxes are kept in step
 * with preferences under "inputLac" and "inputTac". Each edit writes the value back while the page
 * is prepared and visible. Creating, showing and resuming the page read the values again, so text
 * typed on FragmentPopMobile, which uses the same keys, reappears here. The callback comes from
 * the constructor, or from the parent's cellQuery when the page is rebuilt without one.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.jzcx.Fragment.FragmentJzQuery;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.CustomFragment;

public class FragmentPopGound extends CustomFragment {
    /**
     * Receives the query. It stays null when the page is built without arguments and its parent is
     * not a FragmentJzQuery; a valid tap then sends nothing and shows no message.
     */
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;
    private Unbinder unbinder;
    @BindView(R.id.lac_tac)
    EditText lacTac;
    @BindView(R.id.ci_ecgi)
    EditText ciEcgi;
    @BindView(R.id.query)
    ImageView query;
    @BindView(R.id.clear_lac)
    ImageView clearLac;
    @BindView(R.id.clear_ci)
    ImageView clearCi;
    /**
     * True only between binding in onCreateView and onDestroyView. It is read together with the
     * inherited isVisible, so preferences are loaded or written only while the views exist and the
     * page is shown.
     */
    private boolean isPrepared;

    public FragmentPopGound() {
    }

    public FragmentPopGound(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack = onDataPostCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin1, container, false);
        // Binding has to come before onVisibleLoad and onViewCreated, because both dereference the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        //懒加载
        onVisibleLoad();
        return view;
    }

    //如果isPrepared和isVisible均为true才加载数据
    @Override
    protected void onVisibleLoad() {
        // If the page is created while hidden, nothing loads here; the text then arrives later
        // through setUserVisibleHint or onResume.
        if (isPrepared && isVisible) {
            lacTac.setText(Sputils.get("inputLac", ""));
            ciEcgi.setText(Sputils.get("inputTac", ""));
        }
    }


    /**
     * 从缓存恢复输入框内容
     */
    public void refreshView() {
        //视图未绑定时忽略异常
        try {
            // setText fires the TextWatchers. If the page is visible, they write the same value
            // straight back to preferences and update the clear buttons.
            lacTac.setText(Sputils.get("inputLac", ""));
            ciEcgi.setText(Sputils.get("inputTac", ""));
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that the system recreated has no callback: its query screen gives it again.
        if (onDataPostCallBack == null && getParentFragment() instanceof FragmentJzQuery) {
            // The parent is asked here rather than in the constructor because getParentFragment is
            // only known once the fragment is attached. The label string is passed through
            // unchanged.
            onDataPostCallBack = ((FragmentJzQuery) getParentFragment()).cellQuery("中国广电");
        }
        //设置监听器的方法放入OnViewCreated()内
        initListener();
    }

    //设置监听
    private void initListener() {
        // Both boxes must be non-empty; the first empty one shows the error and stops. For
        // example, "123" with an empty second box shows the error and sends nothing. The values go
        // out in box order, lacTac then ciEcgi.
        query.setOnClickListener(v -> {
            String mobile = lacTac.getText().toString();
            String lac = ciEcgi.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (TextUtils.isEmpty(lac)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (onDataPostCallBack != null) {
                String type = "3";
                // The fourth argument is always null for this page.
                onDataPostCallBack.onDataPostCallBack(type, mobile, lac, null);
            }
        });

        addTextWatcher(ciEcgi, clearCi);
        addTextWatcher(lacTac, clearLac);

        clearContent(clearLac, lacTac);
        clearContent(clearCi, ciEcgi);
    }

    /**
     * 添加输入框的监听器 控制清除按钮的显示
     *
     * @param editText 编辑框控件
     * @param icon     清除按钮控件
     */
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
                String currentValue = s.toString();
                // The box is told apart by view id: lac_tac saves under "inputLac", and any other
                // box saves under "inputTac".
                if (editText.getId() == R.id.lac_tac) {
                    if (isPrepared && isVisible) {
                        Sputils.put("inputLac", currentValue);
                    }
                } else {
                    if (isPrepared && isVisible) {
                        Sputils.put("inputTac", currentValue);
                    }

                }
                //控制清除按钮显示
                if (currentValue.length() == 0) {
                    icon.setVisibility(View.INVISIBLE);

                } else {
                    icon.setVisibility(View.VISIBLE);
                }
                //不允许只输入0
                String charString = s.toString();
                // Only text that is exactly "0" is cleared, so typing "05" is stopped at the first
                // key, while pasting "05" is kept. s.clear() re-enters this method with empty
                // text, which saves "" and hides the button.
                if (s.toString().length() == 1 && charString.equals("0")) {
                    s.clear();
                    Xtoastutils.info("不支持0开头数据类型");
                }
            }
        });
    }

    /**
     * 清除搜索内容
     *
     * @param icon     清除按钮控件
     * @param editText 编辑框控件
     */
    private void clearContent(ImageView icon, EditText editText) {
        icon.setOnClickListener(V -> {
            // Setting "" goes through the watcher, so the saved value is also emptied and the
            // button hidden.
            editText.setText("");
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound fields. Later calls to refreshView, onResume or
        // setUserVisibleHint then throw inside their try blocks and are ignored.
        unbinder.unbind();
        // Clearing both flags stops the watchers and onVisibleLoad from touching preferences until
        // the view is bound again.
        isVisible = false;
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        // Reloading on show picks up values saved by another page while this one was hidden.
        if (isFragmentVisible) {
            //视图未绑定时忽略异常
            try {
                lacTac.setText(Sputils.get("inputLac", ""));
                ciEcgi.setText(Sputils.get("inputTac", ""));
            } catch (Exception e) {
            }
        }
        super.setUserVisibleHint(isFragmentVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        //视图未绑定时忽略异常
        try {
            // Resuming refreshes both boxes from preferences. This is how text comes back, since
            // nothing is written to the saved state.
            lacTac.setText(Sputils.get("inputLac", ""));
            ciEcgi.setText(Sputils.get("inputTac", ""));
        } catch (Exception e) {
        }
    }

    /**
     * 空实现，不保存Fragment状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
