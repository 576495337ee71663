/*
 * Displays the user's intercom room list and lets the user search it, refresh it, delete rooms and
 * join rooms. postmyroomlist fetches rooms through NetUtils.postRoomList, replaces djRoomInfos,
 * reloads the adapter, and sends a UDP message listing the room IDs now shown. fragmentDJhandler,
 * which is also published as staticHandler, takes UPDATANUM messages of the form "id,count" and
 * patches the member count of the matching room. The chooseitemdel flag marks multi-select mode
 * and blocks item clicks, long clicks and count updates while it is set. Views and the adapter are
 * created in onCreateView, so onResume, reloadData and onRefresh depend on it having run first.
 */
package com.zalderix.police.walkietalkie.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.walkietalkie.adapter.DJListItmeAdapter;
import com.zalderix.police.walkietalkie.bean.DelRoomID;
import com.zalderix.police.walkietalkie.bean.DjRoomInfos;
import com.zalderix.police.walkietalkie.okHttputil.NetRecive;
import com.zalderix.police.walkietalkie.okHttputil.NetUtils;
import com.zalderix.police.walkietalkie.page.DJRoomCreateActivity;
import com.zalderix.police.walkietalkie.page.DJRoomListActivity;
import com.zalderix.police.walkietalkie.page.DJRoomSettingActivity;
import com.zalderix.police.walkietalkie.page.WalkieMainActivity;
import com.zalderix.police.walkietalkie.po.SaveEnteredBean;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.police.walkietalkie.receiver.BtLisService;
import com.zalderix.police.walkietalkie.receiver.MediaButtonReceiver;
import com.zalderix.police.walkietalkie.service.VolumeChangeService;
import com.zalderix.police.walkietalkie.service.WalkieTalkieService;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.zalderix.police.walkietalkie.utils.StringUtil;
import com.zalderix.police.walkietalkie.utils.ToastUtil;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.popupwindow.popup.XUIListPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhangphil.iosdialog.widget.AlertDialog;
import zhangphil.iosdialog.widget.AlertDialogDJPWD;

public class FragmentDJmain extends Fragment implements OnRefreshListener {

    private static final int GET_RECODE_AUDIO = 1;
    private static final int REQUEST_SELECT_IMAGES_CODE = 123;


    private LoadingDialog mLoadingDialog;
    private RelativeLayout title_right_layout;
    private App appData;
    public static LocationManager lm;

