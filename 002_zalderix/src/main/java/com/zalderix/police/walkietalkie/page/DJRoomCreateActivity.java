/*
 * Collects a room name and an optional password, validates them, and sends a create-room request,
 * then acts on the reply. onCreate wires the views, and the confirm button is the only caller of
 * postCreatRoom, which shows a loading dialog and moves all callback work onto the UI thread. The
 * ispwd flag, flipped by the two selector rows, decides whether the password is checked and
 * whether access type "0" (password) or "1" (public) is sent. A JSON reply fills static fields on
 * App and opens WalkieMainActivity with the room id.
 */
package com.zalderix.police.walkietalkie.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.walkietalkie.bean.DjRoomInfos;
import com.zalderix.police.walkietalkie.okHttputil.NetRecive;
import com.zalderix.police.walkietalkie.okHttputil.NetUtils;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.zalderix.police.walkietalkie.utils.StringUtil;
import com.zalderix.police.walkietalkie.utils.ToastUtil;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

public class DJRoomCreateActivity extends Basepage {
    private LoadingDialog mLoadingDialog;
    private LinearLayout pwdLayout;
    private EditText pwd_input;
    private LinearLayout rodumnameLayout;
    private LinearLayout selectpwdLayout;
    private LinearLayout selectpubLayout;
    private ImageView pubimg;
    private ImageView pwdimg;
    /**
     * Starts true, so unless the public row is tapped the password is validated and access type
     * "0" is sent.
     */
    private boolean ispwd=true;
    private App appData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dj_room_create);
        // Built once and reused for every request; each success and failure path dismisses it.
        this.mLoadingDialog = WidgetUtils.getLoadingDialog(this).setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher)).setIconScale(0.4f).setLoadingSpeed(8);
        // Used only to supply the nickname sent with the create request.
        appData=(App) getApplicationContext();
        ((TextView)findViewById(R.id.title_text)).setText("新建房间");
        ((TextView)findViewById(R.id.title_text)).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the title closes the screen, like the back button.
                finish();
                return true;
            }
        });
        pwdLayout=(LinearLayout) findViewById(R.id.pwdlayout);
        pwd_input=(EditText) findViewById(R.id.pwd_input);
        rodumnameLayout=(LinearLayout) findViewById(R.id.rodumname);

        selectpwdLayout=(LinearLayout) findViewById(R.id.select_pwd);
        selectpubLayout=(LinearLayout) findViewById(R.id.select_pub);
        pubimg=(ImageView) findViewById(R.id.radioGroupButton0);
        pwdimg=(ImageView) findViewById(R.id.radioGroupButton1);

        rodumnameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The generated name goes through the TextWatcher filter below, just like typed
                // text.
                String roomName= Utils.generateName();
                ((EditText)findViewById(R.id.targetid_input)).setText(roomName);
            }
        });
        selectpubLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置公开状态
                pubimg.setImageResource(R.drawable.select_true);
                pwdimg.setImageResource(R.drawable.select_false);
                // INVISIBLE keeps the row's space in the layout, and the typed password is not
                // cleared, so in public mode it is still sent, with its spaces removed, alongside
                // access type "1".
                pwdLayout.setVisibility(View.INVISIBLE);
                ispwd=false;
            }
        });
        selectpwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pubimg.setImageResource(R.drawable.select_false);
                pwdimg.setImageResource(R.drawable.select_true);
                pwdLayout.setVisibility(View.VISIBLE);
                ispwd=true;
            }
        });

        ((EditText)findViewById(R.id.targetid_input)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Calling setText fires this listener again. The loop ends on the pass where
               // stringFilter returns the text unchanged. The cursor is moved to the end because
               // setText resets it.
               String targetid=((EditText)findViewById(R.id.targetid_input)).getText().toString();
                String result=DJRoomListActivity.stringFilter(targetid.toString());
                if (!targetid.equals(result)){
                    ((EditText)findViewById(R.id.targetid_input)).setText(result);
                    ((EditText)findViewById(R.id.targetid_input)).setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        findViewById(R.id.title_left_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.yes_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String targetid=((EditText)findViewById(R.id.targetid_input)).getText().toString();
                // All spaces are stripped before the checks, so "12 3456" counts as six
                // characters.
                String pwd=pwd_input.getText().toString().replaceAll(" ","");
                // Checks run in order: an empty name, then any name StringUtil.stringFilterNum
                // flags. Password checks follow only in password mode.
                if (TextUtils.isEmpty(targetid)){

                    ToastUtil.showCenterShortToast("房间名不能为空");
                }else if (StringUtil.stringFilterNum(targetid)){
                    ToastUtil.showCenterShortToast("房间名不能为七位纯数字");
                }else {

                    if (ispwd){
                        if (TextUtils.isEmpty(pwd)){

                            ToastUtil.showCenterShortToast("密码不能为空");

                        }else if (pwd.length()<6){

                            // Only lengths under 6 are rejected. "12345" fails here, while
                            // "1234567" passes even though the message asks for six.
                            ToastUtil.showCenterShortToast("请设置6位密码");

                        } else{
                            //都设置好了正常设置
                            postCreatRoom(targetid,pwd,"0",appData.getPetname(), MMKVUtil.get("userPhone",""));

                        }

                    }else {
                        // Public mode skips the password checks entirely.
                        postCreatRoom(targetid,pwd,"1",appData.getPetname(), MMKVUtil.get("userPhone",""));
                    }

                }

            }
        });
    }

    /**
     * Arguments go straight to NetUtils.postCreateRoom. The dialog stays up until one of the
     * callbacks dismisses it.
     */
    private void postCreatRoom(String roomname, String pwd, String accesstype, String customername, String customernumber) {
        mLoadingDialog.show();
        LogUtils.d("NetUtils", "tick: ");
        NetUtils.postCreateRoom(this, roomname, pwd, accesstype,customername, customernumber, new NetRecive() {
            @Override
            public void success(Object body) {
                final String body2 = (String) body;
                // runOnUiThread runs at once if already on the UI thread and otherwise posts.
                // Either way, the dialog, toasts and activity start happen on the UI thread.
                DJRoomCreateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mLoadingDialog.dismiss();
                            LogUtils.d("NetUtils", "queryAllList.body():"+NetUtils.GETROOMLIST+body2);
                            if (body2!=null){

                                // The reply is read three ways. The literal "false" means failure.
                                // The literal "true" means success, and the screen closes without
                                // opening a room. Any other text is parsed as DjRoomInfos JSON.
                                if ("false".equals(body2)){

                                    mLoadingDialog.dismiss();
                                    ToastUtil.showCenterShortToast("创建失败");
                                } else {

                                    if ("true".equals(body2)){

                                        mLoadingDialog.dismiss();
                                        ToastUtil.showCenterShortToast("创建成功");
                                        finish();
                                        return;
                                    }
                                    try {
                                        // The static App fields are set before the main screen
                                        // starts. Any exception in this block, from parsing or
                                        // later, calls App.resetowneridroomname and shows the
                                        // failure toast.
                                        DjRoomInfos djRoomInfos = JSON.parseObject(body2, DjRoomInfos.class);
                                        App.ROOMINFOSTRING=body2;
                                        App.OWNERID=djRoomInfos.getOwnerid();
                                        App.ROOMNAME=djRoomInfos.getName();
                                        Intent intent = new Intent();
                                        intent.setClass(DJRoomCreateActivity.this, WalkieMainActivity.class);
                                        intent.putExtra("roomid", djRoomInfos.getId());
                                        startActivity(intent);
                                        ToastUtil.showCenterShortToast("创建成功");
                                        // Finishing after startActivity means going back from the
                                        // room screen does not return to this form.
                                        finish();
                                    } catch (Exception e) {
                                        App.resetowneridroomname();
                                        mLoadingDialog.dismiss();
                                        ToastUtil.showCenterShortToast("创建失败");
                                        e.printStackTrace();
                                    }


                                }
                            }else{

                                // A null body is reported as a failure. The dialog was already
                                // dismissed at the top of run.
                                ToastUtil.showCenterShortToast("创建失败");
                            }
                        } catch (Exception e) {
                            // Catches exceptions raised outside the inner try, such as in the
                            // dismiss or logging calls.
                            mLoadingDialog.dismiss();
                            ToastUtil.showCenterShortToast("创建失败");
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void failed(String e) {
                DJRoomCreateActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                        // The failure text from NetUtils is shown to the user unchanged.
                        ToastUtil.showCenterShortToast(e);

                    }
                });
            }
        });
    }
}
