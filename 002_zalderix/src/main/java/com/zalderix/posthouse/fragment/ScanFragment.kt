/*
 * Lets the user photograph a parcel label or supply an image path, reads the label's text on the
 * device, and turns it into a courier name and code. It then attaches a single location fix,
 * uploads the record and keeps a local history list. Tapping the avatar asks for permissions and
 * opens the camera; a "PIC" or "selectphoto" event passes an image path to handleBitmap, which
 * decodes it in the background and hands the bitmap to RecRunnable on a pool thread. The
 * recognized text returns through MyHandler on the main thread, and handleRecogResult parses it,
 * sometimes with a dialog, into the pending scanBeanItem and restarts the location client. The
 * location listener publishes an UpLoadMd through GlobalViewModel, and the observer here uploads
 * it; on success the item is added to the top of the list and to the scanbean table.
 */
package com.zalderix.posthouse.fragment

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.Adapter.ArchiveGridAdapter
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.CoordinateUtil
import com.zalderix.police.Utils.FileProvider
import com.zalderix.posthouse.ScanViewModel
import com.zalderix.posthouse.adapter.ScanAdapter
import com.zalderix.posthouse.bean.ScanBean
import com.zalderix.posthouse.bean.UpLoadMd
import com.zalderix.posthouse.ui.CallPoliceActivity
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
import java.util.stream.Collectors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * State passes between steps through fields rather than arguments: output links the camera file to
 * the later "PIC" event, mBitmaps links decoding to recognition, and scanBeanItem links parsing to
 * the location fix and the upload.
 */
