/*
 * Lists walkie-talkie rooms that match a room-ID search and lets the user join one. The search box
 * is filtered as the user types. A search or pull-to-refresh goes through onRefresh, which resets
 * to page 1 and calls postroomlist; a pull-up loads the next page. Both write into djRoomInfos,
 * the list the adapter shows and that item clicks read by position. A click may confirm a room
 * switch, reopen the current room, or go through isHistoryRoom, where private rooms first ask the
 * server whether a password is needed. clickjoinroom then checks entry and opens
 * WalkieMainActivity, and room owner, name and JSON are kept in App statics for the way in.
 */
package com.zalderix.police.walkietalkie.page;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.walkietalkie.adapter.DJListItmeAdapter;
import com.zalderix.police.walkietalkie.bean.DjRoomInfos;
import com.zalderix.police.walkietalkie.okHttputil.NetRecive;
import com.zalderix.police.walkietalkie.okHttputil.NetUtils;
import com.zalderix.police.walkietalkie.po.SaveEnteredBean;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.zalderix.police.walkietalkie.utils.StringUtil;
import com.zalderix.police.walkietalkie.utils.ToastUtil;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;

import zhangphil.iosdialog.widget.AlertDialog;
import zhangphil.iosdialog.widget.AlertDialogDJPWD;

/**
 * 对讲房间列表
 */
public class DJRoomListActivity extends Basepage  {

    /**
     * Adapter built over djRoomInfos; its reload and clearlist calls are how every list change
     * reaches the screen.
     */
    private DJListItmeAdapter djListItmeAdapter;

    private SmartRefreshLayout refreshLayout;
    private EmptyRecyclerView recyclerView;
    private EditText searchkeyedit;
    private FrameLayout emptyLayout;
    /**
     * 1-based page index sent to postroomlist as a string. onRefresh resets it to 1 and onLoadmore
     * adds one. A failed or null later page takes it back down, so the next pull-up asks for the
     * same page again.
     */
    private int pagenum=1;
    /**
     * Rows currently shown. Item clicks index into this list by adapter position, so it must be
     * the list last passed to djListItmeAdapter.reload. A first-page response replaces the
     * reference and later pages append to it.
     */
    private List<DjRoomInfos> djRoomInfos;

