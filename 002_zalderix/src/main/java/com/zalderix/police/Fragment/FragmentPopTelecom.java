/*
 * Takes three numbers for a cell query, checks them and passes them up through the
 * OnDataPostCallBack, with "2" as the first argument. As the user types, the first and third
 * fields are copied to the Sputils keys "inputLac" and "inputTac". The fields are refilled from
 * those keys in onVisibleLoad, setUserVisibleHint, onResume and refreshView. isPrepared is set
 * once the views are bound and cleared in onDestroyView. Together with the inherited isVisible
 * flag, it gates both the saving and onVisibleLoad.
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

/**
 * 功能描述: 电信
 */
public class FragmentPopTelecom extends CustomFragment {
    /**
     * ButterKnife fills these views in onCreateView; they are null before that and must not be
     * used after unbind.
     */
    @BindView(R.id.sid_tac)             EditText sidTac;
    @BindView(R.id.Nid)                 EditText nid;
    @BindView(R.id.bid)                 EditText bid;
    @BindView(R.id.query)               ImageView query;
    @BindView(R.id.clear_sid)           ImageView clearSid;
    @BindView(R.id.clear_nid)           ImageView clearNid;
    @BindView(R.id.clear_bid)           ImageView clearBid;
    private Unbinder unbinder;
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;
    /**
     * True only between view binding and onDestroyView.
     */
    private   boolean isPrepared;

    public FragmentPopTelecom(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack = onDataPostCallBack;
    }

    /**
     * A no-argument constructor lets the system recreate the page; onViewCreated then gets the
     * callback from the parent.
     */
    public FragmentPopTelecom() {
    }

    /**
     * Nothing is written to the bundle; the two saved fields come back from Sputils instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popwin2, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The flag is set before onVisibleLoad, because that method loads nothing unless
        // isPrepared is true.
        isPrepared = true;
        onVisibleLoad();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that the system recreated has no callback: its query screen gives it again.
        if (onDataPostCallBack == null && getParentFragment() instanceof FragmentJzQuery) {
            onDataPostCallBack = ((FragmentJzQuery) getParentFragment()).cellQuery("中国电信");
        }
        query.setOnClickListener(v -> {
            String sidText = sidTac.getText().toString();
            String nidText = nid.getText().toString();
            String bidText = bid.getText().toString();
            // The second field is optional, but the first and third must be filled; either one
            // empty shows the same error and sends nothing.
            if (TextUtils.isEmpty(sidText)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (TextUtils.isEmpty(bidText)) {
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if (onDataPostCallBack != null) {
                // An empty second field is sent as "0". For example, 13824, empty, 5 is sent as
                // ("2", "13824", "0", "5").
                if (TextUtils.isEmpty(nidText)) {
                    onDataPostCallBack.onDataPostCallBack("2", sidText,"0" , bidText);
                }else {
                onDataPostCallBack.onDataPostCallBack("2", sidText, nidText, bidText);
                }
            }
        });
        addTextWatcher(sidTac, clearSid);
        addTextWatcher(nid, clearNid);
        addTextWatcher(bid, clearBid);
        clearContent(clearSid, sidTac);
        clearContent(clearNid, nid);
        clearContent(clearBid, bid);

    }

    /**
     * Each field gets its own watcher, which also shows or hides that field's clear icon.
     */
    private void addTextWatcher(EditText editText, ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Only the first and third fields are saved, and only while the page is bound and
                // visible, so a hidden page never overwrites the stored values.
                if (editText.getId()==R.id.sid_tac){
                    if (isVisible&&isPrepared){
                        Sputils.put("inputLac",str);
                    }
                }else if (editText.getId()==R.id.bid){
                    if (isPrepared&&isVisible){
                        Sputils.put("inputTac",str);
                    }
                }

                if (str.length() == 0) {
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
                String content = s.toString();
                // Clearing the text fires this watcher again with an empty string. So typing "0"
                // ends with an empty field, a hidden icon and, if visible, "" saved.
                if ((content.startsWith("0") || (content.startsWith(".")))) {
                    s.clear();
                    GlobalFun.INSTANCE.Toast("不支持0和.开头数据类型");
                }
            }
        });
    }

    /**
     * Setting empty text fires the watcher, which hides the icon and, when visible, stores "".
     */
    private void clearContent(ImageView imageView, EditText editText) {
        imageView.setOnClickListener(view -> {
            editText.setText("");
        });
    }

    @Override
    public void onDestroyView() {
        // The flags are reset after unbinding, so neither the watchers nor onVisibleLoad run
        // against released views.
        unbinder.unbind();
        isVisible=false;
        isPrepared=false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            if (isVisibleToUser){
                // This hint can arrive before onCreateView, while sidTac is still null; the
                // exception is then ignored, and onVisibleLoad loads the values later.
                try {
                    String lac = Sputils.get("inputLac", "");
                    // setText fires the watcher, which may write the same value back to Sputils.
                    sidTac.setText(lac);
                    String tac = Sputils.get("inputTac", "");
                    bid.setText(tac);
                }catch (Exception e){
                }

            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 懒加载
     */
    @Override
    protected void onVisibleLoad() {
        if (isPrepared&&isVisible){
            String lac = Sputils.get("inputLac", "");
            sidTac.setText(lac);
            String tac = Sputils.get("inputTac", "");
            bid.setText(tac);
        }
    }

    /**
     * Lets other code reload both fields from Sputils; it does nothing if the views are not bound.
     */
    public void refreshView(){
        try {
            String lac = Sputils.get("inputLac", "");
            sidTac.setText(lac);
            String tac = Sputils.get("inputTac", "");
            bid.setText(tac);
        }catch (Exception e){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reload runs on every resume, even when the page is not visible, so edits saved
        // elsewhere appear here.
        try {
            String lac = Sputils.get("inputLac", "");
            sidTac.setText(lac);
            String tac = Sputils.get("inputTac", "");
            bid.setText(tac);
        }catch (Exception e){
        }

    }
}
