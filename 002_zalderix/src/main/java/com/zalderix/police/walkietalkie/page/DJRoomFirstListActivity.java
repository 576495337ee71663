/*
 * Shows the user's own walkie-talkie rooms in a pull-to-refresh list and lets the user search,
 * create, join and delete rooms. Every list load goes through onRefresh: it leaves multi-select
 * mode, builds a fresh adapter over a new empty list, and calls postmyroomlist, which swaps in the
 * server's list on the UI thread. onResume starts that refresh, so the list reloads whenever the
 * screen comes back, including after a deletion. Joining a room stores the room's owner, name and
 * JSON in App static fields before the server check, and clears them again on any non-success
 * answer. Static flags on WalkieMainActivity, read in onStart, can reopen the current room screen
 * as soon as this one becomes visible.
 */
package com.zalderix.police.walkietalkie.page;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.walkietalkie.adapter.DJListItmeAdapter;
import com.zalderix.police.walkietalkie.bean.DelRoomID;
import com.zalderix.police.walkietalkie.bean.DjRoomInfos;
import com.zalderix.police.walkietalkie.okHttputil.NetRecive;
import com.zalderix.police.walkietalkie.okHttputil.NetUtils;
import com.zalderix.police.walkietalkie.po.SaveEnteredBean;
import com.zalderix.police.walkietalkie.receiver.BtLisService;
import com.zalderix.police.walkietalkie.receiver.MediaButtonReceiver;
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

import zhangphil.iosdialog.widget.AlertDialog;

/**
 * Registers itself as the refresh listener, so every pull-down and every autoRefresh call ends in
 * onRefresh below.
 */
public class DJRoomFirstListActivity extends Basepage implements OnRefreshListener {

