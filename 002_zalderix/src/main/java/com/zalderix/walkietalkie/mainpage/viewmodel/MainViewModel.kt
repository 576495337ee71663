/*
 * MainViewModel runs login and room access for the main page. It calls MainPageInterface flows
 * inside viewModelScope, saves results into Sputils preferences, and reports outcomes through
 * LiveEventBus channels and GlobalViewModel. Login happens in two steps: verifyCode stores the
 * profile and menu from the verification reply, then calls loginDj, which fetches UserInfo,
 * publishes it and posts "main" on go_login. checkImei compares the stored device id with the
 * server's, then either posts restart, runs the full login again through loginRestart, or asks for
 * a fresh login. The SMS and room methods switch GlobalViewModel loading on and off around their
 * requests and return results through events or callbacks.
 */
package com.zalderix.walkietalkie.mainpage.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.App
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.walkietalkie.base.BaseViewModel
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.base.utils.JoinRoomCallback
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.bean.UserInfo
import com.zalderix.walkietalkie.mainpage.repository.MainPageInterface
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The repository is the only field. All other state lives in Sputils, App flags and
 * GlobalViewModel, so it outlives this instance and is shared with any code that reads those
 * stores.
 */
class MainViewModel(private val resource: MainPageInterface) : BaseViewModel() {

