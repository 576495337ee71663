/*
 * Shows a Baidu street-level panorama at the coordinates passed in the "lont" and "lat" extras.
 * initBMapManager runs before setContentView, so the shared BMapManager exists and the coordinates
 * are read before getView configures the panorama view. The activity's pause, resume and destroy
 * are forwarded to the panorama view.
 */
package com.zalderix.police.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class FullMapActivity extends AppCompatActivity{
    @BindView(com.xuexiang.xui.R.id.titlebar)
    TitleBar titlebar;
    // 初始化全景
    @BindView(R.id.panorama)
    PanoramaView mPanoView;
    private Context context;
    private Unbinder bind;
    /**
     * Boxed coordinates, 0 when the extra is missing, passed as longitude then latitude to
     * setPanorama.
     */
    private Double lont,lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView and getView: it prepares the map manager and fills lont and
        // lat.
        initBMapManager();
        setContentView(R.layout.activity_full_map);
        ActivityCollector.addActivity(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        bind = ButterKnife.bind(this);
        context = this;
        getView();
        titlebar.setLeftClickListener((v)-> finish());
    }

    private void getView() {

        mPanoView = (PanoramaView)findViewById(R.id.panorama);
        mPanoView.setShowTopoLink(true);
        mPanoView.showContextMenu();

        // 设置俯仰角
        mPanoView.setPanoramaPitch(90);
        mPanoView.getPanoramaPitch();

        // 设置水平角
        mPanoView.setPanoramaHeading(60);
        mPanoView.getPanoramaHeading();

        // 设置缩放级别
        mPanoView.setPanoramaLevel(1);
        mPanoView.getPanoramaLevel();

        // 设置监听者实例
        mPanoView.setPanoramaViewListener(new PanoramaViewListener() {
            // Every listener callback is empty, so loading progress, errors and marker clicks are
            // not acted on.
            @Override
            public void onLoadPanoramaBegin() {
            }

            @Override
            public void onLoadPanoramaEnd(String arg0) {
            }

            @Override
            public void onLoadPanoramaError(String arg0) {
            }

            @Override
            public void onDescriptionLoadEnd(String arg0) {
            }

            @Override
            public void onCustomMarkerClick(String key) {
            }

            @Override
            public void onMoveStart() {
            }

            @Override
            public void onMoveEnd() {
            }

            @Override
            public void onMessage(String arg0, int arg1) {
            }
        });

        // 设置图片清晰度
        mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);

        // 按经纬度设置全景图和显示类型
        mPanoView.setPanorama(lont, lat, 2);


    }

    private void initBMapManager() {
        App app = (App)this.getApplication();
        // The manager is created once per process and kept on App; later openings reuse it.
        // Privacy consent is set before init is called.
        if (App.mBMapManager == null) {
            App.mBMapManager = new BMapManager(app);
            /**
             * 如果BMapManager没有初始化则初始化BMapManager
             */
            App.mBMapManager.setAgreePrivacy(getApplicationContext(), true);
            App.mBMapManager.init(new App.MyGeneralListener());
        }
        // Coordinates are read here so they are set before getView passes them to setPanorama.
        Intent itent = getIntent();
        lont = itent.getDoubleExtra("lont", 0);
        lat = itent.getDoubleExtra("lat", 0);
    }

    @Override
    protected void onPause() {
        // Panorama rendering is paused and resumed together with the activity.
        super.onPause();
        // 全景展示pause
        mPanoView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPanoView.onResume();
        Utils.checkIsloginUser(this);
    }

    /**
     * 退出时，销毁全景
     */
    @Override
    protected void onDestroy() {
        // The panorama is destroyed before the views are unbound and the activity is removed from
        // ActivityCollector.
        mPanoView.destroy();
        bind.unbind();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }



}
