/*
 * Shows one input field with a clear icon and a query icon, keeps the typed text in Sputils under
 * the key inputLac, and refills the field from that key when the page is shown, resumed or
 * refreshed. Pressing query sends the non-empty text through an OnDataPostCallBack. That callback
 * comes either from the constructor or, after a recreation, from the parent FragmentJzQuery. Views
 * exist only between onCreateView, which binds them and sets isPrepared, and onDestroyView, which
 * unbinds them and clears both flags.
 */
package com.zalderix.jzcx.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.jzcx.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.CustomFragment;

public class FragmentPopLac extends CustomFragment {
    private Unbinder unbinder;
    private boolean isPrepared;
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;
    @BindView(R.id.lac_tac04)
    EditText lacTac;
    @BindView(R.id.clear_lac04)
    ImageView clearLac;
    @BindView(R.id.query04)
    ImageView query;

    /**
     * Android recreates fragments through this constructor, so a recreated page has no callback
     * until onViewCreated asks its query screen.
     */
    public FragmentPopLac() {
    }

    public FragmentPopLac(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack = onDataPostCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.popwin41, container, false);
        // Binding must come before isPrepared is set and before onVisibleLoad runs, because
        // onVisibleLoad reads lacTac.
        unbinder = ButterKnife.bind(this, inflate);
        isPrepared = true;

        onVisibleLoad();
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that the system recreated has no callback: its query screen gives it again.
        if (onDataPostCallBack == null && getParentFragment() instanceof FragmentJzQuery) {
            onDataPostCallBack = ((FragmentJzQuery) getParentFragment()).cellQuery("");
        }
        // An empty field shows an error toast and sends nothing; otherwise the raw text goes out
        // with the fixed first argument "4" and two null arguments.
        query.setOnClickListener(v -> {
            String lacAndTac = lacTac.getText().toString();
            if (TextUtils.isEmpty(lacAndTac)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (onDataPostCallBack != null)
                onDataPostCallBack.onDataPostCallBack("4", lacAndTac, null, null);
        });
        addTextWatcher(lacTac, clearLac);
        clearContent(clearLac, lacTac);
    }

    private void addTextWatcher(final EditText editText, final ImageView clearImage) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key depends on which field is watched: text from lac_tac04 goes to inputLac
                // and text from any other field goes to inputTac. Nothing is saved while isVisible
                // or isPrepared is false.
                String text = s.toString();
                if (editText.getId() == R.id.lac_tac04) {
                    if (isVisible && isPrepared) Sputils.put("inputLac", text);
                } else {
                    if (isPrepared && isVisible) Sputils.put("inputTac", text);
                }
                if (text.length() == 0) {
                    clearImage.setVisibility(View.INVISIBLE);
                } else {
                    clearImage.setVisibility(View.VISIBLE);
                }
                String msg = s.toString();
                // A lone "0" is cleared at once. Typing 0 into an empty field gives length 1 and
                // text "0", so s.clear() runs. That calls this method again with empty text, which
                // hides the clear icon and saves an empty value.
                if (s.toString().length() == 1 && msg.equals("0")) {
                    s.clear();
                    Xtoastutils.info("不支持0开头数据类型");
                }
            }
        });
    }

    private void clearContent(ImageView imageView, final EditText editText) {
        imageView.setOnClickListener(v -> editText.setText(""));
    }

    /**
     * Unlike onVisibleLoad, this does not check the flags; if lacTac is null before binding or
     * after unbind, the exception is swallowed and nothing changes.
     */
    public void refreshView() {
        //显示内容
        try {
            String lac = Sputils.get("inputLac", "");
            // Setting the text fires the watcher, which stores the same value back under inputLac
            // when the page is visible and prepared.
            lacTac.setText(lac);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls lacTac and the icons, and clearing both flags keeps onVisibleLoad from
        // reading views that are gone.
        unbinder.unbind();
        isVisible = false;
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before onCreateView while lacTac is still null, which the caught
        // exception absorbs; the superclass call runs after the refill.
        if (isVisibleToUser) {
            //显示内容
            try {
                String lac = Sputils.get("inputLac", "");
                lacTac.setText(lac);
            } catch (Exception e) {
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onVisibleLoad() {
        if (isPrepared && isVisible) {
            String lac = Sputils.get("inputLac", "");
            lacTac.setText(lac);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            String lac = Sputils.get("inputLac", "");
            lacTac.setText(lac);
        } catch (Exception e) {
        }
    }
}
