/*
 * Splash screen that waits three seconds or for a tap on the jump text, then decides whether to
 * open the login screen, replay a stored login, or go on to the main screen. setjump checks the
 * stored phone number with a server request, and the reply picks one of those paths.
 * onEventMainThread handles LOGIN_RESULT and LOGIN_RESULT_F events from the default EventBus: it
 * saves the returned profile to preferences, then calls activitychoose or returns to login.
 * Registering in onCreate and unregistering in onDestroy sets the window in which those events are
 * received.
 */
package com.zalderix.police.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.DateUtil;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;
import com.zalderix.posthouse.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闪屏
 */
public class SplashActivity extends Activity {
    private ImageView splashImage;
    private TextView jump;
    /**
     * Stored phone read in initView; setjump uses it as the login identity when it replays a
     * login.
     */
    private String username;
    private String password;
    /**
     * Stored yzm_time value read in initView; if DateUtil.getDaysFromNow gives a negative result
     * for it, a successful login goes back to the login screen.
     */
    private String yzmTime;
    /**
     * Call counter for setjump; only the call that finds it at 0 goes on, so the timer and a tap
     * on jump cannot both start navigation.
     */
    private int i = 0;
    private void setjump() {
        // Post-increment: the first call sees 0 and goes on, leaving i at 1; any later call sees 1
        // or more and returns.
        if (i++ > 0) return;
        String phone = Sputils.get("phone", "");
        // Only an 11-character stored phone is checked with the server; an empty phone or any
        // other length goes straight to the login screen.
        if ((!StringUtils.isEmpty(phone)&&!phone.equals(""))&&phone.length()==11){
            String url = Constant.CHECK_USER;
            // Utils.dataencode returns a list whose element 1 is sent as field a and element 0 as
            // field b; line separators are stripped from both so each value goes out on one line.
            List<String> encodelist = Utils.dataencode(this, phone, null, null);
            OkHttpClient client = new OkHttpClient();
            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("a", encodelist.get(1).replaceAll(System.getProperty("line.separator"), ""));
            formBody.add("b", encodelist.get(0).replaceAll(System.getProperty("line.separator"), ""));
            FormBody body = formBody.build();// 这里跟OKhttp访问方式一样
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            // enqueue runs the callbacks below on an OkHttp worker thread, not the main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Any network failure falls back to the login screen.
                    gotoLogIn();
                }
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The reply is JSON with fields a and b. Field a goes through
                        // Rsautils.decryptByPublicKey to give a key. Field b is trimmed, stripped
                        // of line separators and passed with that key to Aes.desEncrypt. The
                        // resulting text is parsed as the payload JSON.
                        JSONObject encodeBean = JSON.parseObject(response.body().string());
                        String a = encodeBean.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String desStr = Aes.desEncrypt(encodeBean.getString("b").trim().replaceAll(System.getProperty("line.separator"), ""), Rsautils.decryptByPublicKey(a)).trim();
                        JSONObject jsonObject = JSON.parseObject(desStr);
                        // A missing code or any other parse problem throws and is caught below,
                        // which sends the user to login.
                        int code = jsonObject.getInteger("code");
                        if (200==code){
                           String deviceIds =  jsonObject.get("deviceId").toString();
                           String localDeviceId = Sputils.get("deviceId","");
                           // Automatic login needs the returned deviceId to match the stored one;
                           // a mismatch opens the login screen with a restart extra.
                           if (localDeviceId.equals(deviceIds) ){
                               // If the device was logged in before, the login is replayed through
                               // LoginUtils.startlogin with mode 1, using the stored phone and a
                               // restart marker; otherwise the plain login screen opens.
                               if (Sputils.get("isLogin",false)){
                                   List<String> list = Utils.dataencode(SplashActivity.this, username, "", "restart");
                                   LoginUtils.startlogin(SplashActivity.this,list,1);
                               }else {
                                   startActivity(new Intent(SplashActivity.this,LoginActivity.class));
                                   finish();
                               }
                           }else {
                               // The payload is emitted through RxJava and observed on the main
                               // thread, so the LoginActivity start and finish below run on the UI
                               // thread rather than the OkHttp thread.
                               Observable.create((ObservableEmitter<JSONObject> e) ->{
                                   e.onNext (jsonObject);
                                   e.onComplete ();
                               })
                                       .subscribeOn (Schedulers.io ())
                                       .observeOn (AndroidSchedulers.mainThread ())
                                       .subscribe(jsonObject1 -> {
                                           Intent i = new Intent(SplashActivity.this,LoginActivity.class);
                                           i.putExtra("restart","restart");
                                           startActivity(i);
                                           finish();
                                       });
                           }
                        }else {
                            gotoLogIn();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        gotoLogIn();
                    }
                }
            });
        }else {
            gotoLogIn();
        }

    }
    /**
     * Starts LoginActivity and finishes the splash so it is not left on the back stack.
     */
    private void gotoLogIn(){
        startActivity(new Intent(SplashActivity.this,LoginActivity.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .transparentStatusBar()  //全透明状态栏，也可以单独设置状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        //添加到activity集合
        //注册事件总线
        ActivityCollector.addActivity(SplashActivity.this);
        // Registration comes before initView, so the subscriber is active before the delayed
        // setjump can start any login.
        EventBus.getDefault().register(this);
        initView();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event){
        switch (event.getType()){
            case LOGIN_RESULT:
                String resultString = event.getContent ();
                JSONObject jsonObject = JSON.parseObject (resultString);
                int code = jsonObject.getInteger ("code");
                // The code and phone are saved before branching, so they are stored even when the
                // login fails.
                Sputils.put("requestCode",code);
                String phone1 = jsonObject.getString ("phone");
                Sputils.put("requestStatus",phone1);
                Sputils.put("register_phone", phone1);
                // area is optional; a failure while reading or saving it is ignored, and the rest
                // of the result is still processed.
                try {
                    String area = jsonObject.getString("area");
                    Sputils.put("area",area);
                } catch (Exception e) {}
                switch (code){
                    case 199:
                        //解析出粗问题
                        Xtoastutils.error ("解析出现错误");
                        gotoLogin();
                        break;
                    case 200:
                        //登录成功
                        String name = jsonObject.getString ("name");
                        String openId = jsonObject.getString ("wxid");
                        int role_id = jsonObject.getInteger ("sf");
                        String finalResult = jsonObject.getString ("menu");
                        String level  = jsonObject.getString ("level");
                        // A missing level is stored as "0".
                        if(level==null){
                            level = "0";
                        }
                        Sputils.put("level",level);
                        // Pulls advert and call URLs out of the menu JSON before the menu itself
                        // is saved below.
                        putCallUrl(finalResult);
                        String userPhone = jsonObject.getString ("phone");
                        Sputils.put("role", role_id);
                        Sputils.put("name", name);
                        Sputils.put("openid", openId);
                        // When the reply has no wxid, the phone number is stored as openid
                        // instead.
                        if (com.zalderix.police.demon.utils.StringUtils.isEmpty(openId)){
                            Sputils.put ("openid", userPhone);
                        }
                        Sputils.put ("phone", userPhone);
                        Sputils.put("register_phone", userPhone);
                        Sputils.put("finalresult",finalResult);
                        // A non-empty queue value is saved and broadcast, together with the phone,
                        // on the LocatiopnBroadcast action.
                        if (!StringUtils.isEmpty(jsonObject.getString("queue"))) {
                            String queue = jsonObject.getString("queue");
                            Sputils.put("queue", queue);
                            Intent intent = new Intent();
                            intent.setAction("com.zalderix.police.LocatiopnBroadcast");
                            intent.putExtra("phone", userPhone);
                            intent.putExtra("queue", queue);
                            sendBroadcast(intent);
                            LogUtils.eTag("jizhan", userPhone + "-**---##--" + queue);
                        }
                        Date date = new Date();
                        String loginTime = DateUtil.parseDate2(date);
                        Sputils.put("loginTime", loginTime);
                        // A negative result for the stored yzm_time returns to login; zero or more
                        // goes on to activitychoose.
                        if (DateUtil.getDaysFromNow (yzmTime) < 0) {
                            gotoLogin();
                        } else {
                            activitychoose(finalResult,resultString);
                        }
                        break;
                    case 202:
                        //用户名密码错误
                        Xtoastutils.error ("账号或密码错误");
                        gotoLogin();
                        break;
                    case 204:
                    case 205:
                    case 206:
                        // Unverified users get the same storage as a full login, with three
                        // differences: the name is fixed to 未认证, the phone is also written to MMKV
                        // as userPhone, userId and petname, and the queue comes from a fixed
                        // literal instead of the reply.
                        String level1  = jsonObject.getString ("level");
                        if(level1==null){
                            level1 = "0";
                        }
                        Sputils.put("level",level1);
                        String openId1 = jsonObject.getString ("wxid");
                        int role_id1 = jsonObject.getInteger ("sf");
                        String finalResult1 = jsonObject.getString ("menu");
                        putCallUrl(finalResult1);
                        String userPhone1 = jsonObject.getString ("phone");
                        MMKVUtil.put("userPhone",userPhone1);
                        MMKVUtil.put("userId",userPhone1);
                        MMKVUtil.put("petname",userPhone1);
                        Sputils.put("role", role_id1);
                        Sputils.put("name", "未认证");
                        Sputils.put("openid", openId1);
                        Sputils.put ("phone", userPhone1);
                        Sputils.put("finalresult",finalResult1);

                        String testData = "{\"queue\":{\"port\":\"19092\",\"ip\":\"mq.example\",\"topic\":\"YJJLAPK\",\"consumer\":\"YJJL\",\"province\":\"null\",\"city\":\"null\",\"county\":\"null\",\"type\":\"company\"}}";
                        // The literal is non-empty, so this branch runs and the broadcast is sent
                        // for every 204 to 206 result.
                        if (!StringUtils.isEmpty(testData)) {
                            String queue = "{\"queue\":{\"port\":\"19092\",\"ip\":\"mq.example\",\"topic\":\"YJJLAPK\",\"consumer\":\"YJJL\",\"province\":\"null\",\"city\":\"null\",\"county\":\"null\",\"type\":\"company\"}}";
                            Sputils.put("queue", queue);
                            Intent intent = new Intent();
                            intent.setAction("com.zalderix.police.LocatiopnBroadcast");
                            intent.putExtra("phone", userPhone1);
                            intent.putExtra("queue", queue);
                            sendBroadcast(intent);
                            LogUtils.eTag("jizhan", userPhone1 + "-**---##--" + queue);
                        }

                        Date date1 = new Date();
                        String loginTime1 = DateUtil.parseDate2(date1);
                        Sputils.put("loginTime", loginTime1);
                        if (DateUtil.getDaysFromNow (yzmTime) < 0) {
                            gotoLogin();
                        } else {
                            activitychoose(finalResult1,resultString);
                        }
                        break;
                    default:
                        Xtoastutils.error ("请求失败，请稍后重试");
                        gotoLogin();
                        break;
                }
                break;
            case LOGIN_RESULT_F:
                // LOGIN_RESULT_F carries a message that is shown before going to the login screen.
                Xtoastutils.error (event.getContent ());
                startActivity(new Intent(SplashActivity.this,LoginActivity.class));
                finish();
                break;
        }
    }
    /**
     * Reads two optional entries from the menu JSON. The callUrl of the first Tcgg array element
     * is saved as newyearurl. The kjgg object's url and available are saved as openAppImg and
     * available. Any exception is swallowed, which also skips every later step: a Tcgg value that
     * is not an array, for example, leaves kjgg unread and keeps the old stored values.
     */
    private void putCallUrl(String finalResult){
        try {
            if (!TextUtils.isEmpty(finalResult)) {
                JSONObject json = JSON.parseObject(finalResult);
                String tcgg = json.getString("Tcgg");
                if (!TextUtils.isEmpty(tcgg)) {
                    JSONArray array = JSON.parseArray(tcgg);
                    if (array != null) {
                        if (array.size() > 0) {
                            String callUrl = JSON.parseObject(String.valueOf(array.get(0))).getString("callUrl");
                            Sputils.put("newyearurl", callUrl);
                        }
                    }
                }
                //开机广告
                String kjgg = json.getString("kjgg");
                if (!TextUtils.isEmpty(kjgg)) {
                    JSONObject object = JSON.parseObject(kjgg);
                    if (object != null) {
                        // A kjgg object without url or available throws here, so neither of its
                        // values is saved.
                        String url = object.get("url").toString();
                        String available = object.get("available").toString();
                        Sputils.put("openAppImg", url);
                        Sputils.put("available", available);
                        LogUtils.dTag("开机广告", "后台返回" + url + "是否显示" + available);
                    }
                }
            }
        }catch (Exception e){

        }
    }
 /**
  * Same effect as gotoLogIn: opens LoginActivity and finishes the splash.
  */
 private void gotoLogin(){
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();

    }

    /**
     * With the network reachable, opens MainActivity and passes the menu and the full login reply
     * as extras. Without a network it shows a toast and returns to login, leaving offlineLogin
     * unchanged.
     */
    private void activitychoose(String finalResult, String resultString) {
        Intent intent = new Intent (SplashActivity.this, MainActivity.class);
        //如果网络可用则返回true
        if (NetWorkUtils.isky (SplashActivity.this)) {
            intent.putExtra ("finalresult", finalResult);
            intent.putExtra ("allData", resultString);
        } else {
            Xtoastutils.error ("网络不可用！");
            Intent intent1 = new Intent(SplashActivity.this,LoginActivity.class);
            startActivity(intent1);
            finish();
            return;
        }
        // offlineLogin is cleared only on this online path.
        Sputils.put("offlineLogin",false);
        startActivity (intent);
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        finish();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        splashImage = (ImageView) findViewById(R.id.splashImage);
        jump = (TextView) findViewById(R.id.jump);
        username = Sputils.get("phone","");
        password = Sputils.get("psd","");
        yzmTime = Sputils.get("yzm_time","");
        // MMKV userPhone and userId start empty on each launch; in this screen only the 204 to 206
        // branch fills them again.
        MMKVUtil.put("userPhone","");
        MMKVUtil.put("userId","");
        // setjump runs after 3000 ms or on a tap on jump, whichever comes first; the counter in
        // setjump ignores the second call.
        new Handler().postDelayed(() -> setjump(), 3000);
        jump.setOnClickListener(view -> setjump());
        // The image URL comes from the launching intent's openImg extra. If loading fails, Glide
        // shows R.mipmap.defult. DiskCacheStrategy.DATA caches the downloaded source data.
        String openImg = getIntent().getStringExtra("openImg");
        Glide.with(this)
                .load(openImg)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.mipmap.defult)
                .into(splashImage);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy ();
        //避免占内存
        ActivityCollector.removeActivity(SplashActivity.this);
        EventBus.getDefault ().unregister (this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Utils.checkIsloginUser(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the user cannot leave the splash while it decides
        // where to go; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
