/*
 * Lets the user edit and save which function items appear on the menu, shown as a one-column list.
 * It relies on the shared MainActivity.sfUtilsEdit, building it from cached menu JSON if absent,
 * and loads the items selected for App.PHONE. The "保存" action persists a name-to-availability map
 * plus the item list, posts REFRESH_RD and closes. A LOGIN_RESULT_EDIT event can rebuild the
 * shared menu or show certificate dialogs. EventBus and ActivityCollector registration happen in
 * onCreate and are undone in onDestroy.
 */
package com.zalderix.police.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Adapter.EditMenuRecycleAdapter3;
import com.zalderix.police.App;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.MyActivityManager;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.RecyclerViewSpacesItemDecoration;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.View.editmenu.Sfutilsedit;
import com.zalderix.police.demon.utils.StringUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义菜单编辑类
 */
public class EditMenuActivity3 extends Activity {

    @BindView(R.id.editmenu)
    RecyclerView editmenu;
    @BindView(com.xuexiang.xui.R.id.titlebar)
    TitleBar titlebar;
    private EditMenuRecycleAdapter3 editMenuRecycleAdapter;
    /**
     * Items currently selected; at save time this is replaced with the adapter's edited list.
     */
    private List<FunctionItem> selData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_menu2);
        // Binding must come before the editmenu and titlebar fields are used below.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Registration is what lets onEventMainThread receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        ActivityCollector.addActivity(this);
        // The shared helper is built only once. Its JSON comes from "finalresult_offline" when
        // "offlineLogin" is true (which is the default), otherwise from "finalresult", and an
        // empty string is used if neither is stored.
        if (MainActivity.sfUtilsEdit==null){
            MainActivity.sfUtilsEdit=new Sfutilsedit(this,Utils.initData(Sputils.get("offlineLogin", true)?Sputils.get("finalresult_offline",""):Sputils.get("finalresult","")));
        }
        selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(App.PHONE);
        // Keys are read by RecyclerViewSpacesItemDecoration: 40 below each item and 0 at either
        // side.
        HashMap<String, Integer> spaceConfig = new HashMap<String, Integer>(16);
        spaceConfig.put("left_decoration", 0);
        spaceConfig.put("right_decoration", 0);
        spaceConfig.put("bottom_decoration", 40);
        editmenu.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceConfig));
        // One span makes the grid a single-column list. The context is whatever MyActivityManager
        // reports as the current activity.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyActivityManager.getInstance().getCurrentActivity(), 1);
        editmenu.setLayoutManager(gridLayoutManager);
        // The second argument is null; selData supplies the rows.
        editMenuRecycleAdapter = new EditMenuRecycleAdapter3(this, null, selData);

        editmenu.setAdapter(editMenuRecycleAdapter);
        init();
    }

    private void init() {
        titlebar.addAction(new TitleBar.TextAction("保存"){
            @Override
            public void performAction(View view) {
                // The adapter's list, including the user's edits, is what gets saved.
                selData = editMenuRecycleAdapter.getselData();
                Map<String, String> map=new HashMap<>(16);
                for (FunctionItem item:selData){
                    LogUtils.eTag("asfaefgwwg",""+item.name);
                    MenuList menuList = item.getMenuList();
                    // Items without a MenuList are left out of the map but are still saved in the
                    // item list below. Duplicate names keep the last value.
                    if(menuList!=null){
                        map.put(menuList.getName(),menuList.getAvailable());
                    }
                }
                MainActivity.sfUtilsEdit.saveSelectMenu(map);
                MainActivity.sfUtilsEdit.saveSelectFunctionItem(selData,App.PHONE,2);
                Xtoastutils.success("已保存！");
                // REFRESH_RD is posted with no content, telling listeners to reload the menu.
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_RD));
                App.isShow=false;
                finish();
            }
        });
        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case LOGIN_RESULT_EDIT:
                JSONObject jsonObject=JSON.parseObject(eventBusModel.getContent());
                // The "code" key must be present, because unboxing a missing value into an int
                // throws NullPointerException.
                int requestCode=jsonObject.getInteger("code");
                // The event is acted on only while Utils.checkRZ is set. With 200, a non-empty
                // "menu" rebuilds the helper and is cached under "finalresult", and REFRESH_RD is
                // posted in either case. Codes 205, 206 and 204 each show the certificate dialog
                // for that code.
                if(Utils.checkRZ&&requestCode==200){
                    String menu = jsonObject.getString("menu");
                    if (!StringUtils.isEmpty(menu)){
                        MainActivity.sfUtilsEdit=new Sfutilsedit(this,Utils.initData(menu));
                        Sputils.put("finalresult",menu);
                    }
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_RD,menu));
                }else if (Utils.checkRZ&&requestCode==205){
                    new AlertDialogs(this).showCerDialog(205,this);
                }else if (Utils.checkRZ&&requestCode==206){
                    new AlertDialogs(this).showCerDialog(206,this);
                }else if (Utils.checkRZ&&requestCode==204){
                    new AlertDialogs(this).showCerDialog(204,this);
                }
                // The flag is cleared after every LOGIN_RESULT_EDIT, so later results are ignored
                // until it is set again. The code is stored under "requestCode" whether or not it
                // was acted on.
                Utils.checkRZ=false;
                Sputils.put("requestCode",requestCode);
                break;
            default:
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
        Utils.checkIsloginUser(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // App.isShow is cleared here as well as on save, so closing by back or the title bar also
        // resets it.
        App.isShow=false;
        EventBus.getDefault().unregister(this);
    }
}