    /**
     * type is not read here; it is only passed on to loginDj.
     */
    fun verifyCode(list: List<String>, act: Activity, type: Int) {
        viewModelScope.launch {
            try {
                // The two entries go in reversed order: list[1] is the first argument and list[0]
                // the second, each with platform line separators removed. A list with fewer than
                // two entries throws, and the catch below posts the plain go_login event.
                resource.verifyCode(list[1].replace(System.getProperty("line.separator").toRegex(), ""), list[0].replace(System.getProperty("line.separator").toRegex(), "")).collectLatest {
                    LogUtils.e("fadsfasfasfdafas", "${it.jsonObject.get("code")}")
                    // fastjson's get returns the raw value and Kotlin == uses equals, so only a
                    // numeric 200 or 204 matches. A code sent as the string "200" falls to the
                    // final else branch and posts "login".
                    if (it.jsonObject.get("code") == 200) {
                        // yyb and dw are saved under "yyb" and "company" so that loginDj can later
                        // copy them onto UserInfo when the same flag is set.
                        if (App.isPOSTHOSE) {
                            val yyb = it.jsonObject.getString("yyb")
                            val company = it.jsonObject.getString("dw")
                            Sputils.put("yyb", yyb)
                            Sputils.put("company", company)
                        }
                        Utils.postDevice(act)
                        Sputils.put("isLogin", true)
                        Sputils.put("time", System.currentTimeMillis())
                        // The menu string is parsed by putCallUrl first, then saved as-is under
                        // both "finalresult" and "menu".
                        val finalresult = it.jsonObject.getString("menu")
                        putCallUrl(finalresult)
                        val targetphone = it.jsonObject.getString("phone")
                        val name = it.jsonObject.getString("name")
                        Sputils.put("name", name)
                        Sputils.put("phone", targetphone)
                        Sputils.put("requestStatus", targetphone)
                        val openid = it.jsonObject.getString("userId")
                        Sputils.put("openid", openid)
                        Sputils.put("finalresult", finalresult)
                        LogUtils.iTag("返回菜单", "onEventMainThread: 登录返回菜单" + finalresult)
                        Sputils.put("menu", finalresult)
                        // The broadcast is sent only when queue is present and non-empty.
                        // Otherwise no broadcast goes out and any "queue" value saved by an
                        // earlier login stays as it was.
                        if (!StringUtils.isEmpty(it.jsonObject.getString("queue"))) {
                            val queue = it.jsonObject.getString("queue")
                            Sputils.put("queue", queue)
                            val intent = Intent()
                            intent.action = "com.zalderix.police.LocatiopnBroadcast"
                            intent.putExtra("phone", targetphone)
                            intent.putExtra("queue", queue)
                            act.sendBroadcast(intent)
                            LogUtils.eTag("jizhan", targetphone + "-**---##--" + queue)
                        }
                        val currentTime = Date()
                        // The timestamp uses the device's default locale and time zone, for
                        // example "2024-01-05 09:30:00" shape, which is 19 characters.
                        Sputils.put("loginTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentTime))
                        // Both keys must be present. If either is missing, loginDj gets empty
                        // avatar and nickname strings, and zonename, petname and touPic keep their
                        // earlier values.
                        if (it.jsonObject.containsKey("nickname") && it.jsonObject.containsKey("touxiang")) {
                            val ptName = it.jsonObject.getString("nickname")
                            Sputils.put("zonename", ptName)
                            // zonename always gets the nickname. petname gets the real name
                            // instead only when App.isyjzs is true.
                            if (App.isyjzs) {
                                Sputils.put("petname", name)
                            } else {
                                Sputils.put("petname", ptName)
                            }
                            val touxiang = it.jsonObject.getString("touxiang")
                            // An empty avatar field is replaced by a fixed default image URL, and
                            // that URL is what both touPic and loginDj receive.
                            val headTempUrl = if (TextUtils.isEmpty(touxiang)) "https://avatar.example/static/touxiang.png" else touxiang
                            Sputils.put("touPic", headTempUrl)
                            loginDj(targetphone, it, type, headTempUrl, ptName)
                        } else {
                            loginDj(targetphone, it, type, "", "")
                        }
                    } else if (it.jsonObject.get("code") == 204) {
                        LiveEventBus.get<String>("go_login").post("login")
                        ToastUtils.showLong("未注册！")
                    } else {
                        LiveEventBus.get<String>("go_login").post("login")
                    }


                }


            } catch (e: Exception) {
                // Any failure ends here, including a short list, JSON type errors and exceptions
                // thrown by loginDj setup, and each one sends the user back to login.
                LiveEventBus.get<String>("go_login").post("login")
                e.stackTrace
            }
        }
    }

    /**
     * The menu must be a JSON object. The first element of its Tcgg array supplies callUrl, saved
     * as "newyearurl", and the kjgg object supplies url and available. Any parse error is
     * swallowed, so keys already written in this call stay and the rest are skipped.
     */
    private fun putCallUrl(menu: String) {
        try {
            if (!TextUtils.isEmpty(menu)) {
                val menuObj = JSON.parseObject(menu)
                val tcgg = menuObj.getString("Tcgg")
                if (!TextUtils.isEmpty(tcgg)) {
                    val tcggArray = JSON.parseArray(tcgg)
                    if (tcggArray != null && tcggArray.size > 0) {
                        val callUrl = JSON.parseObject(tcggArray[0].toString()).getString("callUrl")
                        Sputils.put("newyearurl", callUrl)
                    }
                }
                val openAppImgStr = menuObj.getString("kjgg")
                if (!TextUtils.isEmpty(openAppImgStr)) {
                    val openAppImg = JSON.parseObject(openAppImgStr)
                    if (openAppImg != null) {
                        // Indexing a missing key yields null, and Kotlin's toString on null gives
                        // "null". So a kjgg without url stores the text "null", not an empty
                        // value.
                        val url = openAppImg["url"].toString()
                        val available = openAppImg["available"].toString()
                        Sputils.put("openAppImg", url)
                        Sputils.put("available", available)
                        LogUtils.dTag("开机广告", "后台返回" + url + "是否显示" + available)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Asks the walkie server for a newer app; a newer one is posted on "updateApp" as its JSON.
     */
    fun checkUpdate(vcode: Int, phone: String) {
        viewModelScope.launch {
            try {
                resource.checkUpdate(vcode, phone).collectLatest {
                    // Nothing is posted for a non-200 reply or null data, so listeners hear only
                    // about an available update.
                    if (it.code == 200 && it.data != null) {
                        LiveEventBus.get<String>("updateApp").post(it.data.toString())
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    //发送信息
    fun getCode(phone: String) {
        // This outer catch only sees failures thrown while starting the coroutine. Errors inside
        // the request are handled by the inner catch and show no toast.
        try {
            viewModelScope.launch {
                try {
                    // The old SMS code is cleared before the new request, so a stale code cannot
                    // be read while this one is pending.
                    Sputils.put("smsCode", null)
                    // As in verifyCode, the two returned entries are sent in reversed order with
                    // line separators stripped.
                    val mesStr = Utils.sendSms(App.getInstance() as Context, phone, null, "1")
                    resource.sendMSG(mesStr[1].replace(System.getProperty("line.separator").toRegex(), ""), mesStr[0].replace(System.getProperty("line.separator").toRegex(), "")).onStart {
                        GlobalViewModel.setLoading(true)
                    }.collectLatest {
                        // Loading is cleared on the first emission. As in getCodePAYI, the catch
                        // below clears it too. The code sent is what RegistFragment checks.
                        GlobalViewModel.setLoading(false)
                        App.tempCode = it.jsonObject.getString("SMSCode")
                    }
                } catch (e: Exception) {
                    GlobalViewModel.setLoading(false)
                    e.stackTrace
                }
            }
        } catch (e: Exception) {
            e.stackTrace
            GlobalFun.Toast("请稍后再试！" + e.message)
        }
    }

    /**
     * Same flow as getCode, but it builds the request with sendSmsPay, which also takes type. The
     * reply content is ignored and only the loading flag is toggled.
     */
    fun getCodePAYI(phone: String, type: Int) {
        try {
            viewModelScope.launch {
                try {
                    Sputils.put("smsCode", null)
                    val mesStr = Utils.sendSmsPay(App.getInstance() as Context, phone, null, "1", type)
                    resource.sendMSG(mesStr[1].replace(System.getProperty("line.separator").toRegex(), ""), mesStr[0].replace(System.getProperty("line.separator").toRegex(), "")).onStart {
                        GlobalViewModel.setLoading(true)
                    }.collectLatest {
                        GlobalViewModel.setLoading(false)
                    }
                } catch (e: Exception) {
                    GlobalViewModel.setLoading(false)
                    e.stackTrace
                }
            }
        } catch (e: Exception) {
            e.stackTrace
            GlobalFun.Toast("请稍后再试！" + e.message)
        }
    }

    /**
     * 登录接口
     */
    fun loginDj(phone: String, codeBackBean: CodeBackBean?, type: Int, touxiang: String, ptName: String) {
        Log.e("333333aweqaMainAcddtivity", touxiang)
        viewModelScope.launch {
            try {
                resource.loginAndCreate(phone, touxiang).collectLatest {
                    if (it.code == 200) {
                        App.islogindj = true
                        // data is turned into a string and parsed by Gson into UserInfo; a parse
                        // error lands in the catch below.
                        val userInfo = GsonUtils.fromJson<UserInfo>("${it.data}", UserInfo::class.java)
                        // This reads back the values verifyCode saved under the same flag, so it
                        // depends on verifyCode having run first in this login.
                        if (App.isPOSTHOSE) {
                            val yyb = Sputils.get("yyb", "")
                            val company = Sputils.get("company", "")
                            userInfo.yyb = yyb
                            userInfo.company = company
                        }
                        GlobalViewModel.setUserInfo(userInfo)
                        if (codeBackBean != null) {
                            val jsonObject = codeBackBean.jsonObject
                            // The raw verification reply is handed to "jsonObject" listeners only
                            // after GlobalViewModel holds the new UserInfo.
                            LiveEventBus.get<JSONObject>("jsonObject").post(jsonObject)
                        }
                    } else {
                        App.islogindj = false
                    }
                    // "main" is posted whatever the code, so the main page opens even when
                    // App.islogindj is false. The catch below does the same.
                    LiveEventBus.get<String>("go_login").post("main")
                }
            } catch (e: Exception) {
                LogUtils.e("ssssdaefafeagfa", "000000" + e.message)
                LiveEventBus.get<String>("go_login").post("main")
                e.stackTrace
            }
        }
    }


    //校验imei是否一致
    fun checkImei(a: String, b: String, activity: Activity) {
        viewModelScope.launch {
            try {
                resource.checkImei(a, b).collectLatest {
                    try {
                        LogUtils.e("faaseafafaefa", it.code)
                        // Here the code is compared as the string "200", unlike the numeric checks
                        // in the other methods.
                        if (it.code == "200") {
                            val deviceId = Sputils.get("deviceId", "")
                            // The server returns a device id in message. A mismatch with the saved
                            // "deviceId", including when nothing was saved and the default is "",
                            // posts restart.
                            if (deviceId as String != it.message) {
                                LiveEventBus.get<String>("restart").post("")
                            } else {
                                val isLogin = Sputils.get("isLogin", false)
                                if (isLogin as Boolean) {
                                    // A matching device with an active login re-runs the whole
                                    // verifyCode chain, with a list built by Utils.dataencode for
                                    // GlobalFun.phone and type 1.
                                    val list: List<String> = Utils.dataencode(activity, GlobalFun.phone, "", "confirm")
                                    loginRestart(list, activity, 1)
                                } else {
                                    LiveEventBus.get<String>("gotoLogIn").post("")
                                }
                            }
                        } else {
                            LiveEventBus.get<String>("gotoLogIn").post("")
                        }
                    } catch (e: Exception) {
                        LiveEventBus.get<String>("gotoLogIn").post("")
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("faaseafafaefa", e.stackTrace.toString())
                LiveEventBus.get<String>("gotoLogIn").post("")
            }
        }
    }

    fun loginRestart(list: List<String>, act: Activity, type: Int) {
        verifyCode(list, act, type)
    }

    /**
     * Returns the flow without collecting it; the caller decides when and where to collect.
     */
    suspend fun checkPassWords(pd: String, roomid: Long, tempName: String, type: Int): Flow<BaseResponse> {
        return resource.checkPassWord(pd, roomid, tempName, type)
    }

    fun checkPassWord(pd: String, roomid: Long, tempName: String, type: Int, resultCallback: (Boolean) -> Unit) {
        serverAwait {
            resource.checkPassWord(pd, roomid, tempName, type).collectLatest {
                // The callback may fire once per emission and receives true only for code 200.
                resultCallback.invoke(it.code == 200)
            }
        }
    }


    /**
     * A null item.id throws before onStart runs, and the catch then just clears loading.
     */
    fun joinRoom(item: RoomItem, callback: JoinRoomCallback) {
        viewModelScope.launch {
            try {
                resource.checkUser(
                    GlobalFun.phone,
                    item.id!!.toLong()
                ).onStart {
                    GlobalViewModel.setLoading(true)
                }.collectLatest {
                    if (it.code == 200) {
                        // A non-String data value throws ClassCastException, which lands in the
                        // catch. Only the exact string "no" denies entry; any other string admits
                        // the user.
                        val canInto = it.data as String
                        if (canInto == "no") {
                            ToastUtils.showLong("您无权进入此房间！请联系管理员")
                        } else {
                            // When App.canpush is true, entry is handled by "join_room" listeners
                            // and the callback is never called.
                            if (App.canpush) {
                                LiveEventBus.get<RoomItem>("join_room").post(item)
                            } else {
                                callback.onSuccess()
                                LogUtils.e("sdasfaefawqw", "进入房间room111111111111111111")
                            }
                        }
                    } else {
                        ToastUtils.showLong("${it.message}")
                    }
                    // Loading is cleared after every reply, whatever the branch.
                    GlobalViewModel.setLoading(false)
                }
            } catch (e: Exception) {
                GlobalViewModel.setLoading(false)
                e.printStackTrace()
            }
        }
    }

    fun searchText(text: String, State: String) {
        viewModelScope.launch {
            try {
                resource.searchText(text, State).collectLatest {
                    // The lists listen on "roomItem" for search results.
                    if (it.code == 200 && it.data != null) {
                        // data is turned into a string and parsed as a RoomItem list using
                        // GsonUtils.getListType. Parse errors are dropped silently, so no event is
                        // posted.
                        LiveEventBus.get<List<RoomItem>>("roomItem").post(GsonUtils.fromJson<List<RoomItem>>(it.data.toString(), GsonUtils.getListType(RoomItem::class.java)))
                    }
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * cachedIn keeps loaded pages for as long as the ViewModel lives, so new collectors reuse
     * them. Each call builds a separate cached flow.
     */
    suspend fun finAdllByFlow(index: Int): Flow<PagingData<RoomItem>> = resource.finAdllByFlow(index).cachedIn(viewModelScope)

    //解散当前用户创建的所有频道
    suspend fun jsAndDestoryAllRoom(): Flow<BaseResponse> {
        // Uses the current GlobalFun.phone at call time; the returned flow does nothing until the
        // caller collects it.
        return resource.jsAndDestoryAllRoom(GlobalFun.phone)
    }


}
