/*
 * Shows the details of one submitted feedback. The "bean" extra is parsed as a QFBHBean. Its
 * state, title, phone, update time, reply and comma-separated picture list fill the views, and the
 * reply, picture and phone sections are hidden when they don't apply. Picture entries go into
 * selectedPhotos, which the QFBPhotoAdapter built in initimgadapter shows in a three-column grid.
 * The class also holds an image-picker launch, a result handler that appends the picked paths and
 * caps the list at six, and a Luban routine that turns compressed files into base64 data URIs.
 * onResume and onPause report the page to MobclickAgent.
 */
package com.zalderix.police.mine.questionfeedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.lcw.library.imagepicker.ImagePicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.R;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.ImageToBase64Utils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.police.imgupload.FullyGridLayoutManager;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Questionfeedbackhistory extends Activity {
    private TitleBar titleBar;
    private ImageView pointimg;
    private TextView statetext,question,questionphone,updatatiem,questioncallbacktext;
   private LinearLayout questioncallbackmodle,layoutPic,phone_layout,questionimglayout;
    private String beanjson="";
    private QFBPhotoAdapter photoAdapter;
    /**
     * Request code that ties the picker's result in onActivityResult back to the launch in
     * showAlbum.
     */
    private static final int REQUEST_SELECT_IMAGES_POSITIVE = 123456;
    private EmptyRecyclerView mRecyclerView;
    /**
     * This list is shared. The photo adapter is given this same object, so anything added here
     * appears once notifyDataSetChanged is called.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    ArrayList<String> mImageList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionfeedbackhistory);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        initview();
      // When the bean has pictures, initview has already built an adapter. This call builds a new
      // one over the same selectedPhotos, and that new one is the adapter left attached.
      initimgadapter();
    }

    private void initview() {
        pointimg=(ImageView)findViewById(R.id.pointimg);
        statetext=(TextView)findViewById(R.id.statetext);
        question=(TextView)findViewById(R.id.question);
        questionphone=(TextView)findViewById(R.id.questionphone);
        updatatiem=(TextView)findViewById(R.id.updatatiem);
        questioncallbacktext=(TextView)findViewById(R.id.questioncallbacktext);
        questioncallbackmodle=(LinearLayout)findViewById(R.id.questioncallbackmodle);
        layoutPic=(LinearLayout)findViewById(R.id.layoutPic);
        questionimglayout=(LinearLayout)findViewById(R.id.questionimglayout);
        phone_layout=(LinearLayout)findViewById(R.id.phone_layout);
        mRecyclerView = (EmptyRecyclerView)findViewById(R.id.recycler);
        titleBar=(TitleBar)findViewById(R.id.title);
        titleBar.setTitle("问题反馈");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        beanjson=this.getIntent().getStringExtra("bean");
        if(!StringUtils.isEmpty(beanjson)) {
            QFBHBean bean = JSON.parseObject(beanjson,QFBHBean.class);
            if(bean!=null){
                // Only state 2 counts as solved. Any other value shows the red point and "待解决"
                // (pending), and hides the reply section.
                if(bean.getState()!=2){
                    pointimg.setImageResource(R.mipmap.redpoint);
                    statetext.setText("待解决");
                    questioncallbackmodle.setVisibility(View.GONE);
                }else {
                    pointimg.setImageResource(R.mipmap.greenpoint);
                    statetext.setText("已解决");
                    questioncallbackmodle.setVisibility(View.VISIBLE);
                }
                if(StringUtils.isEmpty(bean.getPurl())) {
                    layoutPic.setVisibility(View.GONE);
                    questionimglayout.setVisibility(View.GONE);
                }else {
                    layoutPic.setVisibility(View.VISIBLE);
                    questionimglayout.setVisibility(View.VISIBLE);
                    // Example: "a.jpg,b.jpg" gives two entries. A trailing comma adds nothing,
                    // because split drops trailing empty strings, but "a.jpg,,b.jpg" yields an
                    // empty middle entry.
                    String allimgbase[]=bean.getPurl().split(",");
                    for(int i=0;i<allimgbase.length;i++){
                        selectedPhotos.add(allimgbase[i]);
                    }
                    initimgadapter();
                }
                question.setText(bean.getTitle());
                questionphone.setText(bean.getPhone());
                // The phone text is set first. An empty phone then hides the whole row instead of
                // showing a blank label.
                if(StringUtils.isEmpty(bean.getPhone())){
                    phone_layout.setVisibility(View.GONE);
                }else {
                    phone_layout.setVisibility(View.VISIBLE);
                }
                updatatiem.setText(bean.getUpdateTime());
                questioncallbacktext.setText(bean.getResult());
            }

        }
    }

    /**
     * Builds the photo adapter over selectedPhotos and attaches it with a three-column layout.
     */
    private void initimgadapter() {
        // 设置一个三列的网格布局
        FullyGridLayoutManager manager1;
        manager1 = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(manager1);
        // 设置适配器
        photoAdapter = new QFBPhotoAdapter(this, selectedPhotos, true);
        // This StaggeredGridLayoutManager replaces the FullyGridLayoutManager set above, so the
        // staggered three-column layout is the one in effect.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new QFBPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                String imgpath=selectedPhotos.get(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Opens the picker for up to num images, with the camera allowed and videos off. mImageList is
     * passed as the preselected paths, and the result comes back to onActivityResult under
     * REQUEST_SELECT_IMAGES_POSITIVE.
     */
    private void showAlbum(int num) {
        ImagePicker.getInstance()
                .setTitle("请选择图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(num)
                .setImagePaths(mImageList)
                .setImageLoader(new GlideLoader())
                .start(this, REQUEST_SELECT_IMAGES_POSITIVE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_IMAGES_POSITIVE) {
            //选择图片返回
            List<String> selectList;
            List<LocalMedia> localMedia = new ArrayList<>();
            // The picker returns the chosen paths under the key "selectItems".
            selectList = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < selectList.size(); i++) {
                LogUtils.e("11", "selectList  mImagePaths " + selectList.get(i));
                // Each path is wrapped in a LocalMedia and only its path is read back below, so
                // selectedPhotos gets the picked paths appended after the existing ones.
                LocalMedia localMedia1 = LocalMedia.parseLocalMedia(0, selectList.get(i), "", "", "", 10 * 1000, 1, "mime_type",
                        600, 800, 0, -1, 0);
                localMedia.add(localMedia1);
            }
            for (int i = 0; i < localMedia.size(); i++) {
                selectedPhotos.add(localMedia.get(i).getPath());
            }
            // Keeps the first six entries. For example, 4 existing plus 5 picked gives 9, trimmed
            // to the 4 existing plus the first 2 picked. The subList is copied into a new
            // ArrayList before clear, because clearing the backing list would break the sublist
            // view.
            if (selectedPhotos.size() > 6) {
                List<String> newlist = new ArrayList<>(selectedPhotos.subList(0, 6));
                selectedPhotos.clear();
                selectedPhotos.addAll(newlist);
                photoAdapter.notifyDataSetChanged();
            }
            photoAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Compresses photoList with Luban into the folder from getPath. picList is filled from the
     * onSuccess callback, which runs once for each file that succeeds; failures reach onError and
     * add nothing.
     */
    private void compressImg(ArrayList<String> photoList, final ArrayList<String> picList) {
        Luban.with(this)
                .load(photoList)                                   // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression, so animated GIFs
                        // keep their frames.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onSuccess(File file) {
                        String path = file.getAbsolutePath();
                        ImageToBase64Utils shortTime = new ImageToBase64Utils();
                        String compressStr = shortTime.imageToBase64(path);
                        LogUtils.e("图片1加密后",compressStr);
                        String type = null;
                        try {
                            type = shortTime.getImageType(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The image type forms the data URI prefix. If getImageType throws, type
                        // stays null and the prefix becomes "data:null;base64,".
                        String base64 = "data:" + type + ";base64," + compressStr;
                        picList.add(base64);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }).launch();    //启动压缩
    }
    /**
     * Builds the Luban output folder under the app's storage path and creates it with mkdirs. The
     * result of mkdirs is not checked, so the path is returned whether or not the folder exists.
     */
    private String getPath() {
        String path = FileUtils.getsdcardpath(this) + "Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }
}
