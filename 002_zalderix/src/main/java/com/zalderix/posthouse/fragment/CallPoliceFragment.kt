/*
 * Lets the user photograph a courier waybill, read its tracking number and courier from the photo
 * with on-device Chinese text recognition, attach up to five photos and submit an exception report
 * tagged with the device location. After the scan button's permission check, takePhoto saves a
 * timestamped image path in output; a "PIC" event then sends that path through handleBitmap
 * (decode in an AsyncTask), dealImg (recognition on a pool thread) and MyHandler back to
 * handleRecogResult on the main thread. One second after setup a location prompt leads to
 * initOnceLocation, whose listener fills upLoadMdcall. The upload button submits either the record
 * passed in the intent's "json" extra or upLoadMdcall. The "uploadResult" event then stores the
 * result in the local scanbean table and finishes the activity.
 */
package com.zalderix.posthouse.fragment

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.zalderix.police.Adapter.ArchiveGridAdapter
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.CoordinateUtil
import com.zalderix.police.Utils.FileProvider
import com.zalderix.posthouse.ScanViewModel
import com.zalderix.posthouse.adapter.SelectPhotoAdapter
import com.zalderix.posthouse.bean.ScanBean
import com.zalderix.posthouse.bean.SelectBean
import com.zalderix.posthouse.bean.UpLoadMd
import com.zalderix.posthouse.utils.PhotoUtils
import com.zalderix.posthouse.utils.ThreadManager
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.HandlerAction
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallPoliceFragment : BaseFragment() {
    private lateinit var scan: ImageView
    lateinit var input: EditText
    lateinit var conmany: EditText
    private lateinit var content: EditText
    private lateinit var contexview: TextView
    lateinit var inputdetail: EditText
    private lateinit var recycle: RecyclerView
    private lateinit var upload: AppCompatButton
    lateinit var imageAdapter: SelectPhotoAdapter
    /**
     * Request code passed to PhotoUtils.takePicture when the camera is launched.
     */
    private val MY_REQUEST_CODE2 = 1002
    private var imageUri: Uri? = null
    private var mRecTimeStart: Long = 0 // 识别的开始时间
    private var mRecTimeEnd: Long = 0 // 识别的结束时间
    /**
     * Set only in handleBitmap's onPostExecute; dealImg reads slot 1, so it must run after a
     * decode that left that slot non-null.
     */
    private lateinit var mBitmaps: Array<Bitmap?>
    private var mPicTimeStart: Long = 0 // 加载开始时间
    private var mPicTimeEnd: Long = 0 // 加载结束时间
    /**
     * Created in initView; the decode error path skips sending when it is null, but dealImg
     * dereferences it with !!, so initView must run before any recognition.
     */
    private var mHandler: Handler? = null
    /**
     * Absolute path of the most recent photo from takePhoto; the "PIC" observer and MyHandler's
     * what == 2 case both decode this path, and nothing runs while it is null.
     */
    private var output: String? = null
    /**
     * Filled by handleRecogResult with the company, tracking number and today's date whenever a
     * scan is accepted.
     */
    var scanBean: ScanBean? = null
    /**
     * Built by the location listener from a usable fix; null means no fix yet, and it is set back
     * to null after each submission, so every new report needs a fresh fix.
     */
    var upLoadMdcall: UpLoadMd? = null
    /**
     * Coordinates in gcj02 as reported by the location listener, before conversion.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Stays null if construction in initOnceLocation throws; every start() elsewhere uses a safe
     * call, so it then does nothing.
     */
    var locClientOne: LocationClient? = null
    val viewModel: ScanViewModel by viewModel()
    /**
     * When present, the fragment edits an existing record: its tracking number pre-fills the
     * input, and upload reuses the id from the "id" extra.
     */
    var jsonUploadData: String? = null
    var jsonUploadDataid: String? = null
    var uploadimags: MutableList<MultipartBody.Part> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // itself.
        val view = LayoutInflater.from(container?.context)
            .inflate(R.layout.fragment_call_police, container, false)
        scan = view.findViewById(R.id.scan)
        input = view.findViewById(R.id.input)
        conmany = view.findViewById(R.id.conmany)
        content = view.findViewById(R.id.content)
        contexview = view.findViewById(R.id.contexview)
        inputdetail = view.findViewById(R.id.inputdetail)
        recycle = view.findViewById(R.id.recycle)
        upload = view.findViewById(R.id.upload)
        // The extras are read before initView, because the upload click handler decides between
        // edit and new-report mode from jsonUploadData.
        jsonUploadData = requireActivity().intent.getStringExtra("json")
        jsonUploadDataid =
            requireActivity().intent.getStringExtra("id")

        if (jsonUploadData != null) {

            // Only the tracking number is copied into the form; the rest of the stored record is
            // read again from the JSON at upload time.
            val data = GsonUtils.fromJson(jsonUploadData, UpLoadMd::class.java)
            input.setText(data.trackingNo)
        }
        initView()
        return view
    }

    fun initView() {
        // Handler() with no Looper binds to the current thread, the main thread here, so
        // recognition results posted from pool threads are handled where views may be touched.
        mHandler = MyHandler(this)
        val layoutmanager = GridLayoutManager(requireContext(), 5)
        recycle.layoutManager = layoutmanager
        imageAdapter = SelectPhotoAdapter(requireActivity())
        // Item type 0 is the add-photo tile; photos are inserted at index 0 with type 1, so the
        // tile stays last, e.g. after two shots the list is [photo2, photo1, tile].
        imageAdapter.setData(mutableListOf<SelectBean>(SelectBean(0, "")))
        recycle.adapter = imageAdapter
        imageAdapter.setOnItemClickListener(object : SelectPhotoAdapter.OnItemClickListener {
            override fun onItemClick(type: Int, item: SelectBean) {
                if (type == 0) {
                    // The tile counts as one item, so size < 6 allows up to five photos; with five
                    // photos the size is 6 and the limit toast is shown instead.
                    if (imageAdapter.getItems().size < 6) {
                        GlobalFun.askqxPhoto(
                            requireActivity(),
                            "拍摄面单需要您授予相机和存储权限后才能正常运行！"
                        )
                    } else {
                        GlobalFun.Toast("最多只能上传五张图片！")
                    }

                } else {
                    // Tapping a photo opens a popup; its callback removes that item and resets the
                    // adapter's list.
                    GlobalFun.popupWindowPhoto(item, requireActivity()) {
                        var list = imageAdapter.getItems()
                        list.remove(it)
                        imageAdapter.setData(list)
                    }

                }
            }

        })
        // Scan needs camera and storage permissions; takePhoto runs only on grant.
        click(scan) {
            val permissions =
                mutableListOf<String>(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            GlobalFun.askPermission(requireActivity(), {
                takePhoto()
            }, {
                GlobalFun.Toast("扫码需要使用相机和存储权限，请授权后再试！")
            }, permissions)
        }
        // Checks run in order: GPS on, permissions, tracking number present, at least one photo;
        // only then is the edit or new-report path chosen.
        click(upload) {
            val readpermission = PermissionX.isGranted(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val writepermission = PermissionX.isGranted(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val locationpermission = PermissionX.isGranted(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (!GlobalFun.isGPSEnabled(
                    requireContext()
                )
            ) {
                GlobalFun.Toast("请开启GPS后再进行操作！")
                return@click
            }
            // The request is made only when none of the three permissions is granted; its grant
            // callback is empty, so the user has to tap upload again afterwards.
            if (!readpermission && !writepermission && !locationpermission) {
                val permissions =
                    mutableListOf<String>(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                GlobalFun.askPermission(requireActivity(), {
                }, {
                    GlobalFun.Toast("请授予相关权限后再试！")
                }, permissions)
                return@click
            } else {
                val images = imageAdapter.getItems()
                if (input.getText().length == 0) {

                    GlobalFun.Toast("请填写异常单号！")
                    return@click
                }
                // A size of 1 means only the add-photo tile is in the list, i.e. no photo was
                // attached.
                if (images.size == 1 || imageAdapter.getItems().size == 1) {
                    GlobalFun.Toast("请上传异常单图片！")
                    return@click
                }
                LogUtils.e("adsfasfafasssssss", images.size.toString() + "------" + imageAdapter.getItems().size + "-")

                uploadimags.clear()
                var scanBeanStr: ScanBean? = null
                val remark = inputdetail.getText() ?: ""
                // Edit path: the stored record is parsed again, its tracking number and remark are
                // replaced, and it is sent under the original id, which needs the "id" extra
                // because of the !!.
                if (jsonUploadData != null) {
                    jsonUploadData?.let {
                        lifecycleScope.launch {
                            val data = GsonUtils.fromJson(it, UpLoadMd::class.java)
                            data.trackingNo = input.getText().toString()
                            data.remark = remark.toString()
                            val currentDate = SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).format(Date())
                            // Arguments are id, company taken from the record's dw, the time in
                            // milliseconds, the date as yyyy-MM-dd, tracking number, JSON (filled
                            // on the next line) and type "1".
                            scanBeanStr = ScanBean(
                                jsonUploadDataid!!,
                                data.dw,
                                System.currentTimeMillis(),
                                currentDate,
                                input.getText().toString(),
                                "",
                                "1"
                            )
                            scanBeanStr!!.json = GsonUtils.toJson(data)

                            var scanjson = GsonUtils.toJson(data)
                            LogUtils.e("adsfasfafasssssss", scanjson + "-------")

                            viewModel.upLoadCall(scanjson, images, scanBeanStr!!)
                            upLoadMdcall = null
                        }
                    }

                } else {
                    // New-report path needs a location fix; on failure the one-shot client is
                    // started again so a later tap can succeed.
                    if (upLoadMdcall == null) {
                        GlobalFun.Toast("获取位置失败！")
                        locClientOne?.start()
                        return@click
                    }

                    // With no company entered, a picker is shown and the chosen value is put in
                    // the field only if getScanCommanyName recognises it; nothing is submitted, so
                    // the user taps upload again.
                    if (conmany.getText().toString().length == 0) {
                        GlobalFun.selectCommpny(
                            requireActivity()
                        ) {
                            var companyName = GlobalFun.getScanCommanyName(it!!)
                            if (companyName != null) {
                                conmany.setText(it)
                            }
                        }.show(requireActivity().supportFragmentManager)
                    }else{
                        // An unrecognised company name skips the submission here without a
                        // message, and upLoadMdcall is kept for the next try.
                        lifecycleScope.launch {
                            upLoadMdcall?.trackingNo = input.getText().toString()!!
                            upLoadMdcall?.remark =
                                remark.toString()
                            var companyName = GlobalFun.getScanCommanyName(conmany.getText().toString())

                            if (companyName != null) {
                                upLoadMdcall?.dw=companyName!!
                                val currentDate = SimpleDateFormat(
                                    "yyyy-MM-dd",
                                    Locale.getDefault()
                                ).format(Date())
                                // New records use the current time in milliseconds as their id,
                                // and the resolved company name as their name.
                                scanBeanStr = ScanBean(
                                    System.currentTimeMillis().toString(),
                                    upLoadMdcall?.dw!!,
                                    System.currentTimeMillis(), currentDate,
                                    input.getText().toString(),
                                    "",
                                    "1"
                                )
                                scanBeanStr!!.json = GsonUtils.toJson(upLoadMdcall)
                                viewModel.upLoadCall(scanBeanStr!!.json!!, images, scanBeanStr!!)
                                // Cleared after handing the data to the view model, so a second
                                // tap cannot resend the same location record.
                                upLoadMdcall = null
                            }
                        }
                    }

                }
            }

        }
        // 使用LiveEventBus监听结果
        LiveEventBus
            .get<ScanBean>("uploadResult")
            .observe(this, Observer { scanbc ->
                // 在主线程中处理接收到的结果

                insertScanBean(scanbc)
                // The activity closes once the result is stored, so the form is not reused after a
                // successful upload.
                requireActivity().finish()
            })
        // The string is handled as a file path, since handleBitmap opens it with FileInputStream.
        LiveEventBus
            .get<String>("selectphoto")
            .observe(this, Observer { base64Image ->
                handleBitmap(base64Image)

            })
        // A new camera file goes in at index 0 as type 1, keeping the add-photo tile at the end.
        LiveEventBus
            .get<File>("camnerFile")
            .observe(this, Observer { file ->
                var dataimag = imageAdapter.getItems()
                var lmageUrl = dataimag.toMutableList()
                lmageUrl.add(0, SelectBean(1, file.path))
                imageAdapter.setData(lmageUrl)

            })
        LiveEventBus
            .get<String>("PIC")
            .observe(this, Observer {
                // The event payload is ignored; the path saved by takePhoto is decoded instead.
                output?.let { handleBitmap(it) }
            })
        // Delayed by 1000 ms; isAdded is checked because the fragment may have left its activity
        // in the meantime, and resources or requireActivity would then throw.
        HandlerAction.HANDLER.postDelayed({
            if (!isAdded) return@postDelayed
            var isneedwifi = resources.getString(R.string.payhomedw)
            var wifidw = resources.getString(R.string.payhomedw3)
            // On success the one-shot location starts; the last callback finishes the activity.
            GlobalFun.askDW(requireActivity(), wifidw, isneedwifi, {

                initOnceLocation()
            }, {
                ToastUtils.showLong("请手动设置授予定位权限，以便于为你展示当地服务网点！")
            }) { requireActivity().finish() }
        }, 1000)
    }

    /**
     * 插入ScanBean对象到数据库中，已存在时将其类型更新为 1。
     *
     * @param scanBean 要插入到数据库中的ScanBean对象。
     */
    fun insertScanBean(scanBean: ScanBean) {
        // An existing row keeps its other columns and only has its type set to "1"; a missing row
        // is inserted with all fields.
        val scanbd = getDataById(scanBean.id)

        if (scanbd != null) {
            updateTypeById(scanbd.id, "1")
        } else {
            val values = ContentValues().apply {
                put("id", scanBean.id)
                put("name", scanBean.name)
                put("time", scanBean.time)
                put("time2", scanBean.time2)
                put("code", scanBean.code)
                put("json", scanBean.json)
                put("type", "1")
            }

            // getdb() is dereferenced with !!, so a missing database throws here.
            GlobalFun.getdb()!!.insert("scanbean", null, values)
        }
    }

    /**
     * Looks up one row by id, taking the newest by time if several share the id, and returns null
     * when none matches.
     */
    fun getDataById(id: String): ScanBean? {
        val projection = arrayOf(
            "id",
            "name",
            "time",
            "time2",
            "code",
            "json",
            "type"
        )
        val selection = "id = ?"
        val selectionArgs = arrayOf(id)
        val sortOrder = "time DESC"

        val db = GlobalFun.getdb()
        val cursor = db!!.query(
            "scanbean",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder
        )
        var commpany: String? = ""
        if (cursor.moveToNext()) {
            val comid = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            val time = cursor.getLong(cursor.getColumnIndexOrThrow("time"))
            val time2 = cursor.getString(cursor.getColumnIndexOrThrow("time2"))
            val code = cursor.getString(cursor.getColumnIndexOrThrow("code"))
            val json = cursor.getString(cursor.getColumnIndexOrThrow("json"))
            val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
            // A stored courier code is mapped back to its name; a stored name (the scan page
            // keeps names) stays as it is.
            commpany = GlobalFun.getNameToCommany(comid) ?: comid
            if (commpany != null) {
                cursor.close()
                // The cursor is closed before each return, on a hit and on a miss.
                return ScanBean(id = id, name = commpany, time, time2, code, json, disType = type)
            }

        }

        cursor.close()
        return null
    }

    /**
     * Returns true when at least one row with that id was updated.
     */
    fun updateTypeById(id: String, newType: String): Boolean {
        val values = ContentValues().apply {
            put("type", newType)
        }
        val selection = "id = ?"
        val selectionArgs = arrayOf(id)
        val count = GlobalFun.getdb()!!.update("scanbean", values, selection, selectionArgs)
        return count > 0
    }

    /**
     * 拍照
     */
    internal fun takePhoto() {
        LogUtils.e("bt_picture_shut", "开始拍照片")
        // The file name is the current time in milliseconds plus .jpg, so each shot gets a new
        // path that the "PIC" observer later reads.
        output = GlobalFun.getPatch("/" + System.currentTimeMillis().toString() + ".jpg")
        val filePhoto = File(output)
        imageUri = Uri.fromFile(filePhoto)
        // A content URI under this FileProvider authority is what gets handed to the camera app,
        // replacing the file URI set just above.
        imageUri =
            FileProvider.getUriForFile(requireContext(), "com.zalderix.posthouse.provider", filePhoto)
        PhotoUtils.takePicture(requireActivity(), imageUri, MY_REQUEST_CODE2)
    }

    /**
     * Dispatches on what: 0 shows a failure toast with obj as the message, 1 passes recognised
     * text to handleRecogResult, 2 decodes the saved photo path.
     */
    class MyHandler(fragment: CallPoliceFragment) :
        Handler() {

        private val fragment: CallPoliceFragment?

        init {
            this.fragment = fragment
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> ToastUtils.showLong("识别失败:%s", msg.obj)
                1 -> fragment!!.handleRecogResult(msg)
                2 -> fragment!!.handleBitmap(fragment.output!!)
            }
        }
    }

    /**
     * Only results tagged arg1 == 1 are processed; spaces are stripped and the text is shown
     * before any parsing.
     */
    private fun handleRecogResult(msg: Message) {
        val type = msg.arg1
        if (type == 1) {
            val temp = msg.obj as CharSequence
            var sourceText = temp.toString()
            sourceText = sourceText.replace(" ", "")
            content.setText(sourceText)
            content.visibility = View.VISIBLE
            contexview.visibility = View.VISIBLE
            val expressNumberList = GlobalFun.extractExpressNumber(sourceText)
            if (expressNumberList != null) {
                // The result is split on commas: part 0 is used as the company, part 1 as the
                // tracking number. E.g. a nine-character part 1 fails the length check below.
                val expressNumber = expressNumberList.split(",")
                if (expressNumber[1].length < 10) {

                    ToastUtils.showLong("识别失败请重新扫描！")
                } else if (RegexUtils.isMobileExact(expressNumber[1])) {

                    ToastUtils.showLong("识别失败请重新扫描！")
                } else {

                    val currentDate = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).format(Date())

                    // The !! throws when getCommanyName does not recognise part 0.
                    var commpanyName: String? = GlobalFun.getCommanyName(expressNumber[0])
                    scanBean = ScanBean(
                        System.currentTimeMillis().toString(),
                        commpanyName!!,
                        System.currentTimeMillis(),
                        currentDate,
                        expressNumber[1],
                        "",
                        "1"
                    )

                    // A fresh fix is requested so upLoadMdcall is ready when the user submits.
                    locClientOne?.start()
                    conmany.setText(expressNumber[0])
                    input.setText(expressNumber[1])
                    LogUtils.e("adsfasfafasssssss", expressNumber[0] + "---" + "handleRec1ogResult" + "----" + expressNumber[1])
                }
            } else {
                // \d{11,}：\d 表示匹配数字字符，{11,} 表示匹配前面的数字字符 11 次或更多次。
                val pattern = Pattern.compile("\\d{11,}")

                // 创建匹配器
                val matcher = pattern.matcher(sourceText)

                // 查找匹配项
                var matchedNumber: String? = null
                var commpanName: String? = null
                while (matcher.find()) {
                    matchedNumber = matcher.group()
                    // The company is looked up from the whole recognised text, so every loop pass
                    // yields the same value.
                    commpanName = GlobalFun.getScanCommanyName(temp.toString())
                }
                if (matchedNumber != null) {

                    input.setText(matchedNumber)
                    // With no company found in the text, the user picks one; the record is built
                    // only if that choice is recognised.
                    if (commpanName == null) {
                        GlobalFun.selectCommpny(
                            requireActivity()
                        ) {
                            val currentDate = SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).format(Date())
                            val commpanName: String? = GlobalFun.getScanCommanyName(it!!)
                            if (commpanName != null) {
                                scanBean = ScanBean(
                                    System.currentTimeMillis().toString(),
                                    commpanName,
                                    System.currentTimeMillis(),
                                    currentDate, matchedNumber, "",
                                    "1"
                                )
                                locClientOne?.start()
                                conmany.setText(it)
                                LogUtils.e(
                                    "adsfasfafasssssss",
                                    it.toString() + "---" + "handleRec2ogResult" + "----" + matchedNumber + "----" + it
                                )
                            } else {

                                ToastUtils.showLong("当前快递不支持或者重新扫描！")
                            }
                            LogUtils.e(
                                "seafaaaaaa221114444--asdasd",
                                matchedNumber + "-----" + it + "---" + commpanName
                            )
                        }.show(requireActivity().supportFragmentManager)
                    } else {
                        val currentDate = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).format(Date())
                        scanBean = ScanBean(
                            System.currentTimeMillis().toString(),
                            commpanName!!,
                            System.currentTimeMillis(),
                            currentDate,
                            matchedNumber,
                            "", "1"
                        )

                        locClientOne?.start()
                        conmany.setText(commpanName)
                        LogUtils.e("adsfasfafasssssss", commpanName + "---" + "handleRec3ogResult" + "----" + matchedNumber)
                    }
                } else {
                    // No run of eleven or more digits was found in the text.
                    ToastUtils.showLong("当前快递不支持或者重新扫描！")
                }
            }
        }
    }

    /**
     * Decodes the image file off the main thread while a loading flag is shown, then starts
     * recognition on the decoded bitmap.
     */
    private fun handleBitmap(filePic: String) {
        object : AsyncTask<Void?, Void?, Array<Bitmap?>>() {
            override fun onPreExecute() {
                GlobalViewModel.setLoading(true)
            }

            override fun doInBackground(vararg params: Void?): Array<Bitmap?>? {
                val bitmaps =
                    arrayOfNulls<Bitmap>(2)
                mPicTimeStart = System.currentTimeMillis()
                try {
                    val bitmap: Bitmap = FileInputStream(filePic).use { stream ->
                        BitmapFactory.decodeStream(stream)
                    }

                    bitmaps[0] = bitmap
                    // Both slots hold the same bitmap; recognition reads slot 1.
                    bitmaps[1] = bitmap
                } catch (e: Exception) {
                    LogUtils.e(
                        ArchiveGridAdapter.TAG,
                        e.printStackTrace().toString()
                    )
                    // On a decode failure, a what == 0 message shows the error, and the slots stay
                    // null, so onPostExecute stops before recognition.
                    val msg = Message.obtain()
                    msg.what = 0
                    msg.obj = e.message
                    if (mHandler != null) {
                        mHandler!!.sendMessage(msg)
                    }
                }
                return bitmaps
            }

            override fun onPostExecute(bitmaps: Array<Bitmap?>) {
                mBitmaps = bitmaps
                mPicTimeEnd = System.currentTimeMillis()
                if (mBitmaps == null || mBitmaps.size == 0 || mBitmaps[1] == null) {
                    GlobalViewModel.setLoading(false)
                    return
                }
                GlobalViewModel.setLoading(false)
                // Recognition only starts after the loading flag is cleared and slot 1 holds a
                // bitmap.
                dealImg() // 对图片进行识别
                super.onPostExecute(bitmaps)
            }
        }.execute()
    }

    /**
     * Hands slot 1 to a long-lived pool with type 1, the only type handleRecogResult processes.
     */
    private fun dealImg() {
        // 执行识别操作
        mRecTimeStart = System.currentTimeMillis()

        // 参数2：图片类型，识别结果仅在类型为 1 时处理
        ThreadManager.getInstance().createLongPool().execute(
            RecRunnable(
                mBitmaps[1]!!, 1, mHandler!!
            )
        )
    }

    /**
     * Runs ML Kit's Chinese text recogniser on one bitmap; every outcome reaches the main thread
     * as a Message, and the client is closed once the task finishes.
     */
    class RecRunnable(
        private val mBitmap: Bitmap,
        private val mType: Int,
        private val mHandler: Handler
    ) :
        Runnable {
        override fun run() {
            try {
                val recognizer = TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
                val input = InputImage.fromBitmap(mBitmap, 0)
                recognizer.process(input).addOnSuccessListener(OnSuccessListener<Text> { visionText ->
                    // Task completed successfully
                    var resultText = visionText.text
                    LogUtils.e(ArchiveGridAdapter.TAG, "getText2 onSuccess $resultText")
                    if (resultText.contains("银行") || resultText.contains("理财卡") || resultText.contains("借记卡")) {
                        resultText = resultText.replace("b".toRegex(), "6")
                        resultText = resultText.replace("L".toRegex(), "1")
                        resultText = resultText.replace("I".toRegex(), "1")
                    }
                    LogUtils.e(ArchiveGridAdapter.TAG, "getText2 onSuccess $resultText")
                    val msg = Message.obtain()
                    msg.what = 1
                    msg.obj = resultText
                    msg.arg1 = mType
                    // Sent as what == 1 with arg1 set to the type, so MyHandler routes it to
                    // handleRecogResult.
                    mHandler.sendMessage(msg)
                }).addOnFailureListener(OnFailureListener { e ->
                    LogUtils.e(ArchiveGridAdapter.TAG, "getText2 onFailure " + e.message)
                    val msg = Message.obtain()
                    msg.what = 0
                    msg.obj = e.message
                    mHandler.sendMessage(msg)
                }).addOnCompleteListener { recognizer.close() }
            } catch (e: Exception) {
                // Exceptions thrown before the task runs are sent as what == 0, the same failure
                // message as a recognition failure.
                LogUtils.e(ArchiveGridAdapter.TAG, "getText2 Exception " + e.message)
                val msg = Message.obtain()
                msg.what = 0 // 抛错
                msg.obj = e.message
                mHandler.sendMessage(msg)
            }
        }

    }

    /**
     * Sets up a single low-power fix in gcj02 with address details; if the client cannot be built,
     * options are still made but nothing starts.
     */
    internal fun initOnceLocation() {

        try {
            //初始化定位对象
            locClientOne = LocationClient(App.getInstance())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //定义定位参数
        val option = LocationClientOption()
        //设置定位模式为低功耗
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        // One fix per start(), which is why the scan and upload paths call start() again to get a
        // new fix.
        option.setOnceLocation(true)
        option.isOpenGps = true
        //设置定位结果返回的坐标系
        option.coorType = "gcj02"
        option.setCoorType("gcj02")
        option.setIsNeedAddress(true)
        option.firstLocType = LocationClientOption.FirstLocType.SPEED_IN_FIRST_LOC
        option.isNeedLocationDescribe = true
        if (locClientOne != null) {

            locClientOne?.setLocOption(option)

            //注册定位监听
            locClientOne?.registerLocationListener(oneLocationListener)
            //开启定位
            locClientOne?.start()
        }

    }

    /**
     * Receives each fix, keeps its gcj02 coordinates and builds upLoadMdcall when the address text
     * is long enough.
     */
    private val oneLocationListener = object : BDAbstractLocationListener() {
        /**
         * 定位请求回调函数
         * @param location 定位结果
         */
        override fun onReceiveLocation(location: BDLocation) {
            //获取设备方向角
            val direction = location.direction
            //获取纬度信息
            latitude = location.latitude
            //获取经度信息
            longitude = location.longitude
            val addr = location.addrStr
            val country = location.country
            val province = location.province
            val city = location.city
            val district = location.district
            val town = location.town
            val street = location.street
            val adcode = location.adCode
            val cityCode = location.cityCode
            // No separator is put between street and cityCode; a null part is joined as the text
            // "null".
            val body = province + "," +
                    city + "," +
                    district + "," +
                    town + "," +
                    street + cityCode
            LogUtils.e("Fragenbswwwwwwwwwwwwwwt定位", "onReceiveLocation: $latitude-----$longitude")
            LogUtils.e("Fragenbswwwwwwwwwwwwwwt定位", "$body------${body.length > 5}")
            // The four commas alone give length 4, so at least two characters of place text (or a
            // null part) are needed to pass.
            if (body.length > 5) {
                // Coordinates go in as longitude then latitude, and the converted pair is stored
                // as strings, tagged "WGS84", next to the phone number and address text.
                var gps2 = CoordinateUtil.gcj02towgs84(longitude, latitude)
                upLoadMdcall = UpLoadMd(
                    GlobalFun.getPhone(),
                    "",
                    "",
                    body,
                    "WGS84",
                    gps2[0].toString(),
                    gps2[1].toString(),
                    ""
                )
            } else {
                // A failed address leaves upLoadMdcall as it was, so the upload path reports the
                // failure and tries again.
                GlobalFun.Toast("获取当前位置失败！")
            }
        }
    }
}
