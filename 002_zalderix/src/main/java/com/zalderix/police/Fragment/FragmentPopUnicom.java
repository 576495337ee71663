/*
 * A query form with two text fields: tapping Query checks that neither field is empty, then hands
 * both values to a callback. While the page is prepared and visible, each edit is saved through
 * Sputils under "inputLac" and "inputTac". The same two keys are read back into the fields on
 * resume, when the page becomes visible to the user, from onVisibleLoad and from refreshView.
 * isPrepared is true from onCreateView until onDestroyView, and together with the inherited
 * isVisible flag it gates both saving and loading. Each clear icon shows only while its field has
 * text, and an entry starting with "0" or "." is wiped.
 */
package com.zalderix.police.Fragment;

import android.annotation.SuppressLint;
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

import com.zalderix.jzcx.Fragment.FragmentJzQuery;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.CustomFragment;
import com.zalderix.walkietalkie.base.global.GlobalFun;

public class FragmentPopUnicom extends CustomFragment {
    private Unbinder unbinder;
    @BindView(R.id.lac_tac)
    EditText lacTac;
    @BindView(R.id.ci_ecgi)
    EditText ciEcgi;
    @BindView(R.id.query)
    ImageView query;
    /**
     * Supplied by the second constructor or, after recreation, by the parent in onViewCreated. It
     * stays null when neither applies, and a Query tap then does nothing after validation.
     */
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;
    @BindView(R.id.clear_lac)
    ImageView clearLac;
    @BindView(R.id.clear_ci)
    ImageView clearCi;
    private boolean isPrepared;

    public FragmentPopUnicom() {
    }

    @SuppressLint("ValidFragment")
    public FragmentPopUnicom(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack = onDataPostCallBack;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin1, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        // Runs before onViewCreated adds the text watchers, so text loaded here is not written
        // back to Sputils.
        onVisibleLoad();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that the system recreated has no callback: its query screen gives it again.
        if (onDataPostCallBack == null && getParentFragment() instanceof FragmentJzQuery) {
            onDataPostCallBack = ((FragmentJzQuery) getParentFragment()).cellQuery("中国联通");
        }
        query.setOnClickListener(view1 -> {
            String lac = lacTac.getText().toString();
            String ci = ciEcgi.getText().toString();
            // Both fields are required. An empty first field is reported before the second is
            // checked, and the message is the same either way.
            if (TextUtils.isEmpty(lac)) {
                Xtoastutils.error("请输入查询条件");
                return;
            } else if (TextUtils.isEmpty(ci)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (onDataPostCallBack != null) {
                onDataPostCallBack.onDataPostCallBack("1", lac, ci, null);
            }
        });

        addTextWatcher(lacTac, clearLac);
        addTextWatcher(ciEcgi, clearCi);

        clearContent(clearLac, lacTac);
        clearContent(clearCi, ciEcgi);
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
                String content = s.toString();
                // Only lacTac has its own key; any other field, which here is ciEcgi, is stored
                // under "inputTac".
                if (editText.getId() == R.id.lac_tac) {
                    if (isVisible && isPrepared) {
                        Sputils.put("inputLac", content);
                    }
                } else {
                    if (isPrepared && isVisible) {
                        Sputils.put("inputTac", content);
                    }
                }
                if (content.length() == 0) {
                    clearImage.setVisibility(View.INVISIBLE);
                } else {
                    clearImage.setVisibility(View.VISIBLE);
                }
                // Worked example: typing "0" first stores "0" and shows the clear icon. s.clear()
                // then edits the text again, which runs this watcher once more with an empty
                // string, storing "" and hiding the icon before the toast appears.
                if (s.toString().startsWith("0") || s.toString().startsWith(".")) {
                    s.clear();
                    GlobalFun.INSTANCE.Toast("不支持0和.开头数据类型");
                }
            }
        });
    }

    private void clearContent(ImageView imageView, final EditText editText) {
        // Setting empty text triggers the watcher, so the stored value and the clear icon update
        // just as they would for a manual delete.
        imageView.setOnClickListener(view -> editText.setText(""));
    }

    public void refreshView() {
        // The fields are null before onCreateView binds them and after onDestroyView unbinds them;
        // the catch lets a call in either state pass silently.
        try {
            String lacValue = Sputils.get("inputLac", "");
            lacTac.setText(lacValue);
            ciEcgi.setText(Sputils.get("inputTac", ""));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        isVisible = false;
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // A hint can arrive before the view is bound, and that case ends in the ignored catch.
            try {
                String lacValue = Sputils.get("inputLac", "");
                lacTac.setText(lacValue);
                ciEcgi.setText(Sputils.get("inputTac", ""));
            } catch (Exception ignored) {

            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void onVisibleLoad() {
        // Both flags must be set. isPrepared guards against unbound views, which the other reload
        // paths handle by catching instead.
        if (isPrepared && isVisible) {
            String lacValue = Sputils.get("inputLac", "");
            lacTac.setText(lacValue);
            ciEcgi.setText(Sputils.get("inputTac", ""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the text here runs the watchers, which store the same value back when the page
        // is prepared and visible.
        try {
            String lacValue = Sputils.get("inputLac", "");
            lacTac.setText(lacValue);
            ciEcgi.setText(Sputils.get("inputTac", ""));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
