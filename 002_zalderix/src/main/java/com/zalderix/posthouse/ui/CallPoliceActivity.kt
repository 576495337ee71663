/*
 * Sets up a screen with a title, a back button and a CallPoliceFragment, and lets the user pick
 * one stored image. Results arrive in onActivityResult and are told apart by request code. Image
 * work runs in lifecycleScope coroutines on Dispatchers.IO. Finished results are passed to other
 * components through the LiveEventBus channels "PIC", "camnerFile" and "selectphoto" rather than
 * returned. For request code 1, the image at Utils.tempUri is written as a downscaled PNG, and
 * deleteFileFromUri then removes the source.
 */
package com.zalderix.posthouse.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lcw.library.imagepicker.ImagePicker
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.GlideLoader
import com.zalderix.posthouse.fragment.CallPoliceFragment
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

class CallPoliceActivity : BaseActivity() {
    private lateinit var selectphone: ImageView
    /**
     * Written by both the request-code-1 and request-code-123 paths; as a lateinit field, reading
     * it before either has run throws.
     */
    lateinit var newImageFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_police2)
        // Pans the window so a focused input field stays visible above the soft keyboard instead
        // of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        selectphone=findViewById(R.id.selectphone)
        val title = findViewById<TextView>(R.id.pub_title)
        title.text = "一键报警"
        val back = findViewById<LinearLayout>(R.id.set_all_back)
        click(back) {
            finish()
        }
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The fragment is placed into my_frame_layout, which must exist in activity_call_police2.
        transaction.add(R.id.my_frame_layout, CallPoliceFragment())
        transaction.commit()

        click(selectphone) {
            // The first lambda opens the picker and the second shows a toast;
            // GlobalFun.askPermission decides which runs for the two storage permissions listed.
            GlobalFun.askPermission(this, {
                ImagePicker.getInstance()
                    //设置标题
                    .setTitle("选择图片")
                    //设置是否显示拍摄
                    .showCamera(false)
                    //设置是否显示图片
                    .showImage(true)
                    //设置是否显示视频
                    .showVideo(false)
                    //设置最大选择图片数目
                    .setMaxCount(1)
                    //设置已选图片路径
                    .setImagePaths(null)
                    //设置图片加载器
                    .setImageLoader(GlideLoader())
                    //开启页面
                    .start(this, 321)
            }, {
                // 321 passed to start above is the request code handled at the end of
                // onActivityResult.
                GlobalFun.Toast("选取本地图片需要存储权限，" + "请授权后再试！")
            }, mutableListOf("android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"))
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This only catches exceptions thrown while dispatching; code inside launched coroutines
        // runs later, outside this try.
        try {
            if (requestCode == 1002 && resultCode == RESULT_OK) {
                // An empty string is posted, so subscribers react to the event itself rather than
                // to a payload.
                LiveEventBus.get<String>("PIC").post("")
            }

            if(requestCode == 1 && resultCode == RESULT_OK) {
                // The directory is resolved on the main thread before the coroutine starts; the !!
                // throws if external storage is unavailable.
                val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                lifecycleScope.launch {
                    // done is the Boolean returned by Bitmap.compress, the last expression of the
                    // block, so the follow-up steps run only when writing succeeded.
                    val done = withContext(Dispatchers.IO) {
                        // Perform compression on the background thread
                        val bit = contentResolver.openInputStream(Utils.tempUri).use { BitmapFactory.decodeStream(it) }
                        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, halving
                        // memory before scaling.
                        val compressedBitmap = bit.copy(Bitmap.Config.RGB_565, false)

                        // Integer division by 4 on each side, e.g. 4000x3000 becomes 1000x750, one
                        // sixteenth of the pixels.
                        val originalBitmap =
                            Bitmap.createScaledBitmap(compressedBitmap,  compressedBitmap.width/4,
                                compressedBitmap.height/4, true)
                        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                            Date()
                        )
                        val imageFileName = "png_" + timeStamp + "_"
                        // createTempFile inserts a generated unique part between prefix and
                        // suffix, so two images saved in the same second do not collide.
                        newImageFile = File.createTempFile(imageFileName, ".png", storageDir)

                        // PNG is lossless, so the quality argument does not reduce fidelity; the
                        // size saving comes from the quarter scaling.
                        FileOutputStream(newImageFile).use { out ->
                            // Compress originalBitmap instead of compressedBitmap
                            originalBitmap.compress(Bitmap.CompressFormat.PNG, 10, out)
                        }
                    }

                    // Update the UI on the Main thread if done
                    if (done) {
                        // The source behind Utils.tempUri is removed only after the compressed
                        // copy is safely written.
                        deleteFileFromUri(App.getInstance(),Utils.tempUri)
                        LiveEventBus.get<File>("camnerFile").post(newImageFile)
                    }
                }

            }

            if(requestCode==123 && resultCode== RESULT_OK){
                val mImagePaths = data!!.getStringArrayListExtra("selectItems")
                // Each selected path gets its own coroutine and its own local imageFile, so each
                // post carries the file made from that path.
                for(i in mImagePaths!!.indices){
                    lifecycleScope.launch {
                        lateinit var imageFile: File
                        // Use a background thread to perform the compression
                        val done = withContext(Dispatchers.IO) {
                            // Size in whole KB by integer division, e.g. 600000 bytes gives 585,
                            // which exceeds 500 and takes the downscaling branch.
                            val fsize = File(mImagePaths[i]).length()/1024
                            LogUtils.e("adsfasfafasssssss","${mImagePaths[i]}----${fsize}")


                            val compressedBitmap = ImageUtils.getBitmap(File(mImagePaths[i]))
                            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                                Date()
                            )
                            val imageFileName = "png_" + timeStamp + "_"
                            val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                            imageFile = File.createTempFile(imageFileName, ".png", storageDir)
                            // newImageFile ends up holding whichever coroutine assigned it last.
                            newImageFile = imageFile
                            // Files larger than 500 KB are downscaled before saving
                            if(fsize > 500) {
                                val originalBitmap =
                                    compressedBitmap.copy(Bitmap.Config.RGB_565, false)
                                val processedBitmap = Bitmap.createScaledBitmap(
                                    originalBitmap,
                                    originalBitmap.width / 4,
                                    originalBitmap.height / 4,
                                    true
                                )
                                FileOutputStream(imageFile).use { out ->
                                    processedBitmap.compress(Bitmap.CompressFormat.PNG, 50, out)
                                }

                            }else{
                                FileOutputStream(imageFile).use { out ->
                                    compressedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                                }
                            }
                        }

                        // Update the UI on the Main thread if needed
                        if (done) {
                            // done is true only if compress in whichever branch ran reported
                            // success.
                            LiveEventBus.get<File>("camnerFile").post(imageFile)
                        }
                    }
                }

            }

            if (requestCode == 321 && resultCode== RESULT_OK){

                val mImagePaths = data!!.getStringArrayListExtra("selectItems")

                // The picker was limited to one image, so only the first path is posted; if the
                // extra is missing, null is posted.
                LiveEventBus.get<String>("selectphoto").post(mImagePaths?.get(0))

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when the document exists and DocumentFile.delete succeeds, after which the
     * content resolver is also asked to delete the same uri; a null uri throws at the !! below.
     */
    fun deleteFileFromUri(context: Context, uri: Uri?): Boolean {
        val contentResolver = context.contentResolver
        val file = DocumentFile.fromSingleUri(context, uri!!)

        // Check if the file exists
        if (file != null && file.exists()) {
            // Delete the file
            val wasDeleted = file.delete()

            // If the file was successfully deleted, remove it through the content resolver
            if (wasDeleted) {
                contentResolver.delete(uri, null, null)

                return true
            }
        }
        // Reached when the document is missing or its deletion failed.
        return false
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
