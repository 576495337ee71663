/*
 * Collects two query values in the popwin1 boxes and sends them, tagged "0", to an
 * OnDataPostCallBack when the query image is tapped. The boxes share the "inputLac" and "inputTac"
 * preferences with FragmentPopGound. Edits are saved while isPrepared and the inherited isVisible
 * are true, and creation, showing and resuming reload them. When rebuilt without a callback, the
 * page asks the parent's cellQuery for one. Input starting with "0" or "." is rejected.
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

public class FragmentPopMobile extends CustomFragment {

    /**
     * Null when the page is built without arguments and has no FragmentJzQuery parent; taps then
     * send nothing.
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
     * Set once the views are bound and cleared in onDestroyView; both loading and saving need it
     * together with isVisible.
     */
    private boolean isPrepared;

    public FragmentPopMobile() {
    }

    public FragmentPopMobile(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack = onDataPostCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin1, container, false);
        // Has to precede onVisibleLoad and initListener, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        // 懒加载
        onVisibleLoad();
        return view;
    }

    @Override
    protected void onVisibleLoad() {
        if (isPrepared && isVisible) {
            lacTac.setText(Sputils.get("inputLac", ""));
            ciEcgi.setText(Sputils.get("inputTac", ""));
        }
    }

    public void refreshView() {
        try {
            // Called from outside; when the views are unbound the null field throws and the
            // exception is ignored. setText also triggers the watchers' save.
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
            // The parent is only known after attachment, so the lookup happens here rather than in
            // the constructor.
            onDataPostCallBack = ((FragmentJzQuery) getParentFragment()).cellQuery("中国移动");
        }
        initListener();
    }

    private void initListener() {
        query.setOnClickListener(v -> {
            // The values are sent in box order, lac then ci, after both are checked non-empty. For
            // example, "4660" with an empty second box shows the error and stops.
            String lac = lacTac.getText().toString();
            String ci = ciEcgi.getText().toString();
            if (TextUtils.isEmpty(lac)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (TextUtils.isEmpty(ci)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (onDataPostCallBack != null) {
                String type = "0";
                onDataPostCallBack.onDataPostCallBack(type, lac, ci, null);
            }
        });

        addTextWatcher(lacTac, clearLac);
        addTextWatcher(ciEcgi, clearCi);
        clearContent(clearLac, lacTac);
        clearContent(clearCi, ciEcgi);
    }

    /**
     * 添加输入框的监听器 保存输入并控制清除按钮的显示
     *
     * @param editText 编辑框控件
     * @param icon 清除按钮控件
     */
    private void addTextWatcher(EditText editText, ImageView icon) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * @param s 输入完毕后输入框的内容
             */
            @Override
            public void afterTextChanged(Editable s) {
                String currentValue = s.toString();
                // lac_tac saves under "inputLac"; the ci_ecgi box falls to "inputTac".
                if (editText.getId() == R.id.lac_tac) {
                    if (isPrepared && isVisible) {
                        Sputils.put("inputLac", currentValue);
                    }
                } else {
                    if (isPrepared && isVisible) {
                        Sputils.put("inputTac", currentValue);
                    }
                }
                if (currentValue.length() == 0) {
                    icon.setVisibility(View.INVISIBLE);
                } else {
                    icon.setVisibility(View.VISIBLE);
                }
                String charString = s.toString();
                // Any value starting with "0" or "." is cleared whole, so "0123" and ".5" are both
                // wiped. Clearing re-enters with "", saving the empty value and hiding the button.
                if (charString.startsWith("0") || charString.startsWith(".")) {
                    s.clear();
                    Xtoastutils.info("不支持0和.开头数据类型");
                }
            }
        });
    }

    private void clearContent(ImageView icon, EditText editText) {
        // The empty text flows through the watcher, emptying the stored value too.
        icon.setOnClickListener(V -> editText.setText(""));
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the bound fields are null, so refreshView, onResume and
        // setUserVisibleHint hit their catch blocks.
        unbinder.unbind();
        isVisible = false;
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        if (isFragmentVisible) {
            try {
                // Showing the page picks up values FragmentPopGound may have saved under the same
                // keys.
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
        try {
            // Resuming refills both boxes from preferences, which stands in for the saved state
            // this page does not write.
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
