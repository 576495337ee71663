/*
 * Shows the result of the latest box task for one device and lets the user leave, close the box or
 * start an archive entry. On creation the device number comes from the "code" extra, and
 * gethistorylist asynchronously fetches that device's task list for the logged-in phone. The first
 * task returned is stored in boxlastwork, and setpage shows either the success or the failure
 * layout. A network error, a non-200 code, empty data or a parse error shows a toast and returns
 * to BoxHelperHomePage. Closing the box, whether from the dialog or on destroy, is announced only
 * by posting a CLOSEBOX EventBus event.
 */
package com.zalderix.police.mine.boxhelper

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Activity.ArchiveAddActivity
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.walkietalkie.base.global.GlobalFun

import kotlinx.android.synthetic.main.box_result_pages.*

import zhangphil.iosdialog.widget.AlertDialog

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoxHelperResultPage : BaseActivity() {
    /**
     * Comes from the "code" extra; if that extra is absent, the nullable result's toString() gives
     * the text "null", and that text is sent as devNo.
     */
    lateinit var devicenum : String
    /**
     * Assigned only in the non-empty success branch of gethistorylist, immediately before setpage,
     * which is its only reader here; reading it before that assignment throws.
     */
    lateinit var boxlastwork : BoxHistoryBean
    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        devicenum =intent.getStringExtra("code").toString()
        // The page content is filled in only later, when the asynchronous response arrives and
        // setpage runs.
        gethistorylist()
    }

    override fun onRestart() {
        super.onRestart()
    }
    override fun initDatas() {
        // Logs the "deviceid" extra, a different key from the "code" extra that supplies
        // devicenum.
        LogUtils.e("BoxHelperinputworkPage",intent.getStringExtra("deviceid")?.toString())
    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this, false)

    }
    override fun initLayout(): Int {
        return R.layout.box_result_pages;
    }
    override fun initListener() {
        // The title bar's back arrow, exit, finish and retry all do the same thing: they open
        // BoxHelperHomePage and finish this page.
        titlebar.setLeftClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                startActivity(intent)
                finish()
            }
        })
        exit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                startActivity(intent)
                finish()
            }
        })

        finish.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                startActivity(intent)
                finish()
            }
        })

        retry.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                startActivity(intent)
                finish()
            }
        })
        closefinish.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Asks for confirmation before closing the box; only the positive button acts.
                var iosx = AlertDialog(this@BoxHelperResultPage).builder()
                iosx .setTitle("警告")
                    .setMsg("确定关闭盒子？请确认手机已取出再操作！")
                    .setPositiveButton("确定关闭", object : View.OnClickListener{
                        override fun onClick(view: View?) {
                            // The box is closed only by posting this event, so some EventBus
                            // subscriber outside this class must handle CLOSEBOX.
                            var eventBusModel = EventBusModel(EventBusConfig.CLOSEBOX, "盒子关机")
                            EventBus.getDefault().post(eventBusModel)
                            var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                            startActivity(intent)
                            finish()
                        }
                    })
                    .setNegativeButton("取消", object : View.OnClickListener{
                        override fun onClick(p0: View?) {

                        }
                    })
                    .show()
            }

        })
        // This button behaves exactly like closefinish, so both can be reached from whichever
        // layout setpage shows.
        closefinish1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                var iosx = AlertDialog(this@BoxHelperResultPage).builder()
                iosx .setTitle("警告")
                    .setMsg("确定关闭盒子？请确认手机已取出再操作！")
                    .setPositiveButton("确定关闭", object : View.OnClickListener{
                        override fun onClick(view: View?) {
                            var eventBusModel = EventBusModel(EventBusConfig.CLOSEBOX, "盒子关机")
                            EventBus.getDefault().post(eventBusModel)
                            var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                            startActivity(intent)
                            finish()
                        }
                    })
                    .setNegativeButton("取消", object : View.OnClickListener{
                        override fun onClick(p0: View?) {

                        }
                    })
                    .show()
            }

        })
        createfiles.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                var intent = Intent(this@BoxHelperResultPage,ArchiveAddActivity::class.java);
                // successphone is filled only by the success branch of setpage, so the phone
                // passed on is the task's phone only when the success layout was chosen.
                intent.putExtra("phone",successphone.text)
                startActivity(intent)
                finish()
            }
        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        eventBusModel.type
    }


    /**
     * Unlike the on-screen buttons, Back leaves without opening BoxHelperHomePage.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, including right after the close dialog has already posted
        // CLOSEBOX, so confirming a close emits two CLOSEBOX events with different message texts.
        var eventBusModel = EventBusModel(EventBusConfig.CLOSEBOX, "盒子关机1")
        EventBus.getDefault().post(eventBusModel)
    }

    /**
     * Requests the first 100 tasks for this user and device and routes the outcome either to
     * setpage or back to BoxHelperHomePage.
     */
    fun gethistorylist(){
        LogUtils.e("gethistorylistgethistorylist")
        var okHttpClient = OkHttpClient()
        // The query carries page 1, rows 100, the global phone and devicenum, and the path is
        // box/listTask.
        var url = HttpUrl.Builder()
            .scheme("https")
            .host("api.example")
            .port(19501)
            .addPathSegments("box/listTask")
            .addQueryParameter("page", "1")
            .addQueryParameter("rows", "100")
            .addQueryParameter("userPhone", GlobalFun.phone.toString())
            .addQueryParameter("devNo", devicenum)
            .build();
        // The token is read from Sputils under "singletoken" with an empty default, and it is cast
        // to String before being sent as the "token" header.
        var request : Request  =  Request.Builder() .addHeader("token", Sputils.get("singletoken","")as String) .url(url).get().build();
        //创建一个Call对象,参数就是Request请求对象
        var call =  okHttpClient.newCall(request);
        //请求加入调度
        call.enqueue(object : Callback {
            // OkHttp calls its callbacks on a background thread, so the navigation below is posted
            // to the UI thread.
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("gethistorylist", "获取失败")
                GlobalFun.Toast("获取结果失败，请稍后再试")
                runOnUiThread(object : Runnable{
                    override fun run() {
                        var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                        startActivity(intent)
                        finish()
                    }
                })
            }
            override fun onResponse(call: Call, response: Response) {
                LogUtils.e("gethistorylist", "上传成功")
                try {
                    var body = response.body;
                    // The body is parsed once here only to validate it and re-serialize it;
                    // invalid JSON or a null body throws into the catch below.
                    var jsondata = JSON.parseObject(body!!.string()).toString();
                    LogUtils.e("任务记录",jsondata)
                    if (!TextUtils.isEmpty(jsondata)){
                        // The JSON is parsed a second time inside this Runnable because views may
                        // be touched only on the main thread.
                        runOnUiThread(object : Runnable{
                            override fun run() {
                                var jo = JSON.parseObject(jsondata);
                                var code = jo.getInteger("code")
                                jo.getString("msg")
                                // Only an integer code of exactly 200 counts as success; a missing
                                // code gives null and takes the failure branch.
                                if (code!=null&&code==200){
                                    var data = jo.getString("data");
                                    LogUtils.iTag("任务记录", data);
                                    // A null, empty-string or literal "[]" data field is treated
                                    // as no tasks and sends the user home.
                                    if (data!=null&&data!="[]"&&data!=""){
                                        var list : List<BoxHistoryBean> =   JSON.parseArray(data,BoxHistoryBean::class.java);
                                        if (list!=null&&list.size>0){
                                            // The first element of the returned array is the one
                                            // shown; no sorting is done here, so the server's
                                            // order decides which task counts as latest.
                                            boxlastwork = list.get(0)
                                            setpage()
                                        }else {
                                            GlobalFun.Toast("获取结果失败，请稍后再试")
                                            var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                                            startActivity(intent)
                                            finish()
                                        }


                                    }else {
                                        GlobalFun.Toast("获取结果失败，请稍后再试")
                                        var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                                        startActivity(intent)
                                        finish()
                                    }
                                }else{
                                    GlobalFun.Toast("获取结果失败，请稍后再试")
                                    var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                                    startActivity(intent)
                                    finish()
                                }

                            }
                        })
                    }
                    LogUtils.iTag("任务记录",jsondata)
                }catch (e : Exception){
                    // Only exceptions raised on the callback thread land here; the parsing inside
                    // the posted Runnable runs later on the main thread, outside this try.
                    GlobalFun.Toast("获取结果失败，请稍后再试")
                    runOnUiThread(object : Runnable{
                        override fun run() {
                            var intent = Intent(this@BoxHelperResultPage,BoxHelperHomePage::class.java);
                            startActivity(intent)
                            finish()
                        }
                    })
                }


            }
        });
    }

    fun setpage(){
        // Either flag alone is enough for success: with peizhiState "0" and hongniState "1", the
        // success layout is shown. Writing the literal on the left keeps a null field from
        // throwing and makes it count as not "1".
        if ("1"==(boxlastwork.peizhiState) || "1" == (boxlastwork.hongniState)){
            successlayout.visibility = View.VISIBLE
            faillayout.visibility = View.GONE
            // The same phone value is written to successphone or failphone, depending on which
            // layout is visible.
            successphone.text = boxlastwork.phone
        }else{
            successlayout.visibility = View.GONE
            faillayout.visibility = View.VISIBLE
            failphone.text = boxlastwork.phone
        }

    }


}
