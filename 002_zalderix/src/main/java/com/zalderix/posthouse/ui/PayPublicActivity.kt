/*
 * Shows one of three fragments, chosen by the int extra "PageType", and sets the title and the
 * photo-picker button to match. It also passes results from child activities to other screens
 * through LiveEventBus. Request 1002 posts an empty "PIC" event. Request 1 shrinks the camera
 * image at Utils.tempUri, saves it as a PNG, deletes the source and posts the file on
 * "camnerFile". Request 321 posts the first picked image path on "selectphoto".
 */
package com.zalderix.posthouse.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lcw.library.imagepicker.ImagePicker
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.GlideLoader
import com.zalderix.posthouse.fragment.RegistFragment
import com.zalderix.posthouse.fragment.ScanFragment
import com.zalderix.posthouse.fragment.ScanHistoryFragment
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayPublicActivity : BaseActivity(){

    private lateinit var title:TextView
    private lateinit var goback:LinearLayout
    private lateinit var selectphone: ImageView
    /**
     * Assigned inside the IO block for request code 1 and read after withContext returns, so it
     * must not be read before that assignment.
     */
    private lateinit var newImageFile:File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_police)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        title=findViewById(R.id.pub_title)
        goback=findViewById(R.id.set_all_back)
        selectphone=findViewById(R.id.selectphone)
        // The default -1 matches no key in fragments, so a missing extra or a value outside 0..2
        // makes changeFragment throw.
        val pageType = intent.getIntExtra("PageType", -1)
        changeFragment(pageType)
        setTitlebyIt(pageType)

        goback.click{
            finish()
        }
        selectphone.click{
            var permissions= mutableListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val mImagePaths: ArrayList<String>? = null
            // The picker starts only when both storage permissions are granted; otherwise a toast
            // is shown. Request code 321 routes its result to the matching branch of
            // onActivityResult.
            GlobalFun.askPermission(this, {
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setImagePaths(mImagePaths)//保存上一次选择图片的状态
                        .setImageLoader(GlideLoader())
                        .start(this,321)
            }, {
                GlobalFun.Toast("选取本地图片需要存储权限，请授权后再试！")
            }, permissions)
        }
    }

    /**
     * The values are factories, so each changeFragment call builds a new fragment instance; the
     * keys are the companion constants.
     */
    private val fragments: Map<Int, () -> Fragment> = mapOf(
        INDEX_SCANHISTORY to { ScanHistoryFragment() },
        INDEX_SCAN to { ScanFragment() },

        INDEX_REGIST to { RegistFragment() }
    )

    /**
     * Deletes through DocumentFile first and removes the same uri from the content resolver only
     * if that worked. It returns false when the document is absent, and a null uri throws at the
     * !!.
     */
    fun deleteFileFromUri(context: Context, uri: Uri?): Boolean {
        var contentResolver = context.contentResolver
        val file = DocumentFile.fromSingleUri(context, uri!!)

        return if (file != null && file.exists()) {
            val deleted = file.delete()
            if (deleted) {
                // 同时从内容提供者中删除
                contentResolver.delete(uri, null, null)
            }
            deleted
        } else {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This catch covers only code that runs synchronously here; the coroutine body launched
        // for request code 1 runs later, outside this try.
        try{ if (requestCode == 1002&&resultCode==Activity.RESULT_OK) {
            LiveEventBus.get<String>("PIC").post("")
        }
        if (requestCode == 1&&resultCode==Activity.RESULT_OK)
        {
            // getExternalFilesDir can return null when shared storage is unavailable, which throws
            // at the !!.
            var storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            lifecycleScope.launch {
                // success is the Boolean returned by compress, the last expression of the block.
                val success = withContext(Dispatchers.IO) {
                        val image = contentResolver.openInputStream(Utils.tempUri).use { fis ->
                        BitmapFactory.decodeStream( fis).copy(Bitmap.Config.RGB_565, false)
                        }
                // Halves each side twice: a 4000x3000 photo becomes 1000x750, a sixteenth of the
                // pixels; the RGB_565 copy uses 2 bytes per pixel instead of 4.
                val scaledBitmap =Bitmap.createScaledBitmap(image, image.width / 4, image.height / 4, true)
                        val timeStamp: String =
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val imageFileName = "png_" + timeStamp + "_"

                        // createTempFile inserts random characters between the prefix and ".png",
                        // so two captures in the same second still get distinct names.
                        newImageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".png",  /* suffix */
                    storageDir /* directory */
                )
                        // PNG is lossless, and compress ignores the quality value 10 for this
                        // format.
                        FileOutputStream(newImageFile).use { out ->
                            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 10, out)
                        }
        }
        // Runs back on the main context; the source image is deleted only after the PNG was
        // written.
        if (success){
            deleteFileFromUri(  App.getInstance(),Utils.tempUri)
            LiveEventBus.get<File>("camnerFile").post(newImageFile)
        }}
        }
        if (requestCode == 321&&resultCode==Activity.RESULT_OK)
        {
            // Only index 0 is used, which matches setMaxCount(1); a missing list posts null.
            var list=data!!.getStringArrayListExtra("selectItems")
            var imagepath=list?.get(0)
            LiveEventBus.get<String?>("selectphoto").post(imagepath)
        }}
        catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    private fun changeFragment(page: Int) {
        val supportFragmentManager = supportFragmentManager
        val fragmentTransition = supportFragmentManager.beginTransaction()
        val fragment = fragments[page]
        if (fragment != null) {
            // add, not replace, so calling this again would stack fragments in the container;
            // commit runs asynchronously.
            fragmentTransition.add(R.id.my_frame_layout, fragment())
            fragmentTransition.commit()
        } else {
            throw IllegalStateException("")
        }
    }
    /**
     * Runs after changeFragment has already rejected unknown values, so the when needs no else
     * branch. Only the scan page shows the picker button.
     */
    private fun setTitlebyIt(intExtra: Int){
        when(intExtra){
            INDEX_SCANHISTORY->{
                title.text="扫描历史"
                selectphone.visibility=View.GONE
            }
            INDEX_SCAN->{
                title.text="面单扫描"
                selectphone.visibility=View.VISIBLE
            }

            INDEX_REGIST->{
                title.text="账号注册"
                selectphone.visibility=View.GONE
            }}
    }

    companion object{
        const val INDEX_SCANHISTORY = 0
        const  val INDEX_SCAN=1
        const   val INDEX_REGIST=2
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
