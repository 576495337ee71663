/*
 * Shows a paged, searchable list of archive records loaded from a server, with a summary line of
 * authorization counts, a search box and a separate filter screen. onCreate runs viewInit,
 * dataInit and Refresh in that order. dataInit must come before Refresh because every successful
 * load writes into the adapter that dataInit creates. Every request goes through LoadBaseData,
 * which builds a GET query from page, limit, the stored user id, the search text and the filter
 * strings, then appends the returned rows to dataList. adapterInit is the reset path used by
 * search, clearing, pull-down refresh and filter changes: it returns to page 1, empties the list
 * and reloads.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalderix.police.Adapter.ArchiveRecyAdapter;
import com.zalderix.police.Moudle.ManagerResponseBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.CharaCheck;
import com.zalderix.police.Utils.CommandUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.HttpCallBack;
import com.zalderix.police.okhttp.Httphelper2;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArchiveManagerActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText searchtxt;
    private TextView search;
    private RelativeLayout parms_layout;
    private LinearLayout search_layout;
    private TextView addarchive;
    private TextView auther_content;
    private EmptyRecyclerView emptyRecyclerView;
    private FrameLayout empty;
    private SmartRefreshLayout refresh;
    private ImageView clear_lac;
    private String TAG = "ArchiveManagerActivity";

    private List<ManagerResponseBean.DataBean> searchList = new ArrayList<>();
    /**
     * Holds every row loaded since the last reset, across all pages. Only adapterInit clears it,
     * so load-more keeps adding to it.
     */
    private List<ManagerResponseBean.DataBean> dataList = new ArrayList<>();

    /**
     * Authorized-user counts from the latest successful response. They are shown in the summary
     * line and passed on to the detail screen.
     */
    private int totalCount = 0;
    private int useCount = 0;

    private String autherTime = "";
    /**
     * Page numbers start at 1. limit is both the page size sent to the server and the divisor used
     * to compute pageCount.
     */
    private int page = 1;
    private int limit = 15;
    private TextView parms;
    private ImageView close;
    /**
     * Filter strings returned by the selection screen and put into the query as they are. An empty
     * string means no filter.
     */
    private String types = "";
    private String orgs = "";
    /**
     * Stays 0 until a response reports a count above zero, so load-more is refused before then.
     */
    private int pageCount;
    /**
     * The last search text, restored from preferences so the first load repeats the previous
     * search.
     */
    private String archInput;
    private LoadingDialog mLoadingDialog;
    private TitleBar titleBar;
    private ArchiveRecyAdapter archiveRecyAdapter;
    /**
     * Only sent back to the selection screen; it is never part of the query.
     */
    private String orgsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_manager);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        viewInit();
        dataInit();
        // Refresh issues the first load itself, so the adapter from dataInit must already exist.
        Refresh();

    }

    private void viewInit() {
        // 初始化loadingDialog
        mLoadingDialog = WidgetUtils.getLoadingDialog(ArchiveManagerActivity.this)
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);
        //进度条消息修改
        mLoadingDialog.updateMessage("数据加载中，请稍候...");
        // Cancelable, so the user can dismiss the dialog while a request is still pending.
        mLoadingDialog.setCancelable(true);

        // Loaded before the text watcher is attached, so restoring the text below does not start a
        // reload.
        archInput = Sputils.get("archInput", "");
        parms = (TextView) findViewById(R.id.parms);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);
        parms_layout = (RelativeLayout) findViewById(R.id.parms_layout);
        // Stays hidden until the filter screen returns a non-empty filter.
        parms_layout.setVisibility(View.GONE);
        titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addarchive = (TextView) findViewById(R.id.add);
        addarchive.setOnClickListener(this);

        clear_lac = (ImageView) findViewById(R.id.searchbox_close);
        // Starts hidden even when saved text is restored, because the watcher that shows it is not
        // attached yet.
        clear_lac.setVisibility(View.INVISIBLE);
        clear_lac.setOnClickListener(this);
        searchtxt = (EditText) findViewById(R.id.searchbox_text);
        searchtxt.setText("" + archInput);
        // Attached after setText, so restoring the saved text does not call adapterInit before the
        // adapter is built.
        searchtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True when a change starts at index 0 and inserts nothing. Clearing the box gives
                // start 0 and count 0, which saves the empty text and reloads the list. Deleting
                // only the first character also matches.
                if (start + count == 0) {
                    clear_lac.setVisibility(View.INVISIBLE);
                    Sputils.put("archInput", s);
                    adapterInit();
                } else
                    clear_lac.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        auther_content = (TextView) findViewById(R.id.auther_content);
        search_layout = (LinearLayout) findViewById(R.id.layout_select);
        search_layout.setOnClickListener(this);
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        search = (TextView) findViewById(R.id.searchbox_btn);
        search.setOnClickListener(this);
        emptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.recyclerView);
        empty = (FrameLayout) findViewById(R.id.empty);
        // EmptyRecyclerView receives the empty placeholder here, and its display is left to that
        // view.
        emptyRecyclerView.setEmptyView(empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        emptyRecyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        // Removals animate for 1000 ms, which is much slower than the 300 ms used for additions.
        animator.setRemoveDuration(1000);
        emptyRecyclerView.setItemAnimator(animator);


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs on every resume, including when the user returns from the detail or
        // add screens.
        Utils.checkIsloginUser(this);
    }

    /**
     * Resets only when the trimmed text passes one of the two CharaCheck tests. Otherwise the user
     * gets a warning and the current list, page and data stay as they are.
     */
    private void adapterInit() {
        if (CharaCheck.checkName(searchtxt.getText().toString().trim())
                || CharaCheck.isNumeric(searchtxt.getText().toString().trim())) {
            // page must go back to 1 and both lists must be emptied before loading; otherwise the
            // new results would be appended after the old ones.
            page = 1;
            dataList.clear();
            archiveRecyAdapter.clearAdapter();
            LoadBaseData();
        } else {
            Xtoastutils.warning("输入信息只能是姓名或手机号码");
        }
    }


    /**
     * Runs the first load, then sets the header and footer styles and attaches the refresh and
     * load-more listeners.
     */
    public void Refresh() {
        Log.d(TAG, "Refresh");
        LoadBaseData();
        //设置下拉刷新的样式
        refresh.setRefreshHeader(new ClassicsHeader(this));
        //设置上拉加载的样式
        refresh.setRefreshFooter(new ClassicsFooter(this));
        /**
         * 下拉刷新
         */
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                Log.d(TAG, "onRefresh");
                Log.d(TAG, "下拉刷新后执行");

                // Pull-down goes through adapterInit, so it restarts from page 1 and applies the
                // same input check as the search button.
                adapterInit();
                // The spinner stops after a fixed 1000 ms, whether or not the request has
                // finished.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "刷新结束后执行");
                        refresh.finishRefresh();
                    }
                }, 1000);

            }
        });
        /**
         * 上拉加载
         */
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                Log.d(TAG, "onLoadMore");
                Log.d(TAG, "上拉加载更多出发执行");
                // Hides the empty placeholder so it does not show under the footer while more rows
                // are loading.
                empty.setVisibility(View.GONE);
                Log.e(TAG, "onLoadMore  page  total---------------- " + page + "   " + pageCount);
                // pageCount stays 0 until a response with count > 0 arrives, so loading more is
                // refused before that. page only advances while it is below the page count.
                if (page < pageCount) {
                    Log.d(TAG, "can onLoadMore");
                    // For example, count 32 with limit 15 gives pageCount 3. page then goes 1→2→3,
                    // and the next pull is refused.
                    page = page + 1;
                    LoadBaseData();
                    refresh.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh.finishLoadmore();
                            Log.d(TAG, "上拉加载更多出发执行的执行");
                        }
                    }, 1000);
                } else {
                    Xtoastutils.info("没有更多数据了");
                    // Clears the footer's no-more-data state so later pulls can still be tried
                    // once a new search raises pageCount.
                    refresh.resetNoMoreData();
                    refresh.finishLoadmore();
                }
            }
        });

    }

    /**
     * 查询列表的API
     */
    private void LoadBaseData() {

        LogUtils.eTag(TAG, "LoadBaseData---");

        try {
            mLoadingDialog.show();

            // Stays empty because every parameter travels in the URL query string.
            HashMap<String, Object> map = new HashMap<>(16);
            // Falls back to "-1" when no user id is stored.
            String userId = MMKVUtil.get("userId", "-1");
            // Each load reads page, the current search text and the filter strings at call time,
            // so load-more uses whatever is in the search box at that moment.
            String url = Constant.HOST_ARCHIVE_LIST + "/queryList"
                    + "?page=" + page
                    + "&limit=" + limit
                    + "&id=" + userId
                    + "&sname=" + searchtxt.getText().toString().trim()
                    + "&orgArray=" + orgs
                    + "&labelArray=" + types;


            LogUtils.eTag(TAG, "LoadBaseData--- url == " + url);
            Httphelper2.doGet(ArchiveManagerActivity.this, "", 203,
                    url, map, ManagerResponseBean.class, new HttpCallBack<ManagerResponseBean>() {

                        @Override
                        public void onSuccess(int type, String s, ManagerResponseBean o) {

                            LogUtils.eTag(TAG, "JSON---" + s);
                            LogUtils.eTag(TAG, o.getCode() + "----" + o.getMsg());
                            // Scheduled before the code is checked, so the dialog is dismissed on
                            // every response, whether it succeeds or fails.
                            closePop();
                            if (o.getCode() == 200) {

                                if (o.getCount() > 0) {
                                    // The search text is saved only when the search found records,
                                    // so a search with no results does not replace the saved text.
                                    Sputils.put("archInput", searchtxt.getText().toString().trim());
                                    // Ceiling division: count 30 gives 30/15 = 2 pages, and count
                                    // 31 gives 31/15 + 1 = 3 pages.
                                    pageCount = o.getCount() % limit == 0 ? o.getCount() / limit : o.getCount() / limit + 1;
                                    Log.e(TAG, "total == " + pageCount);
                                    Log.e(TAG, "新获取 == " + o.getData().size());

                                    List<ManagerResponseBean.DataBean> data = o.getData();
                                    if (data.size() > 0)
                                        ;
                                    else
                                        Xtoastutils.info("暂无数据");

                                    // Appends this page, then hands the whole accumulated list to
                                    // the adapter.
                                    dataList.addAll(data);
                                    Log.e(TAG, "适配器 内  == " + dataList.size());
                                    archiveRecyAdapter.upDataAdapter(dataList);
                                    // These values come from the latest response and replace
                                    // earlier ones.
                                    totalCount = o.getUserPermissionCount();
                                    useCount = o.getPermissionCount();
                                    // Stored in a static field on CommandUtils, with "无" used when
                                    // the server sends no end time.
                                    CommandUtils.autherTime = o.getPermissionEndTime() != null ? o.getPermissionEndTime() : "无";
                                    SpanUtils.with(auther_content)
                                            .append("当前可授权人数").setForegroundColor(getColor(R.color.text_color_666))
                                            .append(totalCount + "").setForegroundColor(getColor(R.color.actionsheet_blue))
                                            .append("人,").setForegroundColor(getColor(R.color.text_color_666))
                                            .append("已授权").setForegroundColor(getColor(R.color.text_color_666))
                                            .append(useCount + "").setForegroundColor(getColor(R.color.actionsheet_blue))
                                            .append("人,到期日期").setForegroundColor(getColor(R.color.text_color_666))
                                            .append(CommandUtils.autherTime).setForegroundColor(getColor(R.color.actionsheet_blue))
                                            .create();

                                } else {
                                    // A count of 0 adds nothing, so after a reset the list stays
                                    // empty.
                                    Xtoastutils.info("未查询到数据");
                                }

                            } else {
                                // Any code other than 200 shows a generic failure message and
                                // leaves the list unchanged.
                                Xtoastutils.info("查询失败，请稍后重试");
                            }

                        }

                        @Override
                        public void onError(int type, String s) {
                            LogUtils.eTag("******", s + "-----" + type);
                            // Network errors only close the dialog. page has already been
                            // incremented by load-more and is not rolled back.
                            closePop();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            closePop();
        }
    }

    private void closePop() {
        // Dismisses after a 500 ms delay on the looper of the thread that calls this method.
        new Handler().postDelayed(() -> mLoadingDialog.dismiss(), 500);
    }

    private void dataInit() {
        // Dash placeholders stay until the first response with a count above zero rewrites this
        // line.
        SpanUtils.with(auther_content)
                .append("当前可授权人数").setForegroundColor(getColor(R.color.text_color_666))
                .append("-").setForegroundColor(getColor(R.color.actionsheet_blue))
                .append("人,").setForegroundColor(getColor(R.color.text_color_666))
                .append("已授权").setForegroundColor(getColor(R.color.text_color_666))
                .append("-").setForegroundColor(getColor(R.color.actionsheet_blue))
                .append("人,到期日期------").setForegroundColor(getColor(R.color.text_color_666))
                .create();
        // Creates the adapter before any load; LoadBaseData's success path calls upDataAdapter on
        // it.
        archiveRecyAdapter = new ArchiveRecyAdapter(this);
        emptyRecyclerView.setAdapter(archiveRecyAdapter);

        archiveRecyAdapter.setOnItemClickListener(new ArchiveRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View v, int pos, ManagerResponseBean.DataBean dataBean) {
                Log.e("userInit", " id == " + dataBean.getId());
                // Sends the tapped row's fields together with the activity-wide counts from the
                // last response.
                Intent intent = new Intent(ArchiveManagerActivity.this, AcchiveDetailActivity.class);
                intent.putExtra("id", dataBean.getId() + "");
                intent.putExtra("uphone", dataBean.getPhone());
                intent.putExtra("uname", dataBean.getSname());
                intent.putExtra("type", dataBean.getType());
                intent.putExtra("glrId", dataBean.getGlrId());
                intent.putExtra("count", totalCount);
                intent.putExtra("use", useCount);
                intent.putExtra("endtime", dataBean.getEndtime());
                intent.putExtra("interval", dataBean.getFrequency());


                // Flag 1 sends only the flag. Flag 2 also sends the permission holder's name. Any
                // other value sends neither extra.
                if (dataBean.getPermissionFlag() == 1) {
                    intent.putExtra("permission", dataBean.getPermissionFlag() + "");
                } else if (dataBean.getPermissionFlag() == 2) {
                    intent.putExtra("permission", dataBean.getPermissionFlag() + "");
                    intent.putExtra("permissionName", dataBean.getPermissionPersonName() + "");
                }

                startActivity(intent);
            }

        });

        // 跳转到该人员的预警界面
        archiveRecyAdapter.setOnNoReadClickListener((view, position, bean) -> {
            // Opens the warning screen for one person, identified by name, phone and id.
            Intent intent = new Intent(this, SensitiveOnePersonWarnActivity.class);
            intent.putExtra("intentFlag", "warning");
            intent.putExtra("name", bean.getSname());
            intent.putExtra("phone", bean.getPhone());
            intent.putExtra("id", bean.getId() + "");
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchbox_btn:
                // isFastClick filters out repeated taps so they do not start several reloads at
                // once.
                if (Utils.isFastClick())
                    return;
                // Saves the trimmed text before reloading, even if adapterInit then rejects it.
                Sputils.put("archInput", searchtxt.getText().toString().trim());
                adapterInit();
                break;
            case R.id.layout_select:
                if (Utils.isFastClick())
                    return;
                // Passes the current filters so the selection screen can show them.
                Intent intent = new Intent(this, ArchiveSelectParmsActivity.class);
                intent.putExtra("type", types);
                intent.putExtra("org", orgs);
                intent.putExtra("orgId", orgsId);
                // Uses request code 1, which onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            case R.id.searchbox_close:
                // Setting the text to empty triggers the watcher with start 0 and count 0, which
                // reloads the list without a search.
                searchtxt.setText("");
                clear_lac.setVisibility(View.INVISIBLE);
                break;
            case R.id.add:
                startActivity(new Intent(this, ArchiveAddActivity.class));
                break;
            case R.id.close:
                // Clears all three filter values and reloads with only the search text applied.
                parms_layout.setVisibility(View.GONE);
                types = "";
                orgs = "";
                orgsId = "";
                adapterInit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is accepted; any other result leaves the filters unchanged.
        if (requestCode == 1 && resultCode == 1) {
            try {
                types = data.getStringExtra("type");
                orgs = data.getStringExtra("org");
                orgsId = data.getStringExtra("orgId");
                Log.e(TAG, "高级查询----" + types + "    " + orgs);

                // The panel is hidden only when both strings are exactly empty; a null value keeps
                // it visible.
                if ("".equals(types) && "".equals(orgs))
                    parms_layout.setVisibility(View.GONE);
                else
                    parms_layout.setVisibility(View.VISIBLE);
                // The label joins both filters, so types "A" and orgs "B" show as "A;B". With no
                // types, only orgs is shown.
                if (types == null || types.length() == 0)
                    parms.setText(orgs);
                else
                    parms.setText(types + ";" + orgs);
                // Reloads from page 1 with the new filters, subject to the same search-text check.
                adapterInit();

            } catch (Exception e) {


            }

        }
    }
}