    private EmptyRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private EditText searchkeyedit;
    private FrameLayout emptyLayout;
    private App appData;
    private TextView chosemore, chosedel,nodata;
    private ImageView noDatanonetimg;
    /*
    获取权限
     */
    private static final int GET_RECODE_AUDIO = 1;
    private static String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};
    /**
     * True while the list is in multi-select delete mode. Item taps then do nothing and long
     * presses do not delete. onRefresh always sets it back to false.
     */
    private boolean chooseitemdel = false;

    /**
     * Asks for microphone access only when it is not already granted. PermissionUtils gets its
     * context from its own setup, not from the activity argument.
     */
    public static void verifyAudioPermissions(Activity activity) {

        if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).request();
        }

    }

    /**
     * Removes every character that is not an ASCII letter, an ASCII digit or a CJK ideograph in
     * the U+4E00 to U+9FA5 range. For example, "a b-1" becomes "ab1", because the space and the
     * hyphen are dropped. Spaces are removed by the pattern, not only by the trim.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Backs the adapter. onRefresh and a successful load replace the whole list instead of editing
     * it, so any code that holds a reference must read the field again each time.
     */
    private List<DjRoomInfos> djRoomInfos;
    /**
     * A reused buffer of delete requests, one per room, each with the user's phone from MMKV. It
     * is cleared before it is filled and after its JSON has been sent.
     */
    private List<DelRoomID> delrooms;
    /**
     * Rebuilt by resetAdapter whenever the selection mode or the backing list changes.
     */
    private DJListItmeAdapter djListItmeAdapter;
    private LoadingDialog mLoadingDialog;


    /**
     * Wires up the views, buttons and services. The first list load is left to onResume, which
     * runs after this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dj_room_first_list);
        appData = (App) getApplicationContext();
        // Copies the saved nickname into the App object, because clickjoinroom sends
        // appData.getPetname() with every join request.
        appData.setPetname(MMKVUtil.get("petname",""));

        ((TextView) findViewById(R.id.title_text)).setText("广域对讲");
        findViewById(R.id.title_left_btn).setVisibility(View.VISIBLE);

        findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Starts the Bluetooth listening service each time this screen is created. Starting a
        // service that is already running only delivers a new start command.
        Intent btintent = new Intent(DJRoomFirstListActivity.this, BtLisService.class);
        startService(btintent);

        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);


        searchkeyedit = findViewById(R.id.searchkey);
        noDatanonetimg= findViewById(R.id.nodatanonetimg);
        nodata= findViewById(R.id.nodata);
        recyclerView = findViewById(R.id.notice_list_recyclea);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.empty_layout);


        //绑定emptylayout
        recyclerView.setEmptyView(emptyLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //RecyclerView
        recyclerView.setLayoutManager(layoutManager);

        // Removed rows fade out over 1000 ms and added rows over 300 ms.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);


        // Both lists must exist before resetAdapter, which passes djRoomInfos to the adapter.
        djRoomInfos = new ArrayList<>();
        delrooms = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);
        // Paging is turned off because postmyroomlist always asks for page "1" with size "1000" in
        // a single request.
        refreshLayout.setEnableLoadmore(false);


        // Binds an adapter to the still-empty list so the empty view shows until the first load
        // finishes.
        resetAdapter();

        // Searches with the typed key after all spaces are removed, so "ab c" is sent as "abc".
        findViewById(R.id.search_btn).setOnClickListener(v -> {
            String searchkey = getSearchKey();
            postmyroomlist(MMKVUtil.get("userPhone", ""), searchkey);
        });

        searchkeyedit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Filters each edit with stringFilter. If anything was removed, the text is written
            // back and the cursor is moved to the end.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchkey= searchkeyedit.getText().toString();
                String afterSource= stringFilter(searchkey.toString()); //判断关键字规范

                // Writing the filtered text calls this listener again. On that second pass the
                // text is already clean, so the strings are equal and the loop stops after one
                // round.
                if (!searchkey.equals(afterSource)) {
                    searchkeyedit.setText(afterSource);
                    searchkeyedit.setSelection(afterSource.length());
                }
                //判断清除输入框显示
                if("".equals(searchkey)){
                    findViewById(R.id.clearsearch).setVisibility(View.INVISIBLE);
                }else{
                    findViewById(R.id.clearsearch).setVisibility(View.VISIBLE);
                }

            }
        });
       //清除搜索关键字
        findViewById(R.id.clearsearch).setOnClickListener(v -> {
            // Empties the box and reloads the full list. onRefresh reads the key, which is now
            // empty, through getSearchKey.
            searchkeyedit.setText("");
            refreshLayout.autoRefresh();
        });

        // While NetUtils.floatisshow is set, creating a room is refused with a toast. Fast
        // repeated taps show a different toast instead.
        findViewById(R.id.create_btn).setOnClickListener(v -> {
            if (NetUtils.floatisshow) { //退出所在房间
                if (NetUtils.isFastClick()) {
                    ToastUtil.showCenterShortsingleToast("请勿频繁点击");
                }else {
                    Toast.makeText(this,"请退出当前所在的房间后,再进行操作!",Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent1 = new Intent(this, DJRoomCreateActivity.class);
                startActivity(intent1);
            }
        });


        findViewById(R.id.joinroom).setOnClickListener(v -> {
            Intent intent1 = new Intent(this, DJRoomListActivity.class);
            startActivity(intent1);
        });


        chosemore = findViewById(R.id.chosemore);
        chosedel = findViewById(R.id.chosedel);

        // Toggles multi-select mode. Leaving the mode clears every item's selected flag and
        // reloads the current adapter. Entering it builds a new adapter in selection mode.
        chosemore.setOnClickListener(v -> {
            if (chooseitemdel) {
                chooseitemdel = false;
                chosemore.setText("多选");
                chosedel.setVisibility(View.GONE);
                djListItmeAdapter.setIschose(false);
                for (DjRoomInfos s : djRoomInfos) {
                    s.setIschose(false);
                }
                djListItmeAdapter.reload(djRoomInfos);

            } else {
                // A new adapter is needed here because the selection mode is passed to the
                // adapter's constructor.
                chooseitemdel = true;
                chosemore.setText("取消");
                chosedel.setVisibility(View.VISIBLE);
                resetAdapter();
            }
        });

        // Collects the checked rooms and asks for confirmation before sending a single delete
        // request for all of them.
        chosedel.setOnClickListener(v -> {

            delrooms.clear();

            // With no rooms loaded, onResume is called directly, which starts another list
            // refresh.
            if (djRoomInfos == null || djRoomInfos.size() == 0) {
                Toast.makeText(getApplication(), "你还没有选取要删除的房间", Toast.LENGTH_LONG).show();
                onResume();
                return;
            } else {

                // Each checked room becomes one DelRoomID that pairs the user's phone with the
                // room id. The room name is only logged.
                for (DjRoomInfos room : djRoomInfos) {
                    if (room.isIschose()) {
                        delrooms.add(new DelRoomID(MMKVUtil.get("userPhone", ""), room.getId()));
                        LogUtils.e("要删除的房间", room.getName());
                    }
                }

                if (delrooms.size() > 0) {
                    new AlertDialog(this).builder()
                            .setTitle("温馨提示")
                            .setMsg("确定删除选定房间?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The JSON is made before delrooms is cleared. The loading
                                    // dialog stays up until delRoom's callback dismisses it.
                                    Toast.makeText(getApplication(), "正在删除", Toast.LENGTH_SHORT).show();
                                    String delroomjson = JSON.toJSONString(delrooms);
                                    delRoom(delroomjson);
                                    delrooms.clear();
                                    mLoadingDialog.show();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    Toast.makeText(getApplication(), "你还没有选取要删除的房间", Toast.LENGTH_LONG).show();
                }

            }


        });

        // Puts audio into normal mode and sends media button events to MediaButtonReceiver, so
        // headset buttons reach that receiver while the app runs.
        verifyAudioPermissions(this);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.registerMediaButtonEventReceiver(new ComponentName(this.getPackageName(),
                MediaButtonReceiver.class.getName()));


        LogUtils.e("testaaaa","oncreate");
    }

    /**
     * Each WalkieMainActivity flag is reset before it is acted on, so every set flag opens the
     * room screen once. When both checks pass, two start requests go out. The second carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.e("testaaaa","onStart"+NetUtils.floatisshow);
        // Reopens the room in the App's current channel.
        if(WalkieMainActivity.HasBeenOpenedFlag){
            WalkieMainActivity.HasBeenOpenedFlag = false;
            Intent intent = new Intent(DJRoomFirstListActivity.this, WalkieMainActivity.class);
            intent.putExtra("roomid", appData.getChannel());
            startActivity(intent);
        }

        LogUtils.e("testbbbbb","eeeeeeeee33e"+WalkieMainActivity.NotOpenFlag+"---"+WalkieMainActivity.ReturnButtonStatus);
        // Acts only when NotOpenFlag is set and ReturnButtonStatus is not set.
        if (WalkieMainActivity.NotOpenFlag&&!WalkieMainActivity.ReturnButtonStatus) {
            WalkieMainActivity.NotOpenFlag = false;
            App appData =(App)getApplicationContext();
            Intent intent = new Intent(DJRoomFirstListActivity.this, WalkieMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("roomid", appData.getChannel());
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        LogUtils.e("testaaaa","onPostResume"+NetUtils.floatisshow);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("testaaaa","onPause");
    }


    /**
     * Creates an adapter over the current djRoomInfos and selection mode, and attaches the tap and
     * long-press handlers. Positions index into djRoomInfos, so the field must be the same list
     * the adapter shows.
     */
    private void resetAdapter() {
        djListItmeAdapter = new DJListItmeAdapter(this, djRoomInfos, chooseitemdel);
        djListItmeAdapter.setOnItemClickListener(new DJListItmeAdapter.OnItemClickListener() {
            public void onitemclick(View view, int position) {
                LogUtils.d("itemclick", "");
                if (NetUtils.isFastClick()) {
                    ToastUtil.showCenterShortsingleToast("请勿频繁点击");
                } else {
                    // In selection mode the adapter handles the tap itself. This handler does
                    // nothing.
                    if (chooseitemdel) {
                    } else {
                        DjRoomInfos roomInfos = djRoomInfos.get(position);
                        // While floatisshow is set, only the room matching appData.getChannel()
                        // can be opened, and it opens without asking the server again. Tapping any
                        // other room shows a toast.
                        if (NetUtils.floatisshow) {  //退出所在房间
                            if (!roomInfos.getId().equals(appData.getChannel())) {
                                ToastUtil.showCenterShortsingleToast("请退出当前所在的房间后,再进行操作!");
                            } else {
                                //直接进入房间
                                App.OWNERID = roomInfos.getOwnerid();
                                App.ROOMNAME = roomInfos.getName();
                                App.ROOMINFOSTRING = JSON.toJSONString(roomInfos);
                                Intent intent = new Intent();
                                intent.setClass(DJRoomFirstListActivity.this, WalkieMainActivity.class);
                                intent.putExtra("roomid", roomInfos.getId());
                                startActivity(intent);
                            }
                        } else {
                            // These statics are set before the server answers. clickjoinroom
                            // resets them on every outcome except type 1.
                            App.OWNERID = roomInfos.getOwnerid();
                            App.ROOMNAME = roomInfos.getName();
                            App.ROOMINFOSTRING = JSON.toJSONString(roomInfos);
                            clickjoinroom(DJRoomFirstListActivity.this, MMKVUtil.get("userPhone", ""), roomInfos.getId(), roomInfos.getType(), "");
                        }
                    }
                }
            }
        });
        // Outside selection mode, a long press sends a delete request for that one room at once,
        // with no confirmation dialog.
        djListItmeAdapter.setOnItemLongClickListener(new DJListItmeAdapter.OnItemLongClickListener() {
            public void onitemlongclick(View view, int position) {
                if (chooseitemdel) {

                } else {

                    delrooms.clear();
                    delrooms.add(new DelRoomID(MMKVUtil.get("userPhone", ""), djRoomInfos.get(position).getId()));
                    String delroomjson = JSON.toJSONString(delrooms);
                    delRoom(delroomjson);

                }
            }
        });

        recyclerView.setAdapter(djListItmeAdapter);
    }

    /**
     * Each resume starts an animated refresh, which leads to onRefresh and a new room list fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("activity", "onResume");
        refreshLayout.autoRefresh();
    }


    /**
     * Applies trim and then removes every remaining plain space. Other whitespace characters are
     * kept.
     */
    private String getSearchKey() {
        return searchkeyedit.getText().toString().trim().replaceAll(" ", "");
    }


    /**
     * Asks the server whether the user may enter the room, sending the nickname and the given
     * password, which is empty from the tap handler. The JSON reply is parsed into
     * SaveEnteredBean. Its type field chooses the outcome on the UI thread.
     */
    private void clickjoinroom(Activity activity, String phone, String roomid, String roomtype, String mpassword) {
        mLoadingDialog.show();
        NetUtils.postCanJoinRoom(activity, phone, roomid, roomtype, mpassword,appData.getPetname(), new NetRecive() {
            @Override
            public void success(Object o) {
                final String msg = o.toString();
                SaveEnteredBean  saveEnteredBean =   JSON.parseObject(msg,SaveEnteredBean.class);
              // Stores the reply's ps value only when it is not empty, so an earlier value is kept
              // otherwise.
              if(!StringUtil.checkNull(saveEnteredBean.getPs()))  appData.setPs(saveEnteredBean.getPs());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mLoadingDialog.dismiss();

                        // Only type 1 opens the room. Types 0, 2, 3, 4 and every other value clear
                        // the owner and room statics and show a matching toast.
                        int type = saveEnteredBean.getType();
                        switch (type) {
                            case 0:
                                //被踢出房间
                                App.resetowneridroomname();
                                ToastUtil.showCenterShortsingleToast("您已被踢出房间");
                                break;
                            case 1:
                                Intent intent = new Intent();
                                intent.setClass(activity, WalkieMainActivity.class);
                                intent.putExtra("roomid", roomid);
                                activity.startActivity(intent);
                                // For type 1, msg holds the free-mic list. The user counts as a
                                // free mic when that text contains the device IMEI as a substring.
                                WalkieMainActivity.freeMic = saveEnteredBean.getMsg();// msg ; 空闲 mic list
                                boolean isFreeMic = WalkieMainActivity.freeMic.contains(appData.getImei());
                                appData.setFreeMic(isFreeMic);

                                Log.e("asdasaaaaa",WalkieMainActivity.freeMic.length()+"-----"+WalkieMainActivity.freeMic);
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
                        }
                    }
                });
            }

            @Override
            public void failed(String s) {
                // A network failure also clears the owner and room statics and shows the error
                // text from the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        App.resetowneridroomname();
                        mLoadingDialog.dismiss();
                        ToastUtil.showCenterShortsingleToast(s);
                    }
                });
            }
        });
    }


    /**
     * Loads the user's rooms, filtered by keyword, and updates the list and the refresh spinner on
     * the UI thread. An exception while handling the reply is caught, and a failure toast is
     * shown.
     */
    private void postmyroomlist(String userphone, String keyword) {
        refreshLayout.autoRefresh();

        // Sends fixed values for page "1" and page size "1000", with "false" and "0" passed
        // through as they are.
        NetUtils.postRoomList(this, userphone, keyword, "false", "1", "1000", "0", new NetRecive() {
            @Override
            public void success(Object o) {
                final String msg = (String) o;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            refreshLayout.finishRefresh();
                            LogUtils.d("NetUtils", "queryAllList.body():" + NetUtils.GETROOMLIST + "==" + msg);

                            if (msg != null) {
                                djRoomInfos = new ArrayList<>();
                                // The field is replaced by the parsed list, or by an empty list
                                // when the parse yields null. The
                                // adapter is reloaded only when the list is non-empty. Otherwise
                                // it keeps the list it was given in onRefresh.
                                djRoomInfos = JSON.parseArray(msg, DjRoomInfos.class);
                                if (djRoomInfos == null) djRoomInfos = new ArrayList<>();
                                // An empty result is only reported when a keyword was given, so an
                                // empty unfiltered list just shows the empty view.
                                if (djRoomInfos == null || djRoomInfos.size() <= 0) {
                                    if (!"".equals(keyword))
                                        ToastUtil.showCenterShortsingleToast("未找到匹配房间");
                                } else {
                                    djListItmeAdapter.reload(djRoomInfos);
                                }
                                // Runs after either branch and scrolls back to the top.
                                djListItmeAdapter.notifyDataSetChanged();
                                recyclerView.scrollToPosition(0);
                            } else {
                                Toast.makeText(getApplication(), "房间列表获取失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplication(), "房间列表获取失败", Toast.LENGTH_SHORT).show();
                            mLoadingDialog.dismiss();
                            refreshLayout.finishRefresh();
                        }
                    }
                });

            }

            @Override
            public void failed(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only this exact failure message clears the shown list. The adapter is
                        // reloaded with the cleared list so the empty view appears.
                        if("当前没有数据".equals(msg)){
                            djRoomInfos.clear();
                            djListItmeAdapter.reload(djRoomInfos);
                            djListItmeAdapter.notifyDataSetChanged();
                        }
                        ToastUtil.showCenterShortsingleToast(msg);
                        mLoadingDialog.dismiss();
                        refreshLayout.finishRefresh();
                        ToastUtil.showCenterShortsingleToast(msg);
                    }
                });
            }
        });
    }

    /**
     * Sends the JSON array of DelRoomID entries and reports the result. The reply counts as
     * success only when it is exactly the text "true".
     */
    private void delRoom(String roomjson) {
        LogUtils.e("NetUtils", "delroomjson:" + roomjson);
        NetUtils.postdelMyRoom(this , roomjson, new NetRecive() {
            @Override
            public void success(Object o) {
                final String msg = (String) o;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mLoadingDialog.dismiss();
                            LogUtils.d("NetUtils", "queryAllList.body():" + NetUtils.GETROOMLIST + msg);

                            if (msg != null) {
                                if ("true".equals(msg)) {
                                    ToastUtil.showCenterShortToast("删除成功");
                                } else {
                                    ToastUtil.showCenterShortToast("删除失败");
                                }
                            } else {
                                ToastUtil.showCenterShortToast("删除失败");
                            }

                        } catch (Exception e) {
                            mLoadingDialog.dismiss();
                            e.printStackTrace();
                        }
                        // Refreshes the list after every answer that arrives through the success
                        // path, even when the deletion failed. The failed callback does not
                        // refresh.
                        onResume();
                    }
                });

            }

            @Override
            public void failed(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                        ToastUtil.showCenterShortToast(msg);
                    }
                });
            }
        });
    }


    /**
     * Resets the screen to normal mode before each load. The new empty list and adapter keep the
     * old rows out of view while the request runs.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mLoadingDialog.dismiss();
        chooseitemdel = false;
        djRoomInfos = new ArrayList<>();
        delrooms.clear();
        resetAdapter();
        chosemore.setText("多选");
        chosedel.setVisibility(View.GONE);
        postmyroomlist(MMKVUtil.get("userPhone", ""), getSearchKey());
    }

    /**
     * Brings MainActivity to the front with a "from" value of "result" instead of finishing this
     * activity, so this activity stays in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("from", "result");
        startActivity(intent);
    }
}