    /**
     * Application object, used for the current channel, nickname and IMEI, and to store ps and the
     * free-mic flag after a successful join.
     */
    private App appData;
    private LoadingDialog mLoadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dj_room_list);

        appData = (App) getApplicationContext();

        initView();
        // Asks for microphone access only when it is not yet granted; the outcome is not awaited,
        // and the list works either way.
        verifyAudioPermissions(this);
    }

    private ImageView noDatanonetimg;
    private TextView nodata;
    /**
     * 初始化View
     */
    private void initView() {

        // Loading dialog shown while isHistoryRoom and clickjoinroom wait for the server, and
        // dismissed in their callbacks.
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);
        TextView titletext = this.findViewById(R.id.title_text);
        titletext.setText("加入对讲");
        // A long press on the title finishes this screen, unlike the left button and back key,
        // which open MainActivity instead.
        titletext.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                finish();
                return true;
            }
        });
        this.findViewById(R.id.title_left_btn).setVisibility(View.VISIBLE);
        // onBackPressed is overridden below to start MainActivity, so this button does the same.
        this.findViewById(R.id.title_left_btn).setOnClickListener(view -> onBackPressed());
        //搜索
        findViewById(R.id.pttbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断如果搜索框有值，则进行搜素
                if("".equals(getSearchKey()))
                {
                    ToastUtil.showCenterShortsingleToast("搜索内容不能为空");
                    return;
                }
                if(getSearchKey().length()<7){
                    ToastUtil.showCenterShortsingleToast("请正确输入房间ID");
                    return;
                }
                // Rows are cleared, then autoRefresh triggers the onRefresh listener below, which
                // sets pagenum to 1 and requests with this key.
                djListItmeAdapter.clearlist();
                refreshLayout.autoRefresh();
            }
        });
        searchkeyedit= findViewById(R.id.searchkey);
        searchkeyedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String editdata=searchkeyedit.getText().toString();
                // stringFilter keeps only ASCII letters, digits and the CJK range, so typing
                // "12-34 5" leaves "12345".
                String filterstring=stringFilter(editdata.toString());
                // When filtering changed the text, setText fires this callback again. That second
                // pass finds the text already clean, so it does not loop. The cursor is then put
                // at the end so typing continues there.
                if(!editdata.equals(filterstring)){
                    searchkeyedit.setText(filterstring);
                    //设置新的光标所在位置
                    searchkeyedit.setSelection(filterstring.length());
                }

                // The clear button is visible only while the filtered text is non-empty.
                if("".equals(filterstring)){
                    findViewById(R.id.clearsearch).setVisibility(View.INVISIBLE);
                }else {
                    findViewById(R.id.clearsearch).setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        findViewById(R.id.clearsearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空搜索框，并获取列表
                searchkeyedit.setText("");
                // Emptying the text has already hidden the clear button through the watcher. The
                // refresh then sees an empty key and just empties the list without a request.
                refreshLayout.autoRefresh();
            }
        });
        noDatanonetimg= findViewById(R.id.nodatanonetimg);
        nodata=findViewById(R.id.nodata);
        // Starts blank; this label is not filled in by any shown code.
        nodata.setText("");
        recyclerView = (EmptyRecyclerView) findViewById(R.id.notice_list_recycle);
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.listrefreshLayout);
        emptyLayout= findViewById(R.id.emptyLayout);
        // emptyLayout is handed to EmptyRecyclerView as its empty view.
        recyclerView.setEmptyView(emptyLayout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        DefaultItemAnimator animator=new DefaultItemAnimator();
        // New rows animate in over 300 ms; removed rows animate out over 1000 ms.
        animator.setAddDuration(300);
        animator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(animator);
        // The shared list is created before the adapter, which is built over this same instance.
        djRoomInfos = new ArrayList<>();
        djListItmeAdapter = new DJListItmeAdapter(DJRoomListActivity.this,djRoomInfos);

        //设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                LogUtils.e("onRefresh", "刷新列表");
                // The list is emptied in both branches. With no key, the empty list is shown and
                // the refresh ends at once, because no listing is requested without a search key.
                djRoomInfos.clear();
                if("".equals(getSearchKey()))
                {
                    djListItmeAdapter.reload(djRoomInfos);
                    refreshlayout.finishRefresh();
                }else {
                    // Resetting to page 1 before the request makes postroomlist treat the response
                    // as a replacement rather than an append.
                    pagenum=1;
                    postroomlist(MMKVUtil.get("userPhone",""),getSearchKey());
                }
            }
        });
        //设置上拉加载监听器
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                LogUtils.e("onLoadmore", "加载更多");
                // With no key, pull-up empties the list and resets paging instead of loading. With
                // a key, pagenum goes up by one, say from 1 to 2. postroomlist then appends page
                // 2, or takes pagenum back to 1 if that page fails.
                if("".equals(getSearchKey()))
                {
                    djRoomInfos.clear();
                    djListItmeAdapter.reload(djRoomInfos);
                    refreshlayout.finishLoadmore();
                    pagenum=1;
                }else {
                    pagenum++;
                    postroomlist(MMKVUtil.get("userPhone",""),getSearchKey());
                }
            }
        });

        djListItmeAdapter.setOnItemClickListener(new DJListItmeAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View v, int position) {
                // NetUtils.isFastClick decides whether this tap came too soon; if so, only a toast
                // is shown.
                if(NetUtils.isFastClick()){
                    ToastUtil.showCenterShortsingleToast("请勿频繁点击");
                    return;
                }
                LogUtils.d("itemclick","");
                // Position maps into djRoomInfos, which lines up with the adapter rows as long as
                // each reload passes this same field.
                DjRoomInfos checkroom= djRoomInfos.get(position);
                // While NetUtils.floatisshow is set, picking a room other than
                // appData.getChannel() needs confirmation. Picking the same room reopens it
                // directly below, with no server check.
                if(NetUtils.floatisshow){
                    if(!checkroom.getId().equals(appData.getChannel())) {
                        new AlertDialog(DJRoomListActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("是否切换房间?")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // On confirm, message 3 goes to WalkieTalkieService's
                                        // handler and a QUIT_NOW_ROOM event with value 1 is posted
                                        // on the default EventBus. Only then is the new room
                                        // joined through isHistoryRoom.
                                        WalkieTalkieService.getHandler().sendEmptyMessage(3);
                                        Log.e("playUpplayDown", "EventBusConfig  DJRoomListActivity");
                                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.QUIT_NOW_ROOM, 1));
                                        isHistoryRoom(checkroom);
                                    }
                                }).
                                setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel calls this activity's onResume, which here runs
                                        // the superclass hook and logs.
                                        onResume();
                                    }
                                }).show();
                    }else {
                        // Owner, name and the room as JSON are stored in App statics before
                        // WalkieMainActivity starts with the room id. The search box is then
                        // emptied, which also hides the clear button.
                        App.OWNERID=checkroom.getOwnerid();
                        App.ROOMNAME=  checkroom.getName();
                        App.ROOMINFOSTRING= JSON.toJSONString(checkroom);
                        Intent intent=new Intent();
                        intent.setClass(DJRoomListActivity.this, WalkieMainActivity.class);
                        intent.putExtra("roomid", checkroom.getId());
                        startActivity(intent);
                        searchkeyedit.setText("");
                    }

                }else{
                    // When floatisshow is not set, each click goes straight to the join check.
                    isHistoryRoom(checkroom);
                }

            }
        });

        recyclerView.setAdapter(djListItmeAdapter);

    }

    /**
     * Type "0" marks a private room, and the server is asked whether this user may re-enter
     * without a password. Code "1" opens the room directly, while "0" and "4" only show a toast.
     * Any other code, a null result or a request failure falls back to the password dialog. Other
     * room types go to clickjoinroom with an empty password.
     */
    private void isHistoryRoom(DjRoomInfos checkroom) {
        if("0".equals(checkroom.getType())){
            LogUtils.e("进入私密房间",checkroom.getName());
            mLoadingDialog.show();
            NetUtils.postjoinRoomhistory(this, MMKVUtil.get("userPhone",""), checkroom.getId(), new NetRecive() {
                @Override
                public void success(Object result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mLoadingDialog.dismiss();
                                if(result!=null) {
                                    // 0 已被移出，1 直接进入房间，4 房间已解散，其他需输入密码
                                    String resultstring=result.toString();
                                    LogUtils.d("NetUtils","postjoinRoomhistory:"+resultstring);
                                    switch (resultstring) {
                                        case "0":
                                            ToastUtil.showCenterShortsingleToast("您已被移出该房间");
                                            break;
                                        case "1":
                                            App.OWNERID=checkroom.getOwnerid();
                                            App.ROOMNAME=  checkroom.getName();
                                            App.ROOMINFOSTRING= JSON.toJSONString(checkroom);
                                            Intent intent=new Intent();
                                            intent.setClass(DJRoomListActivity.this, WalkieMainActivity.class);
                                            intent.putExtra("roomid", checkroom.getId());
                                            startActivity(intent);
                                            searchkeyedit.setText("");
                                            break;
                                        case "4":
                                            ToastUtil.showCenterShortsingleToast("房间已被解散");
                                            break;
                                        default:
                                            joinprivateroom(checkroom);
                                            break;
                                    }


                                }else{
                                    joinprivateroom(checkroom);
                                }
                            }catch (Exception e){
                                mLoadingDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void failed(String failed) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDialog.dismiss();
                            joinprivateroom(checkroom);
                        }
                    });
                }
            });
        }else{
            //公共房间直接进入
            App.OWNERID=checkroom.getOwnerid();
            App.ROOMNAME=  checkroom.getName();
            App.ROOMINFOSTRING= JSON.toJSONString(checkroom);
            // App statics are set before the server check. clickjoinroom calls
            // App.resetowneridroomname for every result type other than 1.
            clickjoinroom(this,MMKVUtil.get("userPhone",""), checkroom.getId(),checkroom.getType(),"");
        }
    }

    /**
     * Shows a password prompt. Confirming stores owner, name and JSON in App statics and sends the
     * password to clickjoinroom. Cancelling does nothing, so the user stays on the list.
     */
    private void joinprivateroom(DjRoomInfos checkroom){
        final AlertDialogDJPWD dialog = new AlertDialogDJPWD(this);
        dialog.builder()
                .setEdt(true).setTitle("请输入房间密码")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.getEditText();
                        App.OWNERID=checkroom.getOwnerid();
                        App.ROOMNAME=  checkroom.getName();
                        App.ROOMINFOSTRING= JSON.toJSONString(checkroom);
                        // The typed password is trimmed, so leading or trailing spaces are not
                        // sent.
                        clickjoinroom(DJRoomListActivity.this,MMKVUtil.get("userPhone",""), checkroom.getId(),checkroom.getType(),dialog.getEditText().trim());
                    }
                }).
                setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    private static final int GET_RECODE_AUDIO = 1;
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * 检查录音权限
     *
     * @param activity
     */
    public static void verifyAudioPermissions(Activity activity) {
        if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).request();
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        LogUtils.e("activity", "onResume");
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("activity", "onPause");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 获取对讲房间列表
     */

    private void postroomlist(String myphonenum,String roomid){
        // Requests one page of rooms whose id matches the key. On the main thread it ends both the
        // refresh and load-more animations, since this method serves pull-down and pull-up. Page 1
        // replaces djRoomInfos and later pages append. A failure on a later page steps pagenum
        // back by one.
        LogUtils.e("page", ""+pagenum);
        // pagenum goes out as a decimal string, so page 2 is sent as "2"; the other arguments are
        // passed as they stand.
        NetUtils.postRoomList(this,myphonenum,roomid,"null", ""+pagenum, "20","1", new NetRecive() {
            @Override
            public void success(Object result) {
                // The result is only cast here on the callback thread; parsing happens inside the
                // runnable.
                String data=(String) result;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            LogUtils.d("NetUtils","queryAllList.body():"+NetUtils.GETROOMLIST+data);
                            if(data!=null) {
                                if(pagenum==1){
                                    try {
                                        // A parse exception leaves djRoomInfos as it was, which
                                        // onRefresh has already emptied. A null parse becomes a
                                        // new empty list, so the size check below never sees null.
                                        djRoomInfos = JSON.parseArray(data, DjRoomInfos.class);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    if (djRoomInfos == null) {
                                        djRoomInfos = new ArrayList<>();
                                    }
                                    if (djRoomInfos == null||djRoomInfos.size() <=0) {
                                        // With an empty first page and a non-empty key, a "no
                                        // matching room" toast is shown. In either case the
                                        // adapter is cleared.
                                        if(!"".equals(roomid)) {
                                            ToastUtil.showCenterShortsingleToast("未匹配到房间");
                                            djRoomInfos.clear();
                                            djListItmeAdapter.reload(djRoomInfos);
                                        }
                                        djListItmeAdapter.clearlist();
                                    } else {
                                        djListItmeAdapter.reload(djRoomInfos);
                                    }
                                }else {
                                    // A null later page adds no rows and steps pagenum back, say
                                    // from 3 to 2, so the next pull-up asks for page 3 again.
                                    List<DjRoomInfos> updatemsgs = JSON.parseArray(data, DjRoomInfos.class);
                                    if (updatemsgs == null) {
                                        if(pagenum>1) {
                                            pagenum--;
                                        }
                                        mLoadingDialog.dismiss();
                                        refreshLayout.finishRefresh();
                                        refreshLayout.finishLoadmore();
                                    } else {
                                        // The response is parsed again, its rows are appended to
                                        // djRoomInfos, and the whole list is reloaded into the
                                        // adapter.
                                        djRoomInfos.addAll(JSON.parseArray(data, DjRoomInfos.class));
                                        djListItmeAdapter.reload(djRoomInfos);
                                    }
                                }
                                if(pagenum==1){
                                    // Only a first page scrolls back to the top; appended pages
                                    // keep the scroll position.
                                    recyclerView.scrollToPosition(0);
                                }
                            }else{
                                // A null body steps paging back, empties the list and shows a
                                // toast saying the room list could not be fetched.
                                if(pagenum>1) {
                                    pagenum--;
                                }
                                djRoomInfos.clear();
                                djListItmeAdapter.reload(djRoomInfos);
                                Toast.makeText(getApplication(), "房间列表获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }catch(Exception e){
                            // Any exception steps paging back and ends the loading dialog and both
                            // animations, so the layout never stays spinning.
                            if(pagenum>1) {
                                pagenum--;
                            }
                            mLoadingDialog.dismiss();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void failed(String failed) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only this exact server message ("no data at present") empties the list;
                        // other failures keep the rows shown. Either way pagenum above 1 steps
                        // back and the message is toasted.
                        if("当前没有数据".equals(failed)){
                            djRoomInfos.clear();
                            djListItmeAdapter.reload(djRoomInfos);
                            djListItmeAdapter.notifyDataSetChanged();
                        }
                        if(pagenum>1) {
                            pagenum--;
                        }

                        ToastUtil.showCenterShortsingleToast(failed);
                        mLoadingDialog.dismiss();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        ToastUtil.showCenterShortsingleToast(failed);
                    }
                });
            }
        });
    }

    /**
     * Returns the trimmed search text with every space removed, so " 12 34 " gives "1234". An
     * empty string means there is no search.
     */
    private String getSearchKey(){
        String key=searchkeyedit.getText().toString().trim();
        key=key.replaceAll(" ","");
        return  key;
    }
    /**
     * Removes each character outside a–z, A–Z, 0–9 and U+4E00–U+9FA5, then trims. "Room#12 ok"
     * becomes "Room12ok". It is static, so it needs no activity instance.
     */
    public static String stringFilter(String str)throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx="[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
    /**
     * 点击房间列表 尝试进入对讲
     * @param activity
     * @param userphone
     * @param roomid
     * @param roomtype
     * @param password 房间密码
     */
    private void clickjoinroom(final Activity activity, final String userphone, final String roomid, String roomtype, String password){
        // Asks the server whether the user may enter the room with this type and password, also
        // sending the App nickname. The JSON reply is parsed into SaveEnteredBean on the callback
        // thread, before any UI work. Type 1 opens WalkieMainActivity. Types 0, 2, 3, 4 and any
        // other value call App.resetowneridroomname and toast a reason.
        mLoadingDialog.show();
        NetUtils.postCanJoinRoom(activity, userphone,roomid,roomtype,password,appData.getPetname(), new NetRecive() {
            @Override
            public void success(Object result) {
                final String joincode=result.toString();
                final SaveEnteredBean saveEnteredBean =JSON.parseObject(joincode, SaveEnteredBean.class);
                // ps is stored in App only when StringUtil.checkNull reports it as present;
                // otherwise the earlier value stays.
                if(!StringUtil.checkNull(saveEnteredBean.getPs())){
                    appData.setPs(saveEnteredBean.getPs());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                        LogUtils.e("joincode",joincode);
                        // Besides the codes in the comment, 2 means entry failed and 3 a wrong
                        // password; any other value is shown as no permission to enter.
                        int type = saveEnteredBean.getType(); // 0已被踢出该房间，1可以进入，4房间已被解散。
                        switch (type){
                            case 1:
                                Intent intent=new Intent();
                                intent.setClass(activity, WalkieMainActivity.class);
                                intent.putExtra("roomid", roomid);
                                activity.startActivity(intent);
                                // startActivity returns before the new activity is created, and
                                // this runs on the main thread. So freeMic is set before
                                // WalkieMainActivity's onCreate runs.
                                WalkieMainActivity.freeMic=saveEnteredBean.getMsg();
                                searchkeyedit.setText("");
                                // Free mic is granted when msg contains appData.getImei() anywhere
                                // in it; this is a plain substring test.
                                boolean isFreeMic = WalkieMainActivity.freeMic.contains(appData.getImei());
                                appData.setFreeMic(isFreeMic);
                                Log.e("asdasaaaaa",WalkieMainActivity.freeMic.length()+"-----"+WalkieMainActivity.freeMic);
                                break;
                            case 0:
                                App.resetowneridroomname();
                                ToastUtil.showCenterShortsingleToast("您已被踢出房间");
                                break;
                            case 2:
                                App.resetowneridroomname();
                                ToastUtil.showCenterShortsingleToast("进入房间失败");
                                break;
                            case 3:
                                App.resetowneridroomname();
                                ToastUtil.showCenterShortsingleToast("密码错误");
                                break;
                            case 4:
                                App.resetowneridroomname();
                                ToastUtil.showCenterShortsingleToast("该房间已被解散");
                                break;
                            default:
                                App.resetowneridroomname();
                                ToastUtil.showCenterShortsingleToast("无进入权限");
                                break;
                        }

                    }
                });

            }

            @Override
            public void failed(String failed) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only dismisses the dialog and shows the server message. App
                        // statics set before the call are left as they are.
                        mLoadingDialog.dismiss();
                        ToastUtil.showCenterShortsingleToast(failed);
                    }
                });
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before WalkieMainActivity starts, so the jump happens once each time
        // the flag is set. The room id comes from the App channel.
        if(WalkieMainActivity.HasBeenOpenedFlag){

            WalkieMainActivity.HasBeenOpenedFlag = false;
            Intent intent =new Intent(DJRoomListActivity.this,WalkieMainActivity.class);
            intent.putExtra("roomid",appData.getChannel());
            startActivity(intent);
        }

        // This jump also needs ReturnButtonStatus to be false, and it launches with
        // FLAG_ACTIVITY_NEW_TASK.
        if(WalkieMainActivity.NotOpenFlag && !WalkieMainActivity.ReturnButtonStatus){
            WalkieMainActivity.NotOpenFlag = false;

            App applicationContext = (App) getApplicationContext();

            Intent intent =new Intent(DJRoomListActivity.this,WalkieMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("roomid",applicationContext.getChannel());
            startActivity(intent);

        }

    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity and does not call super, so this activity is not finished here.
        startActivity(new Intent(DJRoomListActivity.this, MainActivity.class));
    }
}