class ScanFragment:BaseFragment() {
    private lateinit var recycle:RecyclerView
    private lateinit var iv_avatar: LottieAnimationView
    private val viewModel by viewModel<ScanViewModel>()
    /**
     * Starts empty; initView adds rows one at a time after each successful upload, and onResume
     * passes it the ids of type "1" rows.
     */
    private  val mAdapter: ScanAdapter = ScanAdapter(ArrayList())
    private var imageUri: Uri? = null
    /**
     * The one pending scan. handleRecogResult or its dialogs set it, the location listener uploads
     * only while it is non-null, and the upload observer sets it back to null after any response,
     * so a second scan before then replaces the first.
     */
    var scanBeanItem:ScanBean?=null
    /**
     * Path of the latest camera file. takePhoto sets it, and the "PIC" event and what=2 messages
     * read it; it stays null until a photo is started, so a "PIC" event before that does nothing.
     */
    private var output: String? = null
    /**
     * Request code passed to PhotoUtils.takePicture for the camera capture.
     */
    private val MY_REQUEST_CODE2: Int = 1002
    //解码图片结果回调
    private var mHandler: Handler? = null
    /**
     * Two-slot result of handleBitmap; both slots hold the same decoded bitmap, and dealImg reads
     * slot 1.
     */
    private lateinit var mBitmaps:Array<Bitmap?>
    /**
     * Millisecond timestamps: mPicTimeStart and mPicTimeEnd bracket the decode task, and dealImg
     * stamps mRecTimeStart.
     */
    private var mRecTimeEnd: Long = 0
    private var mRecTimeStart: Long = 0
    private var mPicTimeEnd: Long = 0
    private var mPicTimeStart: Long = 0
    /**
     * Null until initOnceLocation runs after the location consent dialog; before that every
     * locClientOne?.start() is skipped, so no fix arrives and nothing is uploaded.
     */
    internal var locClientOne: LocationClient? = null
    /**
     * GCJ-02 degrees from the most recent fix, 0.0 before any fix; they are converted to WGS84
     * before upload.
     */
    private var latitude:Double = 0.0
    private var longitude = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView must run after both findViewById calls, because it attaches listeners and the
        // adapter to these views.
        val view: View = LayoutInflater.from(container?.context).inflate(R.layout.fragment_scan, container, false)
        recycle = view.findViewById(R.id.recycle)
        iv_avatar = view.findViewById(R.id.iv_avatar)
        initView()
        return view
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("ssssffffffaefarqaf","onResume")
        // Reads the whole table again on each resume and keeps only rows of type "1"; rows built
        // in this class always use type "0", so they never appear in this id list.
        val ids = getAllData().stream().filter { scanBean -> scanBean.type == "1" }.map { it.id }.collect(Collectors.toList())
        mAdapter.shuaxinData(ids)
    }

    fun initView() {
        mHandler = MyHandler(this)
        // Asks for camera, fine location and storage together; takePhoto asks for the same set
        // again before it opens the camera.
        click(iv_avatar) {
            GlobalFun.askPermission(requireContext(), { takePhoto() }, {
                GlobalFun.Toast("扫码需要使用相机和存储权限，请授权后再试！")
            }, arrayListOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
        recycle.layoutManager = LinearLayoutManager(requireContext())
        recycle.adapter = mAdapter
        mAdapter.setEmptyViewLayout(R.layout.pointsmall_empty2)
        mAdapter.setOnItemClickListener(object : ScanAdapter.OnItemClickListener {
            // Only type "0" rows open CallPoliceActivity, passing the stored upload JSON and the
            // row id; taps on other types are ignored.
            override fun onItemClick(item: ScanBean, position: Int) {
               if (item.type == "0") {
                   val intent = Intent(requireActivity(), CallPoliceActivity::class.java)
                   intent.putExtra("json",item.json)
                   intent.putExtra("id",item.id)
                   startActivity(intent)
               }
            }

        })


        // The event's payload is ignored and the path comes from output, so this relies on the
        // event following a capture started by takePhoto. Both observers are bound to this
        // fragment's lifecycle.
        LiveEventBus.get<String>("PIC").observe(this, Observer {
            output?.let { it1 -> handleBitmap(it1) }
        })

        // Here the event carries the image path itself, which goes straight to decoding.
        LiveEventBus.get<String>("selectphoto").observe(this, Observer {
            handleBitmap(it)
        })

        // Runs when the location listener publishes an UpLoadMd. It copies the courier name and
        // tracking number from the pending item into the upload, stores the upload JSON on the
        // item, and then sends it.
        GlobalViewModel.upLoadMd.observeKt {
            it?.let{
                scanBeanItem?.let{scanBeanItem->

                    if (scanBeanItem != null) {
                        it.dw = scanBeanItem?.name.toString()
                    }
                    if (scanBeanItem != null) {
                        it.trackingNo = scanBeanItem?.code.toString()
                    }
                    val json = GsonUtils.toJson(it)
                    if (scanBeanItem != null) {
                        scanBeanItem?.json= json
                    }
                    if (scanBeanItem != null) {
                        // The display name is converted after the JSON is built, so the uploaded
                        // dw keeps the unconverted name while the list and the table get the
                        // converted one.
                        scanBeanItem?.name= GlobalFun.getNameToCommany(scanBeanItem.name).toString()
                    }
                    LogUtils.e("Fragenbswwwwwwwwwwwwwwt定位", "---GsonUtils.toJson(it)---${GsonUtils.toJson(it)}")
                    // Runs on the fragment's lifecycle scope, so the request is cancelled if the
                    // fragment is destroyed.
                    lifecycleScope.launch {
                        try {

                            // On code 200 the item goes to index 0, which keeps the list
                            // newest-first like getAllData's "time DESC" order, and is then saved.
                            // The insert uses the captured item, so clearing the field below does
                            // not affect it.
                            viewModel.mDsacn(it).collectLatest{
                                if(it.code==200){
                                    ToastUtils.showLong("上传成功")
                                    val allData = mAdapter.getAllData().toMutableList()
                                    allData.add(0, scanBeanItem)
                                    mAdapter.setData(allData)
                                    insertScanBean(scanBeanItem)
                                }else{
                                    ToastUtils.showLong(it.msg)
                                }
                                this@ScanFragment.scanBeanItem=null
                            }
                        }catch (e:Exception){
                            LogUtils.e("Fragenbswwwwwwwwwwwwwwt定位error",e.toString()+","+e.message)
                            e.stackTrace
                        }

                    }
                }

            }
        }

        // Asks for location consent one second after setup; the isAdded check skips this if the
        // fragment was detached in the meantime. The first callback starts location, the second
        // only shows a toast, and the third finishes the host activity.
        HandlerAction.HANDLER.postDelayed({
            if (!isAdded) return@postDelayed

            val message = resources.getString(R.string.payhomedw)
            val message2 = resources.getString(R.string.payhomedw3)
            GlobalFun.askDW(requireContext(), message2, message, {
                initOnceLocation()
            },{
                ToastUtils.showLong("请手动设置授予定位权限，以便于为你展示当地服务网点！")
            },{
                requireActivity().finish()
            })
        },1000)

    }

    fun takePhoto() {
        GlobalFun.askPermission(requireActivity(), {
            // The name is "/" plus the current milliseconds plus ".jpg", so each capture writes a
            // new file.
            output = GlobalFun.getPatch("/" + System.currentTimeMillis() + ".jpg")
            imageUri = Uri.fromFile(File(output!!))
            val imageFile = File(output!!)
            // The file Uri set just above is replaced by a content Uri from FileProvider under the
            // posthouse authority, and the camera receives this content Uri.
            imageUri = FileProvider.getUriForFile(requireContext(), "com.zalderix.posthouse.provider", imageFile)
            PhotoUtils.takePicture(requireActivity(), imageUri, MY_REQUEST_CODE2)

        }, { GlobalFun.Toast("请授予相关权限后再试！") },arrayListOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }


    /**
     * Only arg1 == 1 is handled, and that is the type dealImg requests. Spaces are removed before
     * parsing, so "AB 123" becomes "AB123". Every branch that succeeds sets scanBeanItem and calls
     * locClientOne?.start(), and the upload then continues in the location listener.
     */
    private fun handleRecogResult(msg: Message) {
        when (msg.arg1) {
            1 -> {
                val temp: CharSequence = msg.obj as CharSequence
                var result = temp.toString().replace(" ", "")
               // Yields a "name,code" pair or null; on null the digit search below is used
               // instead.
               val phone = GlobalFun.extractExpressNumber(result)
                if(phone!=null){
                    var str:List<String> = phone.split(",")
                    var name =str[0]
                    var code = str[1]
                    // A code shorter than 10 characters opens an edit dialog with the text. The
                    // edited value must again be "name,code", or it is ignored. The
                    // toast shows while the dialog opens.
                    if(str[1].length<10){
                        GlobalFun.editItemDialog(result){
                            val str2 = it.split(",")
                            if (str2.size < 2) { ToastUtils.showLong("识别失败请重新扫描！"); return@editItemDialog }
                            name = str2[0]
                            code = str2[1]
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                            GlobalFun.getScanCommanyName(name)?.let { scanCommanyName ->
                                scanBeanItem = ScanBean(System.currentTimeMillis().toString(),scanCommanyName, System.currentTimeMillis(), format, code,"", "0")
                                locClientOne?.start()
                            } ?: ToastUtils.showLong("当前快递不支持或重新扫描！")
                        }.show(requireActivity().supportFragmentManager)
                        ToastUtils.showLong("识别失败请重新扫描！")

                    }else if(RegexUtils.isMobileExact(str[1])){
                        GlobalFun.editItemDialog(result){
                            val str2 = it.split(",")
                            if (str2.size < 2) { ToastUtils.showLong("识别失败请重新扫描！"); return@editItemDialog }
                            name = str2[0]
                            code = str2[1]
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                            GlobalFun.getScanCommanyName(name)?.let { scanCommanyName ->
                                scanBeanItem = ScanBean(System.currentTimeMillis().toString(),scanCommanyName, System.currentTimeMillis(), format, code,"", "0")
                                locClientOne?.start()
                            } ?: ToastUtils.showLong("当前快递不支持或重新扫描！")
                        }.show(requireActivity().supportFragmentManager)
                        ToastUtils.showLong("识别失败请重新扫描！")
                    }else{
                        // Otherwise the parsed pair is accepted without a dialog. This branch maps
                        // the name with getCommanyName, while the dialog branches use
                        // getScanCommanyName.
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                        val nameCommanyName = GlobalFun.getCommanyName(name)
                        if(nameCommanyName!=null){
                            scanBeanItem = ScanBean(System.currentTimeMillis().toString(), nameCommanyName, System.currentTimeMillis(), format, code,"", "0")
                            locClientOne?.start()
                        }else{
                            ToastUtils.showLong("当前快递不支持或者重新扫描！")
                        }
                        LogUtils.e("seafaaaaaaasdasd", result)
                    }
                }else{
                    // Fallback search for runs of 11 or more digits. The loop keeps the last
                    // match, so "A12345678901B98765432109" gives "98765432109". The name lookup
                    // uses the text with its spaces still in and gives the same result on every
                    // pass.
                    val pattern = Pattern.compile("\\d{11,}")
                    val matcher = pattern.matcher(result)
                    var phoneNumber :String?= null;
                    var name :String?= null;
                    while (matcher.find()){
                        phoneNumber = matcher.group()
                        name = GlobalFun.getScanCommanyName(temp.toString())
                    }
                    // With no digit run, the user must type "name,code" in the edit dialog; input
                    // without a comma is rejected with a toast.
                    if(phoneNumber==null){
                        GlobalFun.editItemDialog(result){
                            val str2 = it.split(",")
                            if (str2.size < 2) { ToastUtils.showLong("识别失败请重新扫描！"); return@editItemDialog }
                            name = str2[0]
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                            GlobalFun.getScanCommanyName(str2[0])?.let { scanCommanyName ->
                                scanBeanItem = ScanBean(System.currentTimeMillis().toString(),scanCommanyName, System.currentTimeMillis(), format, str2[1],"", "0")
                                locClientOne?.start()
                            } ?: ToastUtils.showLong("当前快递不支持或重新扫描！")
                        }.show(requireActivity().supportFragmentManager)
                        ToastUtils.showLong("当前快递不支持或者重新扫描！")
                        return
                    }
                    // Digits were found but no courier was recognized: the user picks a company,
                    // and the pending item is built only if the choice maps to a known name.
                    if(name==null){
                        GlobalFun.selectCommpny(requireActivity()) {
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                            val scanCommanyName = GlobalFun.getScanCommanyName(it)
                            if(scanCommanyName!=null){
                                scanBeanItem =ScanBean(System.currentTimeMillis().toString(),scanCommanyName, System.currentTimeMillis(), format, phoneNumber!!, "", "0")
                                locClientOne?.start()
                            }
                            LogUtils.e("seafaaaaaa221114444--asdasd", "${phoneNumber.toString()}-----$it---$scanCommanyName")
                        }.show(requireActivity().supportFragmentManager)
                    }else{
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                        scanBeanItem = ScanBean(System.currentTimeMillis().toString(),name!!, System.currentTimeMillis(), format, phoneNumber!!,"", "0")
                        locClientOne?.start()
                        LogUtils.e("seafaaaaaa221114444--asdasd", "${phoneNumber.toString()}---**--${name}")
                    }
                }

                // This check runs after the branches above, so empty text still goes through the
                // parsing first.
                if(result.isEmpty()){
                    GlobalFun.Toast("无法识别！请换个角度靠近再试！")
                }

            }
        }
    }

    /**
     * Writes one row with the same seven columns that getAllData reads back. Any exception,
     * including one from a null database, is caught, and then the row is not written.
     */
    fun insertScanBean(scanBean: ScanBean) {
        try {
            val values = ContentValues()
            values.put("id", scanBean.id)
            values.put("name", scanBean.name)
            values.put("time", scanBean.time)
            values.put("time2", scanBean.time2)
            values.put("code", scanBean.code)
            values.put("json", scanBean.json)
            values.put("type", scanBean.type)
            val db = GlobalFun.getdb()
            db!!.insert("scanbean", null, values)
        }catch (e:Exception) {
            e.stackTrace
        }
    }

    /**
     * Decodes off the main thread and shows the loading indicator around the work. If decodeStream
     * returns null, the assignment to the non-null Bitmap throws, so an unreadable file also ends
     * in the catch. The catch posts a what=0 failure toast, and recognition is skipped because
     * slot 1 stays null.
     */
    private fun handleBitmap(filePic: String) {
        object : AsyncTask<Void, Void, Array<Bitmap?>>() {
            protected override fun onPreExecute() {
                GlobalViewModel.setLoading(true)
            }

            override fun doInBackground(vararg voids: Void?): Array<Bitmap?>  {
                val bitmaps = arrayOfNulls<Bitmap>(2)
                mPicTimeStart = System.currentTimeMillis()
                try {
                    val fis = FileInputStream(filePic)
                    val bitmap: Bitmap = fis.use { BitmapFactory.decodeStream(it) }
                    fis.close()
                    bitmaps[0] = bitmap
                    bitmaps[1] = bitmap
                } catch (e: Exception) {
                    LogUtils.e(ArchiveGridAdapter.TAG, e.printStackTrace().toString())
                    val message = Message.obtain()
                    message.what = 0
                    message.obj = e.message
                    this@ScanFragment.mHandler?.sendMessage(message)
                }
                return bitmaps
            }
            override fun onPostExecute(bitmaps: Array<Bitmap?>) {
                mBitmaps = bitmaps
                mPicTimeEnd = System.currentTimeMillis()
                // The array always has two slots, so the loading indicator is always cleared here.
                if (mBitmaps.size > 0) {
                    GlobalViewModel.setLoading(false)
                    // 图片解码失败时不进行识别
                    if (mBitmaps[1] != null) {
                        dealImg()
                    }
                }
                super.onPostExecute(bitmaps)
            }
        }.execute()
    }

    /**
     * Needs mBitmaps[1] and mHandler to be non-null; handleBitmap calls this only after checking
     * slot 1. The type 1 is sent back as arg1.
     */
    private fun dealImg() {
        mRecTimeStart = System.currentTimeMillis()
        ThreadManager.getInstance().createLongPool().execute(
                ScanFragment.RecRunnable(mBitmaps[1]!!, 1, mHandler!!))
    }

    /**
     * Returns every row, newest first by time. Names not made entirely of characters from the
     * Chinese range are mapped through getNameToCommany. The query runs on the calling thread,
     * which is the main thread when onResume calls it.
     */
    fun getAllData(): List<ScanBean> {
        val cursor: Cursor = GlobalFun.getdb()!!.query("scanbean", arrayOf("id", "name", "time", "time2", "code", "json", "type"), null, null, null, null, "time DESC")
        val list: MutableList<ScanBean> = ArrayList()
        while (cursor.moveToNext()) {
            val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
            var name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            val time = cursor.getLong(cursor.getColumnIndexOrThrow("time"))
            val time2 = cursor.getString(cursor.getColumnIndexOrThrow("time2"))
            val code = cursor.getString(cursor.getColumnIndexOrThrow("code"))
            val json = cursor.getString(cursor.getColumnIndexOrThrow("json"))
            val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
            //非中文名称转换成快递公司名称
            if (!isChinese(name)) {
                name = GlobalFun.getNameToCommany(name)
            }
            list.add(ScanBean(id, name, time, time2, code, json, type))
        }
        cursor.close()
        return list
    }

    //所有字符都在中文汉字区间内时返回 true
    fun isChinese(str: String): Boolean {
        // An empty string has no characters, so it counts as Chinese and is left unmapped; any
        // Latin letter or digit gives false, so "SF" returns false.
        for (c in str.toCharArray()) {
            if (c < '\u4e00' || c > '\u9fff') {
                return false
            }
        }
        return true
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates it, which is the main thread in initView. what 1 carries recognized text, what 0 an
     * error message, and what 2 asks for output to be decoded again.
     */
    class MyHandler(fragment: ScanFragment) : Handler() {
        private val fragment: ScanFragment
        override fun handleMessage(msg: Message) {
            when (msg.what) {

                1 ->{
                    fragment.handleRecogResult(msg)
                }
                0 ->{
                    ToastUtils.showLong("识别失败:%s", msg.obj)
                }
                2 ->{
                    // Needs output to be set, which happens once takePhoto has started a capture.
                    fragment.handleBitmap(fragment.output!!)
                }
            }
        }

        init {
            this.fragment = fragment
        }
    }

    /**
     * Only starts recognition on the pool thread. ML Kit returns the result asynchronously, and
     * each result or error is sent on as a Message, so the parsing happens in the handler and not
     * on this thread.
     */
    class RecRunnable(private val mBitmap: Bitmap, private val mType: Int, private val mHandler: Handler) : Runnable {

        override fun run() {
            try {
                // A new recognizer is made for each run and is closed in the completion listener
                // after success or failure.
                val recognizer = TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
                // Rotation 0 means the bitmap is recognized as it was decoded, with no turning.
                val image = InputImage.fromBitmap(mBitmap, 0)
                recognizer.process(image)
                        .addOnSuccessListener { text: Text ->
                            var result = text.text
                            LogUtils.e(ArchiveGridAdapter.TAG, "getText2 onSuccess $result")
                            //银行卡类文字：把容易识别错的字母换成数字
                            if (result.contains("银行") || result.contains("理财卡") || result.contains("借记卡")) {
                                result = result.replace("b", "6")
                                result = result.replace("L", "1")
                                result = result.replace("I", "1")
                            }
                            LogUtils.e(ArchiveGridAdapter.TAG, "getText2 onSuccess $result")
                            // what 1 marks a text result, and arg1 returns mType so the handler
                            // knows how to parse it.
                            val message = Message.obtain()
                            message.what = 1
                            message.obj = result
                            message.arg1 = mType
                            mHandler.sendMessage(message)
                        }
                        .addOnFailureListener { e: Exception ->
                            LogUtils.e(ArchiveGridAdapter.TAG, "getText2 onFailure " + e.message)
                            val message = Message.obtain()
                            message.what = 0
                            message.obj = e.message
                            mHandler.sendMessage(message)
                        }
                        .addOnCompleteListener { recognizer.close() }
            } catch (e: Exception) {
                // Reached when setup throws before the recognition task exists; it reports the
                // same what=0 failure as the failure listener.
                LogUtils.e(ArchiveGridAdapter.TAG, "getText2 Exception " + e.message)
                val message = Message.obtain()
                message.what = 0
                message.obj = e.message
                mHandler.sendMessage(message)

            }
        }

    }

    /**
     * Builds the client once and registers the listener once; later scans only call start() again,
     * and in once-location mode each start gives a single fix. If construction throws,
     * locClientOne stays null and location never starts.
     */
    fun initOnceLocation() {
        try {
            locClientOne = LocationClient(App.getInstance())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val option = LocationClientOption()
        //高精度定位模式
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        //单次定位
        option.isOnceLocation = true
        //使用 gps
        option.isOpenGps = true
        //返回 gcj02（国测局）坐标
        option.coorType = "gcj02"
        option.coorType = "gcj02"
        //需要地址信息和位置描述
        option.isIsNeedAddress = true
        option.isIsNeedLocationDescribe = true
        if(locClientOne!=null){
            locClientOne?.locOption = option
            locClientOne?.registerLocationListener(oneLocationListener)
            locClientOne?.start()
        }
    }
    private val oneLocationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            // 此处的BDLocationListener为单次定位结果监听
            val dir = location.direction
            latitude = location.latitude
            longitude = location.longitude
            LogUtils.e("Fragenbswwwwwwwwwwwwwwt定位","onReceiveLocation: " + latitude + "-----" + longitude)
            val addr = location.addrStr
            val country = location.country
            //省份
            val province = location.province
            //城市
            val city = location.city
            //区县
            val district = location.district
            //街道
            val street = location.street

            val adCode = location.adCode
            val cityCode11 = location.cityCode
            // Joins province, city, district, town and street with commas and appends the city
            // code with no separator; a null part becomes the text "null". For example, parts P,
            // C, D, T, S with city code 131 give "P,C,D,T,S131".
            val cityCode: String = province+","+city+","+district+","+location.town+","+street+cityCode11
            LogUtils.e("Fragenbswwwwwwwwwwwwwwt定位",cityCode+"------"+(cityCode.length>5).toString())
            // The four commas alone count four characters, so the length check mainly rejects a
            // fix where nearly every part is empty.
            if(province != null && cityCode.length>5){

                // The upload labels its coordinates "WGS84", so the GCJ-02 fix is converted first.
                val wgs84 = CoordinateUtil.gcj02towgs84(longitude, latitude)
                val upLoadMd = UpLoadMd(
                    GlobalFun.phone, "", "", cityCode, "WGS84", wgs84[0].toString(),
                    wgs84[1].toString(), ""
                )
                // A fix leads to an upload only while a scan is pending; otherwise it just updates
                // latitude and longitude.
                if(scanBeanItem!=null){
                    GlobalViewModel.setUpLoadMd(upLoadMd)
                }
            }else{
                // On failure scanBeanItem stays pending and nothing is published.
                GlobalFun.Toast("获取当前位置失败！")
            }
        }
    }
}
