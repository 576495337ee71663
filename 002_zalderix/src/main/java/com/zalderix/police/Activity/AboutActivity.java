/*
 * Shows the app version on an about screen and drives a manual update check and APK download.
 * Tapping the next button, when the network checks pass, runs LoginUtils.postupdate1 on a
 * TaskThread. The activity listens on the default EventBus: an UPDATE2 event is parsed into
 * UpdateInfo and passed to startUpdate, and a TOAST event reports that the app is current.
 * startUpdate sets up the DownloadManager singleton with this activity as both button and download
 * listener, so start, downloading, done, cancel and error all drive the shared progress dialog
 * field. Tapping the version text reveals a row with the stored push token and a copy action.
 */
package com.zalderix.police.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Moudle.UpdateInfo;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.MultiClickListener;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.CustomProgressDialog;
import com.zalderix.police.walkietalkie.utils.CopyLinkTextHelper;

import java.io.File;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutActivity extends AppCompatActivity implements OnDownloadListener, OnButtonClickListener {


    @BindView(R.id.version_code)
    TextView versionname;
    @BindView(R.id.noticeId)
    TextView noticeId;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.CopyLayout)
    ConstraintLayout copyLayout;
    @BindView(R.id.copyText)
    TextView copyText;
    private CustomProgressDialog dialog;
    private String tag = "AboutActivity";
    /**
     * Download folder under the external storage root, ending in a separator so the APK name can
     * be appended to it; startUpdate creates it with mkdirs when it is missing.
     */
    private String downLoadApkPath = Environment.getExternalStorageDirectory().toString() + File.separator + "YJZSAPP" + File.separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.appbar_layout_toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull cannot fail here, because setSupportActionBar has just installed the
        // toolbar as the action bar; the up arrow enabled here is handled in
        // onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled((true));
        getSupportActionBar().setHomeButtonEnabled(true);
        ActivityCollector.addActivity(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        // Must run before any use of the @BindView fields, which stay null until bound; every step
        // below touches them.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive UPDATE2 and TOAST events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        // The push-token copy row starts hidden, and only the version text click listener reveals
        // it.
        copyLayout.setVisibility(View.GONE);
        initlistener();
        versionname.setText(Utils.getVersionName(this));
    }

    private void initlistener() {
        next.setOnClickListener(v -> {
            // Both network checks must pass before an update request is made; otherwise only a
            // toast asking to check the network appears, and no thread starts.
            if (NetWorkUtils.isky(this) && NetWorkUtils.getapntype(this) != 0) {
                new TaskThread().start();
            } else {
                Xtoastutils.toast("请先检查网络是否通畅！");
            }
        });

        versionname.setOnClickListener(new MultiClickListener() {
            @Override
            public void onClickValid(View v) {
                copyLayout.setVisibility(View.VISIBLE);
                String pushToken = Sputils.get("pushToken", "");
                LogUtils.iTag("pushToken", pushToken);
                noticeId.setText(pushToken);
                Xtoastutils.info("请点击右侧复制后发送给研发人员");
            }
        });
        copyText.setOnClickListener(v -> {
            // Copies whatever noticeId currently shows, which is the token loaded by the last
            // valid click on the version text.
            CopyLinkTextHelper.getInstance(this).CopyText(noticeId.getText().toString());
            Xtoastutils.info("已成功复制到剪切板,请发送研发人员");
        });
    }

    /**
     * Runs the update request off the main thread; any exception is logged by its message and
     * otherwise dropped, so the user sees no error.
     */
    class TaskThread extends Thread {
        @Override
        public void run() {
            try {
                new LoginUtils().postupdate1(AboutActivity.this, "update");
            } catch (Exception e) {
                LogUtils.eTag("TaskThread", String.valueOf(e.getMessage()));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();

        // Home is the toolbar's up arrow, which closes the activity; the item is still passed on
        // to the superclass.
        if (menuId == android.R.id.home) {//ActionBar的返回箭头
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onButtonClick(int id) {


    }

    @Override
    public void start() {
        LogUtils.eTag(tag, "start");
        Xtoastutils.toast("下载中...");
        dialog = new CustomProgressDialog(this, "下载中...", R.drawable.frame);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void downloading(int max, int progress) {
        // Casting to float before dividing keeps the fraction. For progress 512 of max 2048 it is
        // 0.25, times 100 gives 25, shown as 25%; integer division would give 0 until the end.
        dialog.setContent("下载中..." + (int) (((float) progress / max) * 100) + "%");
        LogUtils.eTag("afe2faefaf", "downloading--- max = " + max + "----progress = " + progress + "----");
    }

    @Override
    public void done(File apk) {
        // Only logs the path and closes the dialog; opening the install page comes from
        // setJumpInstallPage(true) in the configuration.
        LogUtils.eTag(tag, "done ---" + apk.getAbsolutePath());
        dialog.dismiss();
    }

    @Override
    public void cancel() {
        LogUtils.eTag(tag, "cancel");
        dialog.dismiss();
    }

    @Override
    public void error(Exception e) {
        LogUtils.eTag(tag, "error");
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the ActivityCollector and EventBus registrations made in onCreate.
        ActivityCollector.removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    private DownloadManager manager;

    /**
     * Ensures the download folder exists and builds an UpdateConfiguration that routes dialog
     * buttons and download progress back to this activity, forcing the upgrade when needUpdate is
     * true. It then passes the APK URL, version, size, description and MD5 to the DownloadManager
     * singleton and starts the download.
     */
    private void startUpdate(String urlApk, int codeVersion, String versionName,
                             String versionSize, String versionDescription, String versionMd5, boolean needUpdate) {
        LogUtils.eTag(tag, "startUpdate()");
        File file = new File(downLoadApkPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        //配置更新界面
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置对话框背景图片
                .setDialogImage(R.mipmap.ic_dialog)
                //设置按钮的颜色
                .setDialogButtonColor(Color.parseColor("#5298FC"))
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(true)
                //设置强制更新
                .setForcedUpgrade(needUpdate)
                //设置对话框按钮的点击监听
                .setButtonClickListener(AboutActivity.this)
                //设置下载过程的监听
                .setOnDownloadListener(AboutActivity.this);
        manager = DownloadManager.getInstance(this);
        manager.setApkName("ESFileExplorer.apk")
                .setApkUrl(urlApk)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setDownloadPath(downLoadApkPath)
                .setApkVersionCode(codeVersion)
                .setApkVersionName(versionName)
                .setApkSize(versionSize)
                .setApkDescription(versionDescription)
                .setApkMD5(versionMd5)
                .download();


    }

    /**
     * Delivered on the main thread, so the dialog, the toasts and the DownloadManager setup run on
     * the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {

        switch (event.getType()) {
            case UPDATE2:
                LogUtils.eTag(tag, "-------case UPDATE2:----------");
                try {
                    // Removes every square bracket so that a one-element array parses as an
                    // object: [{"versionCode":"5"}] becomes {"versionCode":"5"}.
                    UpdateInfo updateInfo = JSON.parseObject(event.getContent().replaceAll("[\\[\\]]", ""), UpdateInfo.class);
                    // The versionCode text is parsed to an int. An updateFlag of "0" makes the
                    // update optional, and any other value, null included, forces it. A parse or
                    // format failure lands in the catch, is logged at debug level, and no download
                    // starts.
                    startUpdate(updateInfo.getAppUrl(), Integer.valueOf(updateInfo.getVersionCode()),
                            updateInfo.getVersionName(), updateInfo.getAppSize(), updateInfo.getAppDescription(),
                            updateInfo.getAppMd5(), "0".equals(updateInfo.getUpdateFlag()) ? false : true);
                } catch (Exception e) {
                    LogUtils.dTag("updatejson", e.getMessage());
                }
                break;
            case TOAST:
                Xtoastutils.info("已经是最新版");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume is paired with onPause; Utils.checkIsloginUser runs each time the
        // screen comes back.
        MobclickAgent.onResume(this);
        Utils.checkIsloginUser(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