    /**
     * Replaced by a new instance whenever resetAdapter runs. Any code that needs the current
     * adapter must read this field again rather than keep an older reference.
     */
    private DJListItmeAdapter djListItmeAdapter;
    //更新房间人数的handler
    public Handler fragmentDJhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Other code reaches this handler through staticHandler and posts UPDATANUM (111) with
            // a "updata" string in the bundle.
            if (msg.what == UPDATANUM) {
                //如果正在操作就不更新房间人数
                if (chooseitemdel) {
                    // Skipping updates in multi-select mode keeps the list from reloading while
                    // the user is ticking rooms.
                    return;
                }
                // The payload is "roomId,count". For example, "1024,5" sets the roomnum of the
                // room whose id equals "1024" to "5". Rooms whose id does not match are left
                // unchanged.
                String up = msg.getData().getString("updata");
                if (up != null && !"".equals(up)) {
                    String[] info = up.split(",");
                    for (DjRoomInfos djRoomInfos1 : djRoomInfos) {
                        // A payload without a comma makes info[1] throw. The catch only prints the
                        // error for that room, and the loop carries on.
                        try {
                            if (djRoomInfos1.getId().equals(info[0])) {
                                djRoomInfos1.setRoomnum(info[1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter reloads even when no room matched, so the list redraws on every
                    // non-empty update.
                    djListItmeAdapter.reload(djRoomInfos);
                } else {
                    LogUtils.e("UPDATANUM", "cancel");
                }
            }
        }
    };
    /**
     * True while the list is in multi-select delete mode. The chosemore button toggles it, and
     * onRefresh and reloadData reset it.
     */
    private boolean chooseitemdel = false;
    private LinearLayout moredellayout;
    private TextView choseall, chosemore, chosedel;
    private EmptyRecyclerView recyclerView;
    /**
     * Replaced by a newly parsed list on each successful fetch. After that the adapter is reloaded
     * with the new list, so it never keeps reading the old one.
     */
    private List<DjRoomInfos> djRoomInfos;
    /**
     * A scratch list of DelRoomID entries for the rooms being deleted. It is serialized to JSON
     * before delRoom is called.
     */
    private List<DelRoomID> delrooms;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout emptyLayout;
    public static final int UPDATANUM = 111;
    private EditText searchkeyedit;

    private TextView nodata;
    private ImageView noDatanonetimg;
    private XUIListPopup mListPopup;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null service handler is taken to mean VolumeChangeService is already running, so
        // it gets message 2. Otherwise the service is started.
        if (VolumeChangeService.getHandler() != null) {
            VolumeChangeService.getHandler().sendEmptyMessage(2);
        } else {
            getActivity().startService(new Intent(getActivity(), VolumeChangeService.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e("testaaaa", "onStart"+NetUtils.floatisshow);
        LogUtils.e("testbbbbaa", "eeeeeeeee33e---"+WalkieMainActivity.HasBeenOpenedFlag);
        //判断是否退出房间跳转到对讲广播页面
        if (WalkieMainActivity.HasBeenOpenedFlag) {
            WalkieMainActivity.HasBeenOpenedFlag=false;
            final Intent intent = new Intent(getActivity(), WalkieMainActivity.class);
            intent.putExtra("roomid",appData.getChannel());
            startActivity(intent);


        }

        LogUtils.e("testbbbbb", "eeeeeeeee33e"+WalkieMainActivity.NotOpenFlag+"---"+WalkieMainActivity.ReturnButtonStatus);
        // Relaunches the room screen only when NotOpenFlag is set and ReturnButtonStatus is not.
        // NotOpenFlag is consumed here, so this fires once per setting.
        if (WalkieMainActivity.NotOpenFlag&&!WalkieMainActivity.ReturnButtonStatus) {
            WalkieMainActivity.NotOpenFlag=false;
            App appData = (App) getActivity().getApplicationContext();
            final Intent intent = new Intent(getActivity(), WalkieMainActivity.class);
             intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("roomid", appData.getChannel());
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.djfragment_room_first_list, container, false);
        // Registered here and unregistered in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        appData = (App) getActivity().getApplicationContext();

        // The nickname is cached on the App from MMKV, with "" as the default. clickjoinroom later
        // sends it to the server.
        appData.setPetname(MMKVUtil.get("petname", ""));


        Intent btIntent = new Intent(getActivity(), BtLisService.class);
        // Paired with ServiceUtils.stopService in onDestroyView.
        ServiceUtils.startService(btIntent);

        mLoadingDialog = WidgetUtils.getLoadingDialog(getActivity())
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4F)
                .setLoadingSpeed(8);

        searchkeyedit = view.findViewById(R.id.searchkey);
        noDatanonetimg = view.findViewById(R.id.nodatanonetimg);
        nodata = view.findViewById(R.id.nodata);
        nodata.setText("暂无数据");
        recyclerView = view.findViewById(R.id.notice_list_recyclea);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        emptyLayout = view.findViewById(R.id.empty_layout);
        // The EmptyRecyclerView shows emptyLayout in place of the list whenever the adapter has no
        // items.
        recyclerView.setEmptyView(emptyLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        // Both lists must exist before resetAdapter, because the adapter is built from
        // djRoomInfos.
        djRoomInfos = new ArrayList<DjRoomInfos>();
        delrooms = new ArrayList<DelRoomID>();
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is enabled. Every fetch asks for a single page and does not page
        // further.
        refreshLayout.setEnableLoadmore(false);
        resetAdapter();
        view.findViewById(R.id.searchbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSearchKey strips every space, so a key made only of spaces counts as empty
                // and shows the "cannot be empty" toast.
                if ("".equals(getSearchKey())) {
                    ToastUtil.showCenterShortsingleToast("搜索内容不能为空");
                } else {
                    mLoadingDialog.show();
                    // istost is true here, so a network error is shown to the user as a toast.
                    postmyroomlist(MMKVUtil.get("userPhone", ""), getSearchKey(), true);
                }
            }
        });

        searchkeyedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is read from the field, not from s. When
                // DJRoomListActivity.stringFilter changes it, setText fires this callback again
                // with the filtered text. That second pass finds the text already filtered and
                // stops, and the cursor is moved to the end.
                String s1 = searchkeyedit.getText().toString();
                String filter1 = DJRoomListActivity.stringFilter(s1.toString());
                if (!s1.equals(filter1)) {
                    searchkeyedit.setText(filter1);
                    searchkeyedit.setSelection(filter1.length());
                }
                // The clear button's visibility follows the text as typed before filtering.
                if("".equals(s1)){
                    view.findViewById(R.id.clearsearch).setVisibility(View.INVISIBLE);
                }else{
                    view.findViewById(R.id.clearsearch).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
         view.findViewById(R.id.clearsearch).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
          // Clearing the field and then calling autoRefresh runs onRefresh, which fetches the full
          // list with an empty key.
          searchkeyedit.setText("");
          refreshLayout.autoRefresh();
             }
         });
        view.findViewById(R.id.create_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While NetUtils.floatisshow is set, room creation is refused. A quick repeat
                // click gets the "do not click repeatedly" toast instead of the exit-room message.
                if (NetUtils.floatisshow) {
                    if (NetUtils.isFastClick()) {
                        ToastUtil.showCenterShortsingleToast("请勿频繁点击");
                        return;
                    }
                    Toast.makeText(getActivity(), "请退出当前所在的房间后,再进行操作!", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getActivity(), DJRoomCreateActivity.class));
            }
        });
        view.findViewById(R.id.joinroom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), DJRoomListActivity.class));
            }
        });

        title_right_layout = view.findViewById(R.id.title_right_btn);
        title_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NetUtils.isFastClick reports as too quick are ignored without
                // feedback.
                if (NetUtils.isFastClick()) {
                    return;
                }
                setpop(title_right_layout);

            }
        });

        moredellayout = view.findViewById(R.id.moredellayout);
        choseall = view.findViewById(R.id.chooseall);
        choseall.setText("全选");
        chosemore = view.findViewById(R.id.chosemore);
        chosedel = view.findViewById(R.id.chosedel);
        chosemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复
                if (chooseitemdel) {
                    chooseitemdel = false;
                    chosemore.setText("多选");
                    chosedel.setVisibility(View.GONE);
                    moredellayout.setVisibility(View.GONE);
                    //设置选中状态
                    djListItmeAdapter.setIschose(false);
                    for (DjRoomInfos djRoomInfos1 : djRoomInfos) {
                        djRoomInfos1.setIschose(false);
                    }
                    djListItmeAdapter.reload(djRoomInfos);
                } else {
                    //进入多选状态
                    chooseitemdel = true;
                    chosemore.setText("取消");
                    moredellayout.setVisibility(View.VISIBLE);
                    chosedel.setVisibility(View.VISIBLE);
                    choseall.setText("全选");
                    resetAdapter();
                }


            }
        });
        chosedel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from an empty delrooms, so entries from an earlier cancelled attempt are
                // not sent.
                delrooms.clear();
                if (djRoomInfos != null && djRoomInfos.size() != 0) {
                    for (DjRoomInfos djRoomInfos1 : djRoomInfos) {
                        if (djRoomInfos1.isIschose()) {
                            // Each checked room becomes a DelRoomID built from the saved userPhone
                            // (default "") and the room id.
                            delrooms.add(new DelRoomID(MMKVUtil.get("userPhone", ""), djRoomInfos1.getId()));
                            LogUtils.e("要删除的房间", djRoomInfos1.getName());
                        }
                    }
                    if (delrooms.size() > 0) {
                        new AlertDialog(getActivity()).builder().setTitle("温馨提示")
                                .setMsg("确定删除选定房间?").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(getActivity(), "正在删除", Toast.LENGTH_SHORT).show();
                                // The JSON string is built before delrooms is cleared, so clearing
                                // the list afterwards does not change the request body.
                                String datasend = JSON.toJSONString(delrooms);
                                delRoom(datasend);
                                delrooms.clear();
                                mLoadingDialog.show();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    } else {
                        Toast.makeText(getActivity(), "你还没有选取要删除的房间", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "你还没有选取要删除的房间", Toast.LENGTH_LONG).show();
                    // onResume is called directly here only to run reloadData and fetch the list
                    // again.
                    onResume();
                }
            }
        });
        choseall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own label serves as the selection state. While it reads "全选" a tap
                // selects every room, and while it reads "取消全选" a tap deselects them. Both paths
                // rebuild the adapter from the updated list.
                if ("全选".equals(choseall.getText())) {
                    choseall.setText("取消全选");
                    for (int i = 0; i < djRoomInfos.size(); i++) {
                        djRoomInfos.get(i).setIschose(true);
                    }
                    resetAdapter();
                } else {
                    choseall.setText("全选");
                    for (int i = 0; i < djRoomInfos.size(); i++) {
                        djRoomInfos.get(i).setIschose(false);
                    }
                    resetAdapter();
                }
            }
        });


        //获取系统音频管理对象
        AudioManager mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // 设置为普通模式
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        // 注册自定义的按键接收类
        mAudioManager.registerMediaButtonEventReceiver(
                new ComponentName(getActivity().getPackageName(), MediaButtonReceiver.class.getName()));
        LogUtils.e("testaaaa", "oncreate");
        // Published after the views exist, so other classes that post through staticHandler reach
        // the latest fragment instance's handler.
        staticHandler = fragmentDJhandler;
        return view;
    }

    public static Handler staticHandler;
    /**
     * 需要动态申请的权限
     */
    public static String[] PERMISSION_LOCO = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    public static final int GET_LOCO_AUDIO = 19;

    public static boolean verifyLocoPermissions(Activity activity) {
        return true;
    }

    /**
     * Builds a new adapter from the current djRoomInfos and chooseitemdel, attaches the click and
     * long-click handlers, and installs it on the RecyclerView. Whenever the selection mode
     * changes, this must be called again, since the adapter reads the mode only at construction.
     */
    private void resetAdapter() {
        djListItmeAdapter = new DJListItmeAdapter(getActivity(), djRoomInfos, chooseitemdel);
        djListItmeAdapter.setOnItemClickListener(new DJListItmeAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, final int position) {
                LogUtils.d("itemclick", "");
                if (NetUtils.isFastClick()) {
                    ToastUtil.showCenterShortsingleToast("请勿频繁点击");
                    return;
                }
                // In multi-select mode a plain click does not join a room.
                if (chooseitemdel) {
                    return;
                }
                new DjRoomInfos();
                final DjRoomInfos finalClickroom;
                // The position may no longer exist if the list was replaced after the tap. In that
                // case the exception ends the click with no action.
                try {
                    finalClickroom = djRoomInfos.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // floatisshow being set means a room session is showing. Picking another room asks
                // for confirmation before switching, while picking the current channel opens the
                // room screen directly with no server check.
                if (NetUtils.floatisshow) {
                    if (!finalClickroom.getId().equals(appData.getChannel())) {
                        new AlertDialog(getActivity()).builder().setTitle("温馨提示")
                                .setMsg("是否切换房间?").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("playUpplayDown", "EventBusConfig");
                                // Before the new room is joined, the walkie-talkie service gets
                                // message 3 and a QUIT_NOW_ROOM event is posted.
                                WalkieTalkieService.getHandler().sendEmptyMessage(3);
                                EventBus.getDefault().post(new EventBusModel(EventBusConfig.QUIT_NOW_ROOM, 1));
                                // These App statics describe the room being entered. clickjoinroom
                                // resets them through App.resetowneridroomname on every outcome
                                // except entry (type 1) and the password prompt (type 3).
                                App.OWNERID = finalClickroom.getOwnerid();
                                App.ROOMNAME = finalClickroom.getName();
                                App.ROOMINFOSTRING = JSON.toJSONString(finalClickroom);
                                clickjoinroom(getActivity(), MMKVUtil.get("userPhone", ""), finalClickroom.getId(), finalClickroom.getType(), "", finalClickroom);

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onResume();
                            }
                        }).show();
                    } else {
                        if (!verifyLocoPermissions(getActivity())) {
                            ToastUtil.showCenterShortsingleToast("请开启定位权限!");
                            return;
                        }
                        App.OWNERID = finalClickroom.getOwnerid();
                        App.ROOMNAME = finalClickroom.getName();
                        App.ROOMINFOSTRING = JSON.toJSONString(finalClickroom);
                        Intent i = new Intent();
                        i.setClass(getActivity(), WalkieMainActivity.class);
                        i.putExtra("roomid", finalClickroom.getId());
                        startActivity(i);
                        // Clearing the search text after entry means the list shows all rooms
                        // again when the user comes back.
                        searchkeyedit.setText("");
                    }
                } else {
                    // With no room session showing, joining always goes through the server check
                    // in clickjoinroom.
                    if (!verifyLocoPermissions(getActivity())) {
                        ToastUtil.showCenterShortsingleToast("请开定位权限!");
                        return;
                    }
                    App.OWNERID = finalClickroom.getOwnerid();
                    App.ROOMNAME = finalClickroom.getName();
                    App.ROOMINFOSTRING = JSON.toJSONString(finalClickroom);
                    clickjoinroom(getActivity(), MMKVUtil.get("userPhone", ""), finalClickroom.getId(), finalClickroom.getType(), "", finalClickroom);

                }


            }

        });
        djListItmeAdapter.setOnItemLongClickListener(new DJListItmeAdapter.OnItemLongClickListener() {
            @Override
            public void onitemlongclick(View view, final int position) {
                // Long-press deletion is disabled in multi-select mode, where the delete button is
                // used instead.
                if (chooseitemdel) {
                    return;
                }
                new AlertDialog(getActivity()).builder().setTitle("温馨提示")
                        .setMsg("确定删除选定房间?").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delrooms.clear();
                        // djRoomInfos.get(position) is evaluated only when the user confirms. If
                        // the list was refreshed while the dialog was open, it reads whatever room
                        // now sits at that position.
                        delrooms.add(new DelRoomID(MMKVUtil.get("userPhone", ""), djRoomInfos.get(position).getId()));
                        String datasend = JSON.toJSONString(delrooms);
                        delrooms.clear();
                        delRoom(datasend);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling reloads the list through onResume.
                        onResume();
                    }
                }).show();
            }
        });
        recyclerView.setAdapter(djListItmeAdapter);
    }

    @Override
    public void onResume() {
        // Each return to the fragment leaves multi-select mode and fetches the list quietly, with
        // istost false.
        super.onResume();
        LogUtils.e("fragmentdjheart", "onResume");
        // Exceptions are discarded, so a reload that fails, for example before the views exist,
        // leaves the screen unchanged.
        try {
            //重新获取房间列表
            reloadData();
        } catch (Exception e) {

        }

    }

    private String getSearchKey() {

        // Trims, then removes every ASCII space, so " ab c " becomes "abc". Tabs and other
        // whitespace inside the text are kept.
        return searchkeyedit.getText().toString().trim().replaceAll(" ", "");
    }

    /**
     * Asks for a password and retries clickjoinroom with the trimmed input. If the server again
     * answers with type 3, this dialog appears again.
     */
    private void joinprivateroom(final DjRoomInfos checkroom) {
        AlertDialogDJPWD dialog = new AlertDialogDJPWD(getActivity());
        dialog.builder().setEdt(true).setTitle("请输入房间密码").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.getEditText();
                // The App statics are set again because a failed retry resets them.
                App.OWNERID = checkroom.getOwnerid();
                App.ROOMNAME = checkroom.getName();
                App.ROOMINFOSTRING = JSON.toJSONString(checkroom);
                clickjoinroom(getActivity(), MMKVUtil.get("userPhone", ""), checkroom.getId(), checkroom.getType(), dialog.getEditText().trim(), checkroom);


            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();

    }

    /**
     * 判断是否可接入房间
     *
     * @param phone
     * @param roomid
     * @param password
     */
    private void clickjoinroom(final Activity activity, final String phone, final String roomid, final String type, String password, final DjRoomInfos djRoomInfo) {
        // The loading dialog shown here is dismissed in both the success and failure callbacks.
        mLoadingDialog.show();
        Log.e("appData.getPetname():", appData.getPetname());

        NetUtils.postCanJoinRoom(activity, phone, roomid, type, password, appData.getPetname(), new NetRecive() {
            @Override
            public void success(Object result) {


                // The reply is parsed on the callback's thread. Only the UI work that follows is
                // moved to the main thread with runOnUiThread.
                final SaveEnteredBean saveEnteredBean = JSON.parseObject(result.toString(), SaveEnteredBean.class);
                // appData.ps is updated only when the reply carries a non-empty value, so an empty
                // reply keeps the earlier one.
                if (!StringUtil.checkNull(saveEnteredBean.getPs())) {
                    appData.setPs(saveEnteredBean.getPs());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                        Log.e("asdasdewwwwww", "" + saveEnteredBean.getType());
                        // Reply codes: 0 means the user was kicked out, 1 means enter the room, 2
                        // means entry failed, 3 means the room is private and needs a password, 4
                        // means the room was dissolved. Any other value is shown as "no
                        // permission".
                        switch (saveEnteredBean.getType()) {
                            case 0:
                                App.resetowneridroomname();
                                ToastUtil.showCenterShortsingleToast("您已被踢出房间");
                                break;
                            case 1:
                                //进入房间
                                final Intent intent = new Intent();
                                intent.setClass(activity, WalkieMainActivity.class);
                                intent.putExtra("roomid", roomid);
                                activity.startActivity(intent);
                                // freeMic is set after startActivity, but on the same main-thread
                                // pass. The new activity is created later, so it sees the value.
                                WalkieMainActivity.freeMic = saveEnteredBean.getMsg();
                                searchkeyedit.setText("");
                                break;
                            case 2:
                                App.resetowneridroomname();
                                ToastUtil.showCenterShortsingleToast("进入房间失败");
                                break;
                            case 3:
                                //私密房间
                                joinprivateroom(djRoomInfo);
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
            public void failed(final String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure the room statics are reset and the server's error
                        // text is shown.
                        App.resetowneridroomname();
                        mLoadingDialog.dismiss();
                        ToastUtil.showCenterShortsingleToast(error);
                    }
                });
            }
        });

    }

    /**
     * Fetches the room list filtered by id. The branch chosen by StringUtil.stringFilterNum(id)
     * changes only the third and last request arguments and whether a parse error toast depends on
     * istost. The success handling is otherwise the same in both branches.
     */
    private void postmyroomlist(String phone, String id, final boolean istost) {
        if (StringUtil.stringFilterNum(id)) {
            NetUtils.postRoomList(getActivity(), phone, id, "null", "1", "1000", "1", new NetRecive() {
                @Override
                public void success(Object result) {
                    final String s = (String) result;
                    // The fragment may be detached when the callback arrives. Returning early
                    // avoids calling runOnUiThread on a null activity.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Stops the pull-to-refresh spinner whether or not the fetch
                                // started from a pull.
                                refreshLayout.finishRefresh();
                                mLoadingDialog.dismiss();
                                LogUtils.d("NetUtils", "queryAllList.body():" + NetUtils.GETROOMLIST + "==" + s);
                                if (s != null && !"".equals(s)) {
                                    djRoomInfos = new ArrayList<DjRoomInfos>();
                                    djRoomInfos = JSON.parseArray(s, DjRoomInfos.class);
                                    // An empty parsed list with an empty key keeps whatever the
                                    // adapter was showing. Only a non-empty key gets the "no
                                    // match" toast and an explicit clear.
                                    if (djRoomInfos != null && djRoomInfos.size() > 0) {
                                        djListItmeAdapter.reload(djRoomInfos);
                                    } else {
                                        if (!"".equals(id)) {
                                            ToastUtil.showCenterShortsingleToast("未匹配到房间");
                                            djRoomInfos.clear();
                                            djListItmeAdapter.reload(djRoomInfos);
                                        }
                                    }
                                    // Builds a comma-terminated list of IDs. Rooms "7" and "9"
                                    // give "7,9,", and an empty list gives "".
                                    String inappheartroomidlist = "";
                                    for (DjRoomInfos room : djRoomInfos) {
                                        inappheartroomidlist = inappheartroomidlist + room.getId() + ",";
                                    }
                                    LogUtils.e("fragmentdjheart", "inappheartroomidlist:" + inappheartroomidlist);
                                    //向服务器发送需要接收信息的房间ID
                                    UdpTurnMsg udpTurnMsg = new UdpTurnMsg();
                                    udpTurnMsg.setA("2000");
                                    udpTurnMsg.setChannel(inappheartroomidlist);
                                    udpTurnMsg.setDeviceID(MMKVUtil.get("userPhone", ""));
                                    // outSendUDP is initialized with the App context before each
                                    // send.
                                    App.outSendUDP.init((App) getActivity().getApplicationContext());
                                    App.outSendUDP.sendMsg(udpTurnMsg);
                                    djListItmeAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    djRoomInfos.clear();
                                    djListItmeAdapter.reload(djRoomInfos);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            nodata.setText("未匹配到相应对讲房间");
                                        }

                                    });
                                    nodata.setText("未匹配到相应对讲房间");


                                    // This Handler is created inside runOnUiThread, so it binds to
                                    // the main Looper. The text is cleared 1000 ms later.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    nodata.setText("");
                                                }

                                            });
                                        }
                                    }, 1000);

                                }
                            } catch (Exception e) {
                                // Any exception in parsing or updating the UI empties the list and
                                // stops both the spinner and the loading dialog.
                                e.printStackTrace();
                                if (istost)
                                    Toast.makeText(getActivity(), "对讲房间列表获取失败", Toast.LENGTH_SHORT).show();
                                djRoomInfos.clear();
                                djListItmeAdapter.reload(djRoomInfos);
                                mLoadingDialog.dismiss();
                                refreshLayout.finishRefresh();

                            }
                        }
                    });

                }

                @Override
                public void failed(final String error) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the server's "当前没有数据" (no data) error clears the list. Other
                            // errors leave the previous rooms on screen.
                            if ("当前没有数据".equals(error)) {
                                djRoomInfos.clear();
                                djListItmeAdapter.reload(djRoomInfos);
                                djListItmeAdapter.notifyDataSetChanged();
                            }
                            // istost is true for search and pull-to-refresh and false for
                            // reloadData, so background reloads show no error toast.
                            if (istost)
                                ToastUtil.showCenterShortsingleToast(error);
                            mLoadingDialog.dismiss();
                            refreshLayout.finishRefresh();
                        }
                    });

                }
            });
        } else {
            // Same handling as the branch above, but here a parse error shows its toast whatever
            // istost is.
            NetUtils.postRoomList(getActivity(), phone, id, "false", "1", "1000", "0", new NetRecive() {
                @Override
                public void success(Object result) {
                    final String s = (String) result;
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                refreshLayout.finishRefresh();
                                mLoadingDialog.dismiss();
                                LogUtils.d("NetUtils", "queryAllList.body():" + NetUtils.GETROOMLIST + "==" + s);
                                if (s != null && !"".equals(s)) {
                                    djRoomInfos = new ArrayList<DjRoomInfos>();
                                    // The parsed list replaces djRoomInfos. A null result fails
                                    // the size check and takes the no-match path.
                                    djRoomInfos = JSON.parseArray(s, DjRoomInfos.class);
                                    if (djRoomInfos != null && djRoomInfos.size() > 0) {
                                        djListItmeAdapter.reload(djRoomInfos);
                                    } else {
                                        if (!"".equals(id)) {
                                            ToastUtil.showCenterShortsingleToast("未匹配到房间");
                                            djRoomInfos.clear();
                                            djListItmeAdapter.reload(djRoomInfos);
                                        }
                                    }
                                    // The ID string is built the same way as in the other branch,
                                    // for example "7,9,".
                                    String inappheartroomidlist = "";
                                    for (DjRoomInfos room : djRoomInfos) {
                                        inappheartroomidlist = inappheartroomidlist + room.getId() + ",";
                                    }
                                    LogUtils.e("fragmentdjheart", "inappheartroomidlist:" + inappheartroomidlist);
                                    //向服务器发送需要接收信息的房间ID
                                    UdpTurnMsg udpTurnMsg = new UdpTurnMsg();
                                    udpTurnMsg.setA("2000");
                                    udpTurnMsg.setChannel(inappheartroomidlist);
                                    udpTurnMsg.setDeviceID(MMKVUtil.get("userPhone", ""));
                                    App.outSendUDP.init((App) getActivity().getApplicationContext());
                                    App.outSendUDP.sendMsg(udpTurnMsg);
                                    djListItmeAdapter.notifyDataSetChanged();
                                    recyclerView.scrollToPosition(0);
                                } else {
                                    djRoomInfos.clear();
                                    djListItmeAdapter.reload(djRoomInfos);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            nodata.setText("未匹配到相应对讲房间");
                                        }

                                    });
                                    nodata.setText("未匹配到相应对讲房间");


                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    nodata.setText("");
                                                }

                                            });
                                        }
                                    }, 1000);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), "对讲房间列表获取失败", Toast.LENGTH_SHORT).show();
                                djRoomInfos.clear();
                                djListItmeAdapter.reload(djRoomInfos);
                                mLoadingDialog.dismiss();
                                refreshLayout.finishRefresh();

                            }
                        }
                    });

                }

                @Override
                public void failed(final String error) {
                    // A detached fragment ignores the failure.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // As in the other branch, only "no data" clears the list.
                            if ("当前没有数据".equals(error)) {
                                djRoomInfos.clear();
                                djListItmeAdapter.reload(djRoomInfos);
                                djListItmeAdapter.notifyDataSetChanged();
                            }
                            if (istost)
                                ToastUtil.showCenterShortsingleToast(error);
                            mLoadingDialog.dismiss();
                            refreshLayout.finishRefresh();
                        }
                    });

                }
            });

        }


    }

    /**
     * Sends the JSON array of DelRoomID entries to the delete endpoint. A body of exactly "true"
     * counts as success and starts a pull-to-refresh. Any other non-null body shows the "删除失败"
     * (delete failed) toast.
     */
    private void delRoom(String fromjson) {
        LogUtils.e("NetUtils", "delroomjson:" + fromjson);
        NetUtils.postdelMyRoom(getActivity(), fromjson, new NetRecive() {
            @Override
            public void success(Object result) {
                final String s = (String) result;
                // Unlike postmyroomlist, this callback does not check getActivity for null before
                // posting to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mLoadingDialog.dismiss();
                            LogUtils.d("NetUtils", "queryAllList.body():" + NetUtils.GETROOMLIST + s);
                            if (s != null) {
                                if ("true".equals(s)) {
                                    //刷新
                                    ToastUtil.showCenterShortToast("删除成功");
                                    refreshLayout.autoRefresh();
                                } else {
                                    ToastUtil.showCenterShortToast("删除失败");
                                }

                            } else {
                                ToastUtil.showCenterShortToast("创建失败");
                            }
                        } catch (Exception e) {
                            mLoadingDialog.dismiss();
                            e.printStackTrace();
                        }
                        // Every successful response, whatever its content, ends with onResume,
                        // which leaves multi-select mode and fetches the list again.
                        onResume();
                    }
                });

            }

            @Override
            public void failed(final String error) {
                // A failed request only dismisses the loading dialog and shows the error. The list
                // stays as it was.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                        ToastUtil.showCenterShortToast(error);
                    }
                });
            }
        });


    }

    /**
     * 在主线程接收事件
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel model) {

    }


    /**
     * 用于用户下拉刷新后获取远端最新数据
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull always leaves multi-select mode first. The adapter is rebuilt because the mode is
        // fixed when the adapter is constructed.
        mLoadingDialog.dismiss();
        chooseitemdel = false;
        moredellayout.setVisibility(View.GONE);
        resetAdapter();
        chosemore.setText("多选");
        choseall.setText("全选");
        chosedel.setVisibility(View.GONE);
        // istost is true here, so errors from a manual refresh are shown to the user.
        postmyroomlist(MMKVUtil.get("userPhone", ""), getSearchKey(), true);
    }

    /**
     * 重置多选状态并重新获取房间列表
     */
    private void reloadData() {
        // Resets multi-select labels and visibility, but only switches the existing adapter out of
        // selection display instead of rebuilding it. The fetch that follows replaces the rooms
        // and their ischose flags.
        chooseitemdel = false;
        moredellayout.setVisibility(View.GONE);
        chosemore.setText("多选");
        choseall.setText("全选");
        chosedel.setVisibility(View.GONE);
        djListItmeAdapter.setIschose(false);

        // istost is false, so reloads on resume or on becoming visible stay silent on errors.
        postmyroomlist(MMKVUtil.get("userPhone", ""), getSearchKey(), false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible in a pager, the list is refreshed and the login state
        // is checked through Utils.checkIsloginUser.
        if (isVisibleToUser) {
            reloadData();
            Utils.checkIsloginUser(getContext());
        }
    }


    @Override
    public void onDestroyView() {
        // Undoes the EventBus registration and the BtLisService start made in onCreateView.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ServiceUtils.stopService(BtLisService.class);
    }

    /**
     * Shows a popup anchored to the title button with three entries: join, create and settings. A
     * new XUIListPopup is built on every call. Create and settings are refused while
     * NetUtils.floatisshow is set, but join is always allowed.
     */
    private void setpop(View view) {
        String[] listItems = new String[]{"加入对讲", "新建对讲", "对讲设置"};
        XUISimpleAdapter adapter = XUISimpleAdapter.create(getContext(), listItems);
        mListPopup = new XUIListPopup<>(getContext(), adapter);
        // Width and maximum height are converted from 150 dp and 550 dp into pixels for the
        // current screen density.
        mListPopup.create(DensityUtils.dp2px(150), DensityUtils.dp2px(550), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before any check, so a refused choice still closes it.
                mListPopup.dismiss();
                if (position == 0) {
                    startActivity(new Intent(getActivity(), DJRoomListActivity.class));

                } else if (position == 1) {
                    if (NetUtils.floatisshow) {
                        ToastUtil.showCenterShortsingleToast("请退出当前所在的房间后,再进行操作!");
                        return;
                    }
                    startActivity(new Intent(getActivity(), DJRoomCreateActivity.class));
                } else if (position == 2) {
                    if (NetUtils.floatisshow) {
                        ToastUtil.showCenterShortsingleToast("请退出当前所在的房间后,再进行操作!");
                        return;
                    }
                    startActivity(new Intent(getActivity(), DJRoomSettingActivity.class));
                }
            }
        });
        mListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mListPopup.setAnimStyle(3);
        mListPopup.setPreferredDirection(1);
        // Shows the popup anchored to the view passed in, which is title_right_layout.
        mListPopup.show(view);
    }
}
