/*
 * A single input box inflated from popwin4 whose value is sent to an OnDataPostCallBack tagged "4"
 * when the query image is tapped. The box shares the "inputLac" preference with the two-box pages.
 * Edits are saved while isPrepared and the inherited isVisible are both true, and creating,
 * showing or resuming the page refills the box from that key. The callback is taken only from the
 * constructor.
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

public class FragmentPopLac extends CustomFragment {
    /**
     * Set only by the constructor. When it is null, a valid query is dropped without any message.
     */
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;
    private Unbinder unbinder;
    @BindView(R.id.lac_tac)
    EditText lacTac;
    @BindView(R.id.query)
    ImageView query;
    @BindView(R.id.clear_lac)
    ImageView clearLac;
    /**
     * True from binding in onCreateView until onDestroyView; it gates the loads and saves together
     * with isVisible.
     */
    private boolean isPrepared;

    public FragmentPopLac() {
    }

    public FragmentPopLac(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack = onDataPostCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin4, container, false);
        // Must run before onVisibleLoad and onViewCreated, which use lacTac and query.
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        //懒加载
        onVisibleLoad();
        return view;
    }

    //如果isPrepared和isVisible均为true才加载数据
    @Override
    protected void onVisibleLoad() {
        // A page created while hidden gets its text later from setUserVisibleHint or onResume.
        if (isPrepared && isVisible) {
            lacTac.setText(Sputils.get("inputLac", ""));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty box shows the error and stops. Otherwise the text is sent as the second
        // argument, with nulls for the last two.
        query.setOnClickListener(v -> {
            String mobile = lacTac.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (onDataPostCallBack != null) {
                String type = "4";
                onDataPostCallBack.onDataPostCallBack(type, mobile, null, null);
            }
        });

        addTextWatcher(lacTac, clearLac);
        clearContent(clearLac, lacTac);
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
                // Text in lac_tac is saved under "inputLac" only while the page is prepared and
                // visible, so text set while hidden is not written back.
                if (editText.getId() == R.id.lac_tac) {
                    if (isVisible && isPrepared) {
                        Sputils.put("inputLac", currentValue);
                    }
                } else {
                    if (isPrepared && isVisible) {
                        Sputils.put("inputTac", currentValue);
                    }

                }
                // The clear button follows the text: it is invisible when the box is empty and
                // visible otherwise.
                if (currentValue.length() == 0) {
                    icon.setVisibility(View.INVISIBLE);

                } else {
                    icon.setVisibility(View.VISIBLE);
                }
                //不允许只输入0
                String charString = s.toString();
                // Only a lone "0" is removed; "10" or a pasted "05" stay. Clearing re-enters this
                // method with "", which saves the empty value and hides the button.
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
            // The empty text passes through the watcher, so the stored value is emptied as well.
            editText.setText("");
        });
    }

    /**
     * 从缓存恢复输入框内容
     */
    public void refreshView() {
        //视图未绑定时忽略异常
        try {
            // After onDestroyView, lacTac is null; this call then throws and is ignored.
            lacTac.setText(Sputils.get("inputLac", ""));

        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls lacTac, query and clearLac, which the later try blocks rely on catching.
        unbinder.unbind();
        isVisible = false;
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        if (isFragmentVisible) {
            //视图未绑定时忽略异常
            try {
                // Showing the page reloads the shared value, which another page may have changed
                // meanwhile.
                lacTac.setText(Sputils.get("inputLac", ""));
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
            // On resume the box is refilled from preferences, since nothing is kept in the saved
            // state.
            lacTac.setText(Sputils.get("inputLac", ""));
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
