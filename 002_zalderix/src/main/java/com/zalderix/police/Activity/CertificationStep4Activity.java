/*
 * Final screen of a certification flow, or a supplement-documents screen when the "intentFlag"
 * extra is "prepolice". The user builds a grid of up to six photos. Submitting compresses each
 * photo with Luban, turns it into a base64 data URI, and posts the full set once every image has
 * come back. In "prepolice" mode the set goes to the pre-registration endpoint. Otherwise it is
 * wrapped with stored profile fields and sent through Utils.commitDataEncode to the registration
 * endpoint. OkHttp replies reach onEventMainThread through EventBus; that handler reads "code",
 * clears stored fields and compressed files on success, and manages the shared loading dialog.
 */
package com.zalderix.police.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.ImagePicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.zalderix.police.Adapter.PhotoAdapter;
import com.zalderix.police.Adapter.RecyclerItemClickListener;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Aes;
import com.zalderix.police.Utils.DownloadUtil;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.ImageToBase64Utils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.GlideLoader;
import com.zalderix.police.imgupload.FullyGridLayoutManager;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.LogUtil;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CertificationStep4Activity extends BaseActivity {
    /**
     * Arbitrary request code, matched in onActivityResult to tell picker results apart from other
     * activity results.
     */
    private static final int REQUEST_SELECT_IMAGES_POSITIVE = 12345;
    /**
     * Created as a field, so it is bound to the thread that builds the activity; onEventMainThread
     * uses it to delay closing the loading dialog by 1000 ms.
     */
    private Handler handler = new Handler();
    @BindView(R.id.dot1)
    ImageView dot1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.dot2)
    ImageView dot2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.dot3)
    ImageView dot3;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.info1)
    TextView download;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.dot4)
    ImageView dot4;
    @BindView(R.id.complete)
    Button complete;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycler)
    EmptyRecyclerView mRecyclerView;
    ArrayList<String> mImageList;
    private LoadingDialog mLoadingDialog;
    private PhotoAdapter photoAdapter;
    /**
     * Backing list shared by reference with PhotoAdapter, so every change is made in place and
     * followed by notifyDataSetChanged. onActivityResult caps it at six entries, and compressImg
     * compares its size against the number of finished images.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String path1 = "https://files.example:28443/download/yjjlimg/file.jpg";
    private  ArrayList<String> mlist =new ArrayList<>();
    /**
     * Read once in initView and checked again after compression to choose between the
     * pre-registration request and the full registration request.
     */
    private String intentFlag;
    @BindView(R.id.dotLayout)
    ConstraintLayout dotLayout;
    /**
     * Target folder for downLoad; it is created there on demand if it does not exist.
     */
    private String mSinglePath = Environment.getExternalStorageDirectory().getPath()+"/JZData/DownLoad/";

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            intentFlag = getIntent().getStringExtra("intentFlag");
            // The emptiness test runs before equals, so a missing extra falls into the else branch
            // without a null dereference. The else branch colours all three connector lines and
            // marks steps 2 and 3 complete and step 4 current.
            if (!TextUtils.isEmpty(intentFlag) && intentFlag.equals("prepolice")) {
                dotLayout.setVisibility(View.GONE);
                titlebar.setTitle("补充证件");
            } else {
                dotLayout.setVisibility(View.VISIBLE);
                line1.setBackgroundColor(getResources().getColor(R.color.line_blue));
                line2.setBackgroundColor(getResources().getColor(R.color.line_blue));
                line3.setBackgroundColor(getResources().getColor(R.color.line_blue));
                dot2.setImageResource(R.mipmap.complete);
                dot3.setImageResource(R.mipmap.complete);
                dot4.setImageResource(R.mipmap.four_blue);
            }
        }catch (Exception e){

        }
        // The single sample URL goes into mlist here so the image viewer opened from pic1 or pic2
        // has something to page through.
        mlist.add(path1);
        setRegisteredEventBus(true);
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(R.mipmap.ic_launcher))
                .setIconScale(0.4f)
                .setLoadingSpeed(8);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        //加载界面图片
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(photoAdapter);
        // Storage and camera permissions are requested on every tap. When granted, a cell whose
        // view type is 1 opens the picker. Any other cell removes the photo at that position, so
        // positions must map one-to-one onto selectedPhotos.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            if (photoAdapter.getItemViewType(position) == 1) {
                                showAlbum();
                            } else {
                                selectedPhotos.remove(position);
                                photoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Xtoastutils.info("请先开启存储和相机权限");
                            //跳转到系统的应用权限设置界面
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        }));
        Glide.with(this)
                .load(path1)
                .into(pic1);
        // Tapping the info text asks for storage permission and starts downLoad only if it is
        // granted; a refusal only shows a toast.
        download.setOnClickListener(view -> {
            //申请读写sd卡权限
            new RxPermissions(this)
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            // All permissions are granted !
                            downLoad();
                        } else {
                            Log.e(TAG, "permission.granted  " + "拒绝");
                            // At least one permission is denied
                            Toast.makeText(this, "请允许储存权限后进行操作", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

    private void downLoad() {
        // mkdirs creates any missing parent folders, so the download target exists before
        // DownloadUtil writes into it.
        File file = new File(mSinglePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        DownloadUtil.getInstance().download(Constant.PDFFILE, mSinglePath,new DownloadUtil.OnDownloadListener(){
            @Override
            public void onDownloadSuccess(String path) {
                Xtoastutils.info("文件下载成功");
            }

            @Override
            public void onDownloading(int progress) {
                // A toast is shown for every progress value the listener reports, not just at the
                // end.
                Xtoastutils.info("文件下载中"+progress);
            }

            @Override
            public void onDownloadFailed() {
                Xtoastutils.info("文件下载失败");
            }
        });
    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(view -> finish());
        complete.setOnClickListener(view -> {
            // The fast-click guard drops repeated taps, so one press cannot start two
            // compress-and-upload runs.
            if (Utils.isFastClick()) {
                Xtoastutils.info("点击太快了，慢慢点吧");
                return;
            }
            // Both connectivity checks must pass. getapntype returning 0 is treated the same as
            // having no network.
            if (NetWorkUtils.isky(CertificationStep4Activity.this) && NetWorkUtils.getapntype(this) != 0) {
                request();
            } else {
                Xtoastutils.info("网络已断开，请检查！");
            }
        });
        // Both preview images open the viewer on mlist, starting at index 0 here and index 1 for
        // pic2.
        pic1.setOnClickListener(view -> {
            setPhoto(0,mlist);
        });
        pic2.setOnClickListener(view -> {
           setPhoto(1,mlist);
        });
    }

    /**
     * 预注册提交证件信息
     */
    private void prePoliceInfo(ArrayList<String> params) {
        // Connectivity is checked again because this runs after asynchronous compression, possibly
        // long after the button was pressed. The form carries the stored "openid" as userId and
        // the data-URI list serialised as one JSON array string under "imgs".
        if (NetWorkUtils.isky(this) && NetWorkUtils.getapntype(this) != 0) {
            OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象
            String user_id = Sputils.get("openid", "");
            FormBody.Builder formBuilder = new FormBody.Builder();//创建表单请求体
            formBuilder.add("userId", user_id);
            formBuilder.add("imgs", JSON.toJSONString(params));//传递键值对参数
            FormBody formBody = formBuilder.build();//创建表单请求体
            Request request = new Request.Builder()//创建Request 对象。
                    .url(Constant.PREPOILCEINFO)
                    .post(formBody)
                    .build();
            LogUtil.e("getCurrentGps", request.url().toString() + "parm-==" + formBody.toString());
            // OkHttp calls these callbacks on a background thread. That is why UI work is sent
            // through runOnUiThread, and the reply is handed to the MAIN-thread EventBus
            // subscriber instead of being handled here.
            client.newCall(request).enqueue(new Callback() {//发送请求获取响应
                @Override
                public void onFailure(Call call, final IOException e) {
                    //请求失败的处理
                    onRequestFailure(e);
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    try {
                        // The raw body is forwarded unparsed as a PREPOLICE event. A failure
                        // reading it is caught below, which closes the dialog and shows a toast.
                        String body = response.body().string();
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.PREPOLICE, body));
                    } catch (Exception e) {
                        runOnUiThread(() -> {
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                            Xtoastutils.info("接口异常，提交失败，请稍后重试");
                        });
                    }
                }
            });
        } else {
            Xtoastutils.toast("网络已断开，请检查！");
        }
    }


    /**
     * 查看图片
     */
    private void setPhoto(int index, ArrayList<String> urls) {
        // The viewer receives the start index and the full URL list as extras, so the index must
        // lie within urls.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_index", index);
        intent.putExtra("image_urls", urls);
        startActivity(intent);
    }

    /**
     * 点击提交按钮
     */
    private void request() {
        // With no photos nothing is sent. Otherwise the loading dialog stays open until a reply, a
        // compression error or a network failure closes it.
        if (selectedPhotos.size() != 0) {
            mLoadingDialog.updateMessage("数据提交中，请稍候");
            mLoadingDialog.show();
            // A fresh list for each submit; the compression callbacks fill it one image at a time.
            ArrayList<String> picList = new ArrayList<>();
            compressImg(selectedPhotos, picList);
        } else {
            Xtoastutils.error("请补全有效证件信息");
        }
    }

    /**
     * 注册提交数据
     */
    private void commitRequest(List<String> list) {

        if (NetWorkUtils.isky(CertificationStep4Activity.this) && NetWorkUtils.getapntype(this) != 0) {
            OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象
            FormBody.Builder formBuilder = new FormBody.Builder();//创建表单请求体
            // The two elements returned by Utils.commitDataEncode are swapped into the form:
            // element 1 is sent as "a" and element 0 as "b", so the list must hold at least two
            // entries. Line separators are removed so the values are sent as single lines.
            formBuilder.add("a", list.get(1).replaceAll(System.getProperty("line.separator"), ""));//传递键值对参数
            formBuilder.add("b", list.get(0).replaceAll(System.getProperty("line.separator"), ""));
            FormBody formBody = formBuilder.build();//创建表单请求体
            Request request = new Request.Builder()//创建Request 对象。
                    .url(Constant.renzheng)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {//发送请求获取响应

                @Override
                public void onFailure(Call call, final IOException e) {
                    //请求失败的处理
                    onRequestFailure(e);
                }

                @Override
                public void onResponse(Call call, final Response response) {
                    try {
                        String body = response.body().string();
                        JSONObject jsonObject = JSON.parseObject(body);
                        Log.d("注册完成", "onResponse: " + jsonObject);
                        // Field "a" of the reply holds the key, which is recovered with
                        // Rsautils.decryptByPublicKey. Field "b" holds the payload, which is
                        // decrypted with that key. Any parse or decrypt failure closes the
                        // dialog and shows a failure message.
                        String key_fi = jsonObject.getString("a").replaceAll(System.getProperty("line.separator"), "");
                        String key =Rsautils.decryptByPublicKey(key_fi);
                        String Data = jsonObject.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                        // The decrypted text is trimmed and posted as REGISTER_COMPLETE; the
                        // subscriber expects JSON carrying "code" and "msg".
                        String result = Aes.desEncrypt(Data, key).trim();
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REGISTER_COMPLETE, result));
                    } catch (Exception e) {
                        runOnUiThread(() -> {
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                            Xtoastutils.info("接口异常，提交失败，请稍后重试");
                        });
                    }
                }
            });
        } else {
            Xtoastutils.toast("网络已断开，请检查！");
        }
    }


    /**
     * 请求失败的处理
     */
    private void onRequestFailure(IOException e){
        try {
            // The dialog is closed first. A timeout, whether thrown directly or wrapped as the
            // cause, gets the timeout message; a null exception or any other kind gets the generic
            // failure message.
            runOnUiThread(() -> {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (e != null) {
                    if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException) {
                        Xtoastutils.info("网络请求超时，请检查网络连接");
                    } else {
                        Xtoastutils.info("接口异常，提交失败，请稍后重试");
                    }
                } else {
                    Xtoastutils.info("接口异常，提交失败，请稍后重试");
                }
            });
        }catch (Exception e1){
            // Reached only if posting to the UI thread itself throws. Here the toast appears only
            // when the dialog was still showing.
            runOnUiThread(() -> {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                    Xtoastutils.info("接口异常，提交失败，请稍后重试");
                }
            });
        }
    }

    /**
     * 提交成功清除数据
     */
    private void clearData() {
        // Overwrites with empty strings the stored profile fields that postFile reads, plus the
        // verification code, so a later registration starts blank.
        Sputils.put("register_phone", "");
        Sputils.put("register_name", "");
        Sputils.put("department", "");
        Sputils.put("job", "");
        Sputils.put("registerAddress", "");
        String  faceurl = Sputils.get("finalresult","");
        Sputils.put("VeriCode","");
        Sputils.put("policeType", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        // Both reply types share one path. The content must be a JSON object with an integer
        // "code"; "msg" goes through String.valueOf, so a missing message becomes the text "null".
        switch (event.getType()) {
            case REGISTER_COMPLETE:
            case PREPOLICE:
                String content = event.getContent();
                LogUtils.iTag("rizhi", content);
                JSONObject jsonObject = JSON.parseObject(content);
                int code = jsonObject.getInteger("code");
                String msg = String.valueOf(jsonObject.get("msg"));
                // The dialog closes one second after any reply, on success or failure alike.
                handler.postDelayed(() -> mLoadingDialog.dismiss(), 1000);
                // Only code 200 counts as success. Success clears stored fields and compressed
                // files before showing the follow-up dialog; any other code just shows the server
                // message.
                if (code == 200) {
                    //注册成功，清除数据和证件图片
                    clearData();
                    clearImage();
                    AlertDialogs alertDialogs = new AlertDialogs(this);
                    alertDialogs.showAddDialog(CertificationStep4Activity.this, "", false, "");
                } else {
                    //注册失败，显示提示信息
                    Xtoastutils.info(msg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交成功清除图片
     */
    private void clearImage() {
        try {
            // Empties the folder Luban wrote the compressed copies into. getPath creates the
            // folder if needed, so the clean always has a target. Failures are only printed.
            CleanUtils.cleanCustomDir(getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择图片
     */
    private void showAlbum() {
        // The picker shows the camera option and images only, with selection limited to six.
        ImagePicker.getInstance()
                .setTitle("请选择图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(6)
                .setImagePaths(mImageList)
                .setImageLoader(new GlideLoader())
                .start(this, REQUEST_SELECT_IMAGES_POSITIVE);
    }

    /**
     * 获取选择的图片结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from this request code is assumed to carry data with a "selectItems" list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_IMAGES_POSITIVE) {
            ArrayList<String> mImagePaths = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < mImagePaths.size(); i++) {
                Log.e(TAG, "selectList  " + "mImagePaths " + mImagePaths.get(i));
                // Only getPath is read back from the LocalMedia, so the other constructor
                // arguments have no effect on what is stored.
                LocalMedia media = LocalMedia.parseLocalMedia(0, mImagePaths.get(i), "", "", "", 10000L, 1, "mime_type", 600, 800, 0, -1, 0);
                //根据筛选的图片地址，加入到之前的集合里面
                selectedPhotos.add(media.getPath());
            }
            // Keeps only the first six in order. For example, 4 existing plus 3 new gives 7, and
            // the third new photo is dropped.
            if (selectedPhotos.size() > 6) {
                List<String> list = new ArrayList<>(selectedPhotos.subList(0, 6));//复制前六个
                selectedPhotos.clear();
                selectedPhotos.addAll(list);
                photoAdapter.notifyDataSetChanged();
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 图片压缩
     *
     * @param selectedPhotos 图片路径
     * @param picList        压缩完成后存储集合
     */
    private void compressImg(ArrayList<String> selectedPhotos, ArrayList<String> picList) {
        // Luban leaves files under 100 KB uncompressed (ignoreBy is in KB) and writes results into
        // getPath. The filter excludes empty paths and GIFs from compression.
        Luban.with(this)
                .load(selectedPhotos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(path -> !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Runs once per image. picList therefore grows in callback order, which is
                        // not guaranteed to match the selection order.
                        String pictureLoad = file.getAbsolutePath();
                        String data = null;
                        ImageToBase64Utils base64Utils = new ImageToBase64Utils();
                        //获取字符串
                        data = base64Utils.imageToBase64(pictureLoad);
                        LogUtils.e("图片1加密后", data);
                        String prefix = null;
                        try {
                            prefix = base64Utils.getImageType(pictureLoad);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If getImageType throws, prefix stays null and the URI begins
                        // "data:null;base64,".
                        picList.add("data:" + prefix + ";base64," + data);
                        // Submission fires only when the count reaches the selection size; with
                        // three photos, the third success triggers it. If any image fails, onError
                        // runs and the count never completes, so nothing is sent.
                        if (picList.size() == selectedPhotos.size()) {
                            //成功把图片转换为base64后进行通信
                            if (!TextUtils.isEmpty(intentFlag) && intentFlag.equals("prepolice")) {//预注册
                                prePoliceInfo(picList);
                            }else {
                                postFile(picList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(() -> {
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                            Xtoastutils.info("图片处理失败，请重新选择图片");
                        });

                    }
                }).launch();
    }

    /**
     * 压缩完成提交数据
     */
    private void postFile(ArrayList<String> picList) {
        // Repeats the completeness check, so a partial list is never sent. The six profile fields
        // come from Sputils, and empty strings are sent for any not yet stored.
        if (picList.size() == selectedPhotos.size()) {
            String register_phone = Sputils.get("register_phone", "");
            String register_name = Sputils.get("register_name", "");
            String department = Sputils.get("department", "");
            String job = Sputils.get("job", "");
            String policeType = Sputils.get("policeType", "");
            String registerAddress = Sputils.get("registerAddress", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", register_name);
            jsonObject.put("phoneNumber", register_phone);
            jsonObject.put("unit",department);
            jsonObject.put("position", job);
            jsonObject.put("area", registerAddress);
            // The picture list is serialised to a JSON string and stored as a string value, so it
            // ends up JSON-encoded inside the outer JSON.
            jsonObject.put("pictures", JSON.toJSONString(picList));
            jsonObject.put("policeType", policeType);
            // commitDataEncode's result is consumed by position in commitRequest, so its element
            // order matters there.
            List<String> list = Utils.commitDataEncode(this, jsonObject.toJSONString());
            commitRequest(list);
        }
    }

    private String readpic() {
        // Builds a fixed path under the public Pictures folder without checking whether the file
        // exists.
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/nbinpic/police.png";
        return path;
    }


    /**
     * 按返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /***
     * 获取压缩后图片存储路径
     */
    private String getPath() {
        // The path ends in a slash and is shared by compressImg as Luban's target and by
        // clearImage as the folder to empty. mkdirs is called on every call and its result is
        // ignored.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected int initLayout() {
        // Layout that must contain every view ID bound by CertificationStep4Activity_ViewBinding.
        return R.layout.activity_certification_step4;
    }
}
