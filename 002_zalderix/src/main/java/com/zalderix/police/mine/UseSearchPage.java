/*
 * Provides a search screen over the app's menu functions plus ten fixed shortcut entries, and
 * opens the screen belonging to a tapped result. initDatas builds the searchable list. initview
 * wires the title bar, the back buttons, the search box and the result list. Each edit of the
 * search box filters that list by substring into searchresult, which the adapter shows. Item taps
 * first pass a login and certification gate, then launch the matching screen or post an EventBus
 * event, and most branches close this page afterwards. Umeng analytics sessions are started and
 * paused with the activity lifecycle.
 */
package com.zalderix.police.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.SettingActivity;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.mine.questionfeedback.QuestionfeedbackHome;
import com.zalderix.police.walletpage.ui.ContactUsActivity;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.mainpage.AllRoomActivity;
import com.zalderix.walkietalkie.talkpage.ui.CreateRoomActivity;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UseSearchPage extends BaseActivity {
    /**
     * Built once in initAdapter and fed the same searchresult list again after each change of the
     * search text.
     */
    private UserHisAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    private RecyclerView searchRecyclerView;
    private TitleBar titleBar;
    private EditText searchkeyedit;
    /**
     * Filtered subset of indexDataList that the adapter shows. initDatas or initAdapter creates
     * it, whichever runs first, and it is cleared and refilled in place so the adapter keeps the
     * same list object.
     */
    private List<FunctionItem> searchresult ;
    /**
     * Every searchable entry. It holds the items returned by getAllFunctionWithState followed by
     * the ten fixed entries appended in initDatas, and the click handler matches on their names.
     */
    private List<FunctionItem> indexDataList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout setup happens here and calls the lowercase initview, which is separate from the
        // initView(Bundle) override below.
        setContentView(R.layout.activity_usesearch);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        initview();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only turns off EventBus registration for this page. Posting events from the item click
        // handler does not need this page to be registered.
        setRegisteredEventBus(false);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_usesearch;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDatas() {
        searchresult = new ArrayList<>();
        // The fixed entries are appended to the list returned here. Their names must stay
        // identical to the case labels in the click handler, or taps on them fall through to the
        // default EventBus branch.
        indexDataList=MainActivity.sfUtilsEdit.getAllFunctionWithState();
            //保留按钮
            indexDataList.add(new FunctionItem("签到",false,"签到","",(MenuList) null));
            indexDataList.add(new FunctionItem("用户反馈",false,"用户反馈","",(MenuList) null));
            indexDataList.add(new FunctionItem("创建房间",false,"创建房间","",(MenuList) null));
            indexDataList.add(new FunctionItem("加入房间",false,"加入房间","",(MenuList) null));
            indexDataList.add(new FunctionItem("设置",false,"设置","",(MenuList) null));
            indexDataList.add(new FunctionItem("账号与安全",false,"账号与安全","",(MenuList) null));
            indexDataList.add(new FunctionItem("地址管理",false,"地址管理","",(MenuList) null));
            indexDataList.add(new FunctionItem("我的订单",false,"我的订单","",(MenuList) null));
            indexDataList.add(new FunctionItem("关于我们",false,"关于我们","",(MenuList) null));
            indexDataList.add(new FunctionItem("最近使用",false,"最近使用","",(MenuList) null));

    }

    /**
     * Must run before any text change. The TextWatcher and searchall use mAdapter through
     * setAdapter, and that adapter is only built by initAdapter at the end of this method.
     */
    private void initview() {
        searchRecyclerView = (RecyclerView) findViewById(R.id.searchrecyclerview);
        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle("使用记录");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loading dialog configured with the app icon from GlobalViewModel, scaled to 0.4 with
        // speed 8.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(GlobalViewModel.INSTANCE.getAppIcon()))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);
        searchkeyedit=findViewById(R.id.searchkey);
//添加文本改变监听事件
        searchkeyedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text from the field rather than the changed slice, so
                // each keystroke filters against the full query.
                String tempStr = searchkeyedit.getText().toString();

                if (! tempStr.equals(tempStr.toString())) {
                    searchkeyedit.setText(tempStr);
                    searchkeyedit.setSelection(tempStr.length());
                }
                // An empty query shows no results, not every entry, and hides the clear button.
                // Any non-empty query reruns the full filter.
                if ("".equals(tempStr)) {
                    searchresult.clear();
                    setAdapter();
                    findViewById(R.id.clearsearch).setVisibility(View.INVISIBLE);
                } else {
                    searchall(tempStr);
                    findViewById(R.id.clearsearch).setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        findViewById(R.id.clearsearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers onTextChanged, which clears the results and hides
                // this button, so no extra work is needed here.
                searchkeyedit.setText("");
            }
        });
        initAdapter();
    }

    //搜索名字包含关键字的菜单，保存到searchresult;
    private void searchall(String text) {
        // Matching is a plain case-sensitive substring test on name. For example, typing "房间"
        // keeps "创建房间" and "加入房间" from the fixed entries plus any function whose name contains it.
        // A name of null here would throw, so each entry needs a name.
        searchresult.clear();
        for (FunctionItem entry : indexDataList) {
            String title = entry.name;
            if (title.contains(text)) {
                // This clears background on the shared FunctionItem objects themselves, so the
                // change stays on those entries in indexDataList after the search ends.
                entry.background = "";
                searchresult.add(entry);
            }
        }
        setAdapter();
    }

    private void setAdapter() {
        // Passes the same list reference each time. The adapter redraws from it, and its empty
        // view appears when the list is empty.
        mAdapter.setData(searchresult);
    }

    private void initAdapter() {
        // Guards against initview running before initDatas has created the list, so the adapter
        // always gets a non-null list.
        if (searchresult==null){
            searchresult=new ArrayList<>();
        }
        mAdapter = new UserHisAdapter(searchresult,this);
        searchRecyclerView = (RecyclerView) findViewById(R.id.searchrecyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(mAdapter);
        // Shown while searchresult is empty, which includes the initial state before any text is
        // typed.
        mAdapter.setEmptyViewLayout(R.layout.pointsmall_empty2);
        mAdapter.setOnItemClickListener(new UserHisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FunctionItem entry, int position) {
                // Gate: offline logins and apps whose detail info has goRenZheng equal to 1 get
                // only the final toast and never reach the switch.
                Boolean isoffline= Sputils.get("offlineLogin",false);
                int requestCode =  Sputils.get("requestCode", 0);
                if (!isoffline&& App.appDetailInfo.getGoRenZheng()!=1){
                    // When isyjzs is set, only requestCode 200 passes. Without it, every code
                    // passes. Example: isyjzs true and requestCode 205 gives the else branch,
                    // which shows the toast and the 205 dialog and returns without closing the
                    // page.
                    if (App.isyjzs && requestCode == 200 || !App.isyjzs){
                        // Switches on the name read from searchresult at position rather than the
                        // entry argument, so it assumes the adapter's position indexes that same
                        // list.
                        switch (searchresult.get(position).name){
                            case "签到":
                                // In paid mode the points page opens with the stored integral
                                // string and returns, so this page stays open under it.
                                if (App.isPAY){//是否付费（是为新积分页）
                                    startActivity(new Intent(UseSearchPage.this, PointsnewCenterActivity.class).putExtra("points",(String) Sputils.get("integral","")));
                                    return;
                                }else{
                                    if (Sputils.get("offlineLogin",false) ||  App.appDetailInfo.getGoRenZheng()==1){
                                        GlobalFun.INSTANCE.Toast("请认证通过后再试");
                                    }else {

                                        // Codes 205, 206 and 204 each show their certification
                                        // dialog and return. Code 200 opens the points page and
                                        // then breaks. Any other code also breaks, so the page
                                        // closes without opening anything.
                                        if (requestCode == 200){
                                            startActivity(new Intent(UseSearchPage.this, PointsnewCenterActivity.class).putExtra("points",(String) Sputils.get("integral","")));

                                        } else if (requestCode == 205){

                                            new AlertDialogs(UseSearchPage.this).showCerDialog(205,UseSearchPage.this);
                                            return;

                                        }else if (requestCode == 206){

                                            new AlertDialogs(UseSearchPage.this).showCerDialog(206,UseSearchPage.this);
                                            return;

                                        }else if (requestCode == 204){
                                            LogUtils.dTag("认证",requestCode+"此处应弹窗");
                                            new AlertDialogs(UseSearchPage.this).showCerDialog(204,UseSearchPage.this);
                                            return;

                                        }
                                    }

                                }
                                break;

                            case "用户反馈":
                                startActivity(new Intent(UseSearchPage.this, QuestionfeedbackHome.class));
                                break;

                            case "创建房间":
                                Intent intent = new Intent(UseSearchPage.this, CreateRoomActivity.class);
                                // SINGLE_TOP makes Android reuse an existing CreateRoomActivity
                                // when it is already at the top of the task instead of stacking
                                // another one.
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                break;

                            case "加入房间":
                                Intent intent1 = new Intent(UseSearchPage.this, AllRoomActivity.class);
                                // Passes the string "0" as the type extra, not an int, so the
                                // receiving screen reads it as a string.
                                intent1.putExtra("type", "0");
                                startActivity(intent1);
                                break;

                            case "设置":
                                startActivity(new Intent(UseSearchPage.this, SettingActivity.class));
                                break;

                            case "账号与安全":
                                startActivity(new Intent(UseSearchPage.this, AccountsSafeActivity.class));
                                break;

                            case "地址管理":
                                // The paid branch returns and keeps this page open. The unpaid
                                // branch needs requestCode 200, and otherwise only toasts, then
                                // breaks and closes the page.
                                if(App.isPAY){
                                    startActivity(new Intent(UseSearchPage.this, AddressMng.class));
                                    return;
                                }else {
                                    if (requestCode == 200) {
                                        startActivity(new Intent(UseSearchPage.this, AddressMng.class));

                                    }else {

                                        GlobalFun.INSTANCE.Toast("请完成认证后使用！");
                                    }

                                }

                                break;

                            case "我的订单":
                                // A fast repeat tap returns before the break, so it neither opens
                                // the web page nor closes this one.
                                if (Utils.isFastClick()) {
                                    return;
                                }
                                String url = (String) Sputils.get("integralLoadUrl", "");
                                if (!TextUtils.isEmpty(url)) {
                                     // String.replace changes every "#/" in the URL. For example
                                     // "index#/home" becomes "index#/order/home", so the web page
                                     // opens on its order route.
                                     url = url.replace("#/", "#/order/");
                                    Utils.goWeb(UseSearchPage.this, url, "我的订单");
                                }else {
                                    GlobalFun.INSTANCE.Toast("数据异常请稍后再试");
                                }

                                break;

                            case "关于我们":
                                if (Utils.isFastClick()) {
                                    return;
                                }
                                startActivity(new Intent(UseSearchPage.this, ContactUsActivity.class));
                                break;

                            case "最近使用":
                                startActivity(new Intent(UseSearchPage.this, UseHistoryPage.class));
                                break;


                            default:
                                // Any name without its own case, meaning the functions from
                                // getAllFunctionWithState, is handed off as an OPENMENU event
                                // carrying that name. Another component must handle it.
                                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPENMENU, searchresult.get(position).name));
                                break;

                        }
                    }else {
                        GlobalFun.INSTANCE.Toast("请完成认证后使用！");

                        if (requestCode == 205){

                            new AlertDialogs(UseSearchPage.this).showCerDialog(205,UseSearchPage.this);

                        }else if (requestCode == 206){

                            new AlertDialogs(UseSearchPage.this).showCerDialog(206,UseSearchPage.this);

                        }else if (requestCode == 204){

                            LogUtils.dTag("认证",requestCode+"此处应弹窗");
                            new AlertDialogs(UseSearchPage.this).showCerDialog(204,UseSearchPage.this);
                        }

                        return;
                    }
                    // Reached after any case that ends in break, including the default event post
                    // and the cases that only show a toast, so those also close the page. Cases
                    // that return early (the paid branches, fast-click guards, certification
                    // dialogs) leave it open.
                    finish();
                }else {
                    // Reached when the outer gate fails, either offline login or goRenZheng equal
                    // to 1. No screen opens and the page stays.
                    GlobalFun.INSTANCE.Toast("请认证通过后再试");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below so Umeng can track how long this activity's
        // session lasts.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
