/*
 * Runs the feedback form: text fields, a grid of up to six attached images, and a multipart upload
 * to the feedback endpoint. A tap on the grid first checks the network, click rate, login state
 * and permissions. It then opens a chooser whose EventBus events start either the camera (request
 * 300, output written to App.imageUri) or an album picker. onActivityResult appends the resulting
 * paths to selectedPhotos, the same list the adapter displays, trims it to QFBPhotoAdapter.MAX and
 * refreshes the grid. The submit button drives the shared GlobalViewModel loading flag, which this
 * screen observes to show or hide the wait dialog, and postFBCFile clears that flag when the
 * request ends.
 */
package com.zalderix.police.mine.questionfeedback;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lcw.library.imagepicker.ImagePicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Adapter.RecyclerItemClickListener;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.FileProvider;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.imgupload.FullyGridLayoutManager;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zaaach.citypicker.model.HotCity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Questionfeedback extends BaseActivity {


    private EmptyRecyclerView mRecyclerView;
    private EditText contexts,phoneNum,qtitle;
    private TitleBar titleBar;
    private Button apply;
    private QFBPhotoAdapter photoAdapter;
    private boolean isshow=false;
    /**
     * The attachment list, handed by reference to photoAdapter, so adding here and deleting in the
     * adapter both change one list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Request code for the album picker; its result branch in onActivityResult reads the
     * "selectItems" extra.
     */
    private static final int REQUEST_SELECT_IMAGES_POSITIVE = 123456;
    ArrayList<String> mImageList;
    List<HotCity> hotCities;
    public BaseDialog waitDialog;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Built once here; it is shown and dismissed only by the loading observer in initview.
        waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();

        // 透明状态栏
        StatusBarUtils.translucent(this);
        // 状态栏字体设置为深色
        StatusBarUtils.setStatusBarLightMode(this);
        // Lets onEventMainThread receive the chooser's PHOTO2 and SELECT_PHOTO2 events.
        setRegisteredEventBus(true);
        initview();
        initimgadapter();
    }

    private void initview() {
        // Every setLoading call on this screen, including those from network callbacks, goes
        // through this observer to show or hide the dialog.
        GlobalViewModel.INSTANCE.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    waitDialog.show();
                }else {
                    waitDialog.dismiss();
                }
            }
        });
        qtitle=findViewById(R.id.qtitle);
        mRecyclerView = (EmptyRecyclerView) findViewById(R.id.recycler);
        contexts=findViewById(R.id.question);
        phoneNum=findViewById(R.id.questionphone);
        titleBar=findViewById(R.id.title);
        titleBar.setTitle("用户反馈");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Questionfeedback.this.finish();
            }
        });
        apply=findViewById(R.id.applyquestion);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is turned on before validation, so each early return below has to turn
                // it off again.
                GlobalViewModel.INSTANCE.setLoading(true);
                if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()){
                    GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                    GlobalViewModel.INSTANCE.setLoading(false);
                    return;
                }
               // Only the feedback body is required; phone may be empty and is sent as typed.
               if ("".equals(contexts.getText().toString().trim())){
                   GlobalFun.INSTANCE.Toast("请填写反馈内容");
                   GlobalViewModel.INSTANCE.setLoading(false);
                   return;
               }
                postFBCFile(Questionfeedback.this);

            }
        });

    }

    private void initimgadapter() {
        // setLayoutManager is called again below with a three-column StaggeredGridLayoutManager,
        // which replaces this one.
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        photoAdapter = new QFBPhotoAdapter(this,selectedPhotos,false);
        //参数1：一共分成几列 参数2：显示方向
       mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);

        //监听点击事件
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            if (!GlobalViewModel.INSTANCE.getNetWortListen().getValue()){
                GlobalFun.INSTANCE.Toast("请检查网络是否正常！");
                return;
            }
            // Repeated taps inside the window checked by Utils.isFastClick are dropped.
            if (Utils.isFastClick()) return;

            // Offline login or a GoRenZheng value of 1 blocks adding attachments.
            if (Sputils.get("offlineLogin",false)||App.appDetailInfo.getGoRenZheng()==1){
                GlobalFun.INSTANCE. Toast("请认证通过后再试");
                return;
            }

            RxPermissions rxPermissions = new RxPermissions(Questionfeedback.this);
            boolean permission1 = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean permission2 = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean permission3 = rxPermissions.isGranted(Manifest.permission.CAMERA);
            // All three runtime permissions must already be granted to open the chooser directly;
            // otherwise an explanation is shown first and the request runs only if the user
            // continues.
            if (permission1&&permission2&&permission3) {
                // On Android 11 and later this can stop the chooser and send the user to the
                // all-files settings page instead.
                if (checkStorageManagerPermission()) {
                    new AlertDialogs(Questionfeedback.this).changePhoto2();
                }
            } else {
                GlobalFun.INSTANCE.description(Questionfeedback.this,
                        R.raw.storage,
                        null,
                        "此功能需要使用相机和存储权限才能正常运行，以上权限用来读取照片上传使用！",
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The subscriber's boolean is true only when all three permissions
                                // are granted.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA).subscribe(granted -> {
                                    if (granted) {
                                        new AlertDialogs(Questionfeedback.this).changePhoto2();
                                    } else {
                                        GlobalFun.INSTANCE.Toast("请允许存储和相机权限，以便程序运行");
                                    }
                                });
                                return null;
                            }
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                GlobalFun.INSTANCE.Toast("请允许存储和相机权限，以便程序运行");
                                return null;
                            }
                        });
            }

        }));
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initLayout() {
        return  R.layout.activity_questionfeedbacks;
    }

    @Override
    protected void initDatas() {

    }
    /**
     * Returns false only on Android 11+ when all-files access is missing and the stored notifyInfo
     * text contains "。"; in that case it shows a dialog that opens the all-files access settings.
     * In every other case it returns true, and the caller opens the chooser.
     */
    private boolean checkStorageManagerPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                String notifyInfo = Sputils.get(SpConstant.notifyInfo, "");
                if (notifyInfo.contains("。")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("本程序需要您同意允许访问所有文件权限")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    startActivity(intent); // 打开所有文件访问权限设置
                                }
                            });
                    builder.show();
                    return false;
                }
            }
        }
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 打开相册
     *
     * @param maxSelect 最大可选图片数
     */
    private void showAlbum(int maxSelect) {
        ImagePicker.getInstance()
                .setTitle("请选择图片")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(maxSelect)    //设置最大选择图片数目
                .setImagePaths(mImageList)
                .setImageLoader(new GlideLoader())
                .start(this,REQUEST_SELECT_IMAGES_POSITIVE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The camera wrote its full image to App.imageUri, set in checkPermissionAndCamera
            // before the capture started.
            if (requestCode == 300
                    && resultCode == RESULT_OK) {

                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(App.imageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // Halves each side with integer division, so a 4000x3000 capture becomes
                // 2000x1500, a quarter of the pixels.
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                // Re-encodes at quality 20, then decodes the bytes again and copies them to
                // RGB_565 before saving.
                byte[] results = ImageUtils.compressByQuality(bitmap, 20);

                Bitmap blackAndWhiteTwo = ImageUtils.bytes2Bitmap(results);
                Bitmap copy = blackAndWhiteTwo.copy(Bitmap.Config.RGB_565, false);

                File banImage = new Utils().saveBitmapToFile(Questionfeedback.this, copy, System.currentTimeMillis() + "");
                // When six photos are already attached, the list is only trimmed and the new
                // capture is not added, although its file has already been saved.
                if (selectedPhotos.size() >= QFBPhotoAdapter.MAX) {
                    ArrayList<String> strings = new ArrayList<>(selectedPhotos.subList(0, QFBPhotoAdapter.MAX));
                    selectedPhotos.clear();
                    selectedPhotos.addAll(strings);
                    photoAdapter.notifyDataSetChanged();
                } else {
                    selectedPhotos.add(banImage.getPath());
                }
                photoAdapter.notifyDataSetChanged();

            }
            // Album result: every returned path is appended, then the list is cut back to the
            // first MAX entries.
            if (resultCode == RESULT_OK
                    && requestCode == REQUEST_SELECT_IMAGES_POSITIVE) {
                //选择图片回调
                List<String> selectList = data.getStringArrayListExtra("selectItems");
                for (int i = 0; i < selectList.size(); i++) {
                    LogUtils.e("11", "selectList  mImagePaths " + selectList.get(i));
                    // Only getPath() of the parsed object is used; the other arguments are fixed
                    // values.
                    LocalMedia image = LocalMedia.parseLocalMedia(0, selectList.get(i), "", "", "", 10000L, 1, "mime_type", 600, 800, 0, -1, 0);
                    selectedPhotos.add(image.getPath());
                }
                // Keeps the oldest entries: with 6 attached and 1 picked, the list reaches 7 and
                // the new pick is dropped.
                if (selectedPhotos.size() > QFBPhotoAdapter.MAX) {
                    ArrayList<String> strings = new ArrayList<>(selectedPhotos.subList(0, QFBPhotoAdapter.MAX));
                    selectedPhotos.clear();
                    selectedPhotos.addAll(strings);
                    photoAdapter.notifyDataSetChanged();
                }
                photoAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates the folder for compressed upload copies when needed and returns it with a trailing
     * slash; the result of mkdirs is not checked.
     */
    private String getPath() {
        String path = FileUtils.getsdcardpath(App.getInstance()) + "Luban/image/";
        File file = new File(path);
        file.mkdirs();// 创建文件夹
        return path;
    }
    /**
     * Builds a multipart form from the current attachments and text fields and sends it
     * asynchronously. The callbacks clear the loading flag, and only a successful HTTP status
     * closes the screen.
     */
    public void postFBCFile(Context context) {
        String url = Constant.insertonefeedback;
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder1 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Iterates the shared list as it is at submit time; deleted or never-added captures are
        // not sent.
        for (String f:
                selectedPhotos) {

            LogUtils.e("imgname111:",f);
            File file = new File(f);
            //判断此照片是否过大  大于500K进行压缩
            try {
                if (file.exists()) {
                    // Files over 500 KB (512000 bytes) are re-encoded as JPEG quality 50 into a copy
                    // under getPath(), which is uploaded instead. On failure the file is uploaded as it stands.
                    if (file.length() > 500 * 1024) {
                        LogUtils.e("imgname111:", "dale ");
                        Bitmap bitmap = null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        // Load the Bitmap from a file
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        // Compressed copies keep the source file name, so two large files with the
                        // same name write to the same copy.
                        File compressed = new File(getPath(), file.getName());
                        try (FileOutputStream out = new FileOutputStream(compressed)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                        }
                        bitmap.recycle();
                        file = compressed;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                LogUtils.e("postFBCFile","图片压缩失败"+e.getMessage());
            }
            // Paths whose file no longer exists are skipped silently, so the form can be sent with
            // fewer parts than the grid shows.
            if (file.exists()) {

                // The MIME type is chosen from the original path f, not from the possibly
                // compressed copy's name.
                if (f.contains(".mp4")||f.contains(".avi")||f.contains(".rmvb")) {
                    RequestBody fileBody = RequestBody.create(MediaType.parse("video/mp4"), file);

                    String imgname = file.getName();
                    LogUtils.e("imgname:",imgname+file.getAbsolutePath());
                    // Every attachment uses the same part name "file", so the server receives them
                    // as repeated fields.
                    builder1.addFormDataPart("file", imgname, fileBody);
                }else {
                    // 创建RequestBody ，用于封装构建RequestBody
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);

                    String imgname = file.getName();
                    LogUtils.e("imgname:",imgname+file.getAbsolutePath());
                    builder1.addFormDataPart("file", imgname, fileBody);
                }
            }

        }
        // The feedback body is sent under "title"; the user id and token come from stored
        // preferences, with "" when absent.
        String longxy = phoneNum.getText().toString();
        builder1.addFormDataPart("title", contexts.getText().toString());
        builder1.addFormDataPart("userid", Sputils.get("openid",""));
        builder1.addFormDataPart("phone", longxy);
        builder1.addFormDataPart("appType", App.appDetailInfo.getDJusertype() + "");
        // Tagging with the context allows calls for this screen to be looked up by tag.
        final Request request1 = new Request.Builder()
                .addHeader("token", Sputils.get("singletoken",""))
                .url(url)
                .post(builder1.build())
                .tag(context)
                .build();
        // Derives a client with 30-second connect, write and read timeouts from the plain client
        // created above.
        OkHttpClient okHttpClient = client.newBuilder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        // OkHttp runs these callbacks on a background thread, so screen changes in onResponse are
        // posted with runOnUiThread.
        okHttpClient.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts end here, and the user stays on the form to try
                // again.
                LogUtils.e("postAudioFile", "onFailure" + e.getMessage());
                GlobalViewModel.INSTANCE.setLoading(false);
                GlobalFun.INSTANCE.Toast("提交失败。");

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        // The body is read only to log it; success depends on the HTTP status
                        // alone.
                        String body = response.body().string();
                        LogUtils.e("postAudioFile：：", response.message() + ",body " + body);
                        Questionfeedback.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlobalViewModel.INSTANCE.setLoading(false);
                                GlobalFun.INSTANCE.Toast("问题已提交，请耐心等待。");
                                Questionfeedback.this.finish();
                            }
                        });
                    } else {
                        // Non-2xx responses keep the form open with a failure toast.
                        LogUtils.e("postAudioFile：：", response.message() + " error : body " + response.body().string());
                        Questionfeedback.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlobalViewModel.INSTANCE.setLoading(false);
                                GlobalFun.INSTANCE.Toast("提交失败。");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Errors while reading the body, including a failed string() call, are
                    // reported as a failed submit.
                    LogUtils.e("postAudioFile", "onResponse " + e.getMessage());
                    Questionfeedback.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GlobalViewModel.INSTANCE.setLoading(false);
                            GlobalFun.INSTANCE.Toast("提交失败。");
                        }
                    });
                }
            }
        });
    }
    /**
     * Posted on the main thread by the chooser that changePhoto2 shows; PHOTO2 opens the camera
     * and SELECT_PHOTO2 opens the album limited to one image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel model) {
        switch (model.getType()) {
            case PHOTO2:
                LogUtils.e("ssdasdasfaasda", "PHOTO");
                checkPermissionAndCamera();
                break;
            case SELECT_PHOTO2:
                showAlbum(1);

                break;
        }
    }

    /**
     * Recreates an empty file at a fixed internal path for each capture, so every camera shot
     * reuses the same file until onActivityResult copies it elsewhere.
     */
    private void checkPermissionAndCamera() {
        File mCameraImagePath = new File(getFilesDir().getAbsolutePath() +"/", "output_image3.jpg");
        try {
            if (mCameraImagePath.exists())  //如果文件已存在，删除它
                mCameraImagePath.delete();
            mCameraImagePath.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            App.imageUri = FileProvider.getUriForFile(Questionfeedback.this,
                    Questionfeedback.this.getPackageName() + ".provider", mCameraImagePath);
        } else {
            App.imageUri = Uri.fromFile(mCameraImagePath);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size image to this Uri rather than returning a thumbnail in
        // the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, App.imageUri);
        startActivityForResult(intent, 300);
        LogUtils.e("ssdasdasfaasda", "300");
    }
    }
