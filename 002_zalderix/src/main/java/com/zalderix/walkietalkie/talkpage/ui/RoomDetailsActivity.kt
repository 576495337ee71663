/*
 * Shows one room's details from GlobalViewModel.roomItem and lets an owner, as judged by
 * viewModel.isOwner(), rename the room, change its password, toggle a voice-history switch and
 * dissolve the room. onCreate reads the room id from the intent, fills the text views, then wires
 * click handlers that each stop first when GlobalViewModel.netWortListen is false. Rename and
 * password changes open showJoinRoomDialog, pass the entered text to mainViewModel.checkPassWord
 * and, on success, write it back into the shared room and card state. Dissolving posts the room id
 * on one LiveEventBus key and waits for a reply on another, and both forever-observers set up here
 * are removed in onDestroy.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzf.easyfloat.EasyFloat
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date

class RoomDetailsActivity : BaseActivity() {
    private lateinit var voiceSwitch: SuperTextView
    private lateinit var voice_zhengdong: SuperTextView
    private lateinit var voiceHistory: LinearLayout
    private lateinit var image_roomName: ImageView
    private lateinit var image_roomPd: ImageView
    private lateinit var room_back: RelativeLayout
    private lateinit var updateRoomName: LinearLayout
    private lateinit var updatePassword: LinearLayout
    private lateinit var dissolution: AppCompatButton
    lateinit var room_details_name: TextView
    lateinit var room_details_mima: TextView
    private lateinit var room_details_manager: TextView
    private lateinit var room_details_creatime: TextView
    /**
     * Room id as text, taken from the "roomids" intent extra; it is posted unchanged to dissolve
     * the room and parsed with toLong() for the voice-history call.
     */
    lateinit var roomids:String
    /**
     * Both observers are attached with observeForever, which ignores this activity's lifecycle, so
     * they must be removed in onDestroy; they stay lateinit because onCreate may throw before
     * assigning them.
     */
    private lateinit var ldissolutionRoom1008Back: Observer<String>
    private lateinit var VoicehistorySetting: Observer<Boolean>

    val viewModel: TalkViewModel by viewModel()
    val mainViewModel: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_details)
        try {
            // getStringExtra returns null when the extra is absent, and toString() on that null
            // gives the text "null" rather than throwing.
            roomids = intent.getStringExtra("roomids").toString()
            voiceHistory = findViewById(R.id.voiceHistory)
            image_roomName = findViewById(R.id.image_roomName)
            image_roomPd = findViewById(R.id.image_roomPd)
            room_back = findViewById(R.id.room_back)
            updateRoomName = findViewById(R.id.updateRoomName)
            updatePassword = findViewById(R.id.updatePassword)
            dissolution = findViewById(R.id.dissolution)
            room_details_name = findViewById(R.id.room_details_name)
            room_details_mima = findViewById(R.id.room_details_mima)
            room_details_manager = findViewById(R.id.room_details_manager)
            room_details_creatime = findViewById(R.id.room_details_creatime)
            room_details_name.text = GlobalViewModel.roomItem.value?.name
            // Only rooms of type "1" show the stored password; every other type, or a null room,
            // shows "-".
            room_details_mima.text =
                if (GlobalViewModel.roomItem.value?.type == "1") GlobalViewModel.roomItem.value?.password else "-" //密码
            room_details_manager.text = GlobalViewModel.roomItem.value?.owner
            voiceSwitch = findViewById<SuperTextView>(R.id.voice_switch)
            voice_zhengdong = findViewById<SuperTextView>(R.id.voice_zhengdong)

            // The stored value defaults to true and is cast to Boolean, so a non-Boolean stored
            // under this key throws and ends setup through the catch below.
            val get: Any = Sputils.get("zhendong", true)
            voice_zhengdong.setSwitchIsChecked(get as Boolean)
            // Each toggle is written straight back under the same key, so the switch state carries
            // over to the next visit.
            voice_zhengdong.setSwitchCheckedChangeListener { buttonView, isChecked ->
                Sputils.put("zhendong", isChecked)
            }
            // Branch order matters: text containing ":" is shown unchanged, then any text that
            // does not parse as a Long, and only a pure number is formatted; for example
            // "86400000" becomes 1970-01-02 00:00:00 in UTC, shifted by the device's default time
            // zone.
            GlobalViewModel.roomItem.value?.createtime?.let {
                if (it.contains(":")) {
                    room_details_creatime.text = it
                } else if (it.toLongOrNull() == null) {
                    room_details_creatime.text = it
                } else {
                    // A numeric createtime without ":" is read as epoch milliseconds.
                    val date = Date(it.toLong()) // 将时间戳转换为日期对象
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") //设置日期格式
                    val formattedDate = sdf.format(date) // 格式化日期
                    room_details_creatime.text = formattedDate
                }
            }//创建时间


            // Owners see the voice-history row, and its switch starts from the stored
            // "VoicehistorySetting" value, which defaults to false.
            if (!viewModel.isOwner()) {
                image_roomName.visibility = View.GONE
                image_roomPd.visibility = View.GONE
            } else {   //为房主的情况
                voiceHistory.visibility = View.VISIBLE
                val VoicehistorySetting = Sputils.get("VoicehistorySetting", false) as Boolean
                voiceSwitch.setSwitchIsChecked(VoicehistorySetting)
                voiceSwitch.setSwitchCheckedChangeListener { _, isChecked -> //设置切换事件的监听
                    if (GlobalViewModel.netWortListen.value == false) {
                        GlobalFun.Toast("请检查网络是否正常！")
                        return@setSwitchCheckedChangeListener
                    }
                    // The flag is inverted: turning the switch on sends 0 and turning it off sends
                    // 1, together with the room id parsed from roomids.
                    viewModel.openVoiceHis(if (!isChecked) 1 else 0, roomids.toLong())
                }
            }
            click(room_back) {
                finish()
            }
            click(updateRoomName) {
                if (GlobalViewModel.netWortListen.value == false) {
                    GlobalFun.Toast("请检查网络是否正常！")
                    return@click
                }
                // Non-owners get no dialog and no message, so for them the click has no effect.
                if (viewModel.isOwner()) {
                    val roomName = room_details_name.text.toString()
                    val roomid = GlobalViewModel.roomItem.value?.id?.toLong()
                // Opens the dialog prefilled with the current name and passes 20 as its first
                // argument; the entered text comes back as name and is sent with mode 1 and the
                // room id, or 0 when the room has no id.
                showJoinRoomDialog(
                    20,
                    roomName,
                    roomName,
                    ""
                ) { name ->
                    mainViewModel.checkPassWord(
                        "",
                        roomid ?: 0L,
                        name,
                        1
                    ) { const ->
                        if (const) {
                            // On success the new name goes to the screen, into the shared roomItem
                            // in place, and into cardOneInfo, which is re-published through
                            // setCardOneInfo so its observers see it; Refresh_Room_List is then
                            // posted with an empty payload.
                            room_details_name.text = name
                            showToast("修改成功")
                            GlobalViewModel.roomItem.value?.name = name
                            val cardOneInfo = GlobalViewModel.cardOneInfo.value
                            cardOneInfo?.roomName = name
                            val cardOneInfo1 = GlobalViewModel.cardOneInfo.value
                            cardOneInfo1?.roomName = name
                            GlobalViewModel.setCardOneInfo(cardOneInfo1!!)
                            LiveEventBus
                                .get("Refresh_Room_List", String::class.java)
                                .post("")
                        } else {
                            showToast("修改失败")
                        }
                    }
                }
            }
            }//修改房间
            click(updatePassword) {
                if (GlobalViewModel.netWortListen.value == false) {
                    GlobalFun.Toast("请检查网络是否正常！")
                    return@click
                }
                if (viewModel.isOwner()) {
                    // Passwords can only be changed for type "1" rooms, the same rooms whose
                    // password is displayed above.
                    if (GlobalViewModel.roomItem.value?.type == "1") {
                        val roomName = room_details_name.text.toString()
                        val password = GlobalViewModel.roomItem.value?.password
                        val roomid = GlobalViewModel.roomItem.value?.id?.toLong()
                        // Here the first argument is 6, the field starts empty with a hint, and
                        // the entered text is passed both as the password and as the third
                        // argument, with mode 2.
                        showJoinRoomDialog(
                            6,
                            roomName,
                            "",
                            "请输入新密码"
                        ) { newpassword ->
                            mainViewModel.checkPassWord(
                                newpassword,
                                roomid ?: 0L,
                                newpassword,
                                2
                            ) {
                                // Only a true result updates the shown password and the shared
                                // roomItem; false leaves both unchanged.
                                if (it) {
                                    room_details_mima.text = newpassword
                                    GlobalViewModel.roomItem.value?.password = newpassword
                                    showToast("修改成功")
                                } else {
                                    showToast("修改失败")
                                }
                            }
                        }
                    }
                }
            }//修改密码
            dissolution.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (GlobalViewModel.netWortListen.value == false) {
                        GlobalFun.Toast("请检查网络是否正常！")
                        return
                    }
                    if (viewModel.isOwner()) {
                        // Confirming only posts the room id on "ldissolution_room_1008"; the
                        // screen stays open until a reply arrives on the _back key observed below.
                        GlobalFun.dialog("温馨提示", "您确定要解散该房间吗?", null, null, {
                            LiveEventBus
                                .get("ldissolution_room_1008", String::class.java)
                                .post(roomids)
                        }) {

                        }.show(supportFragmentManager)
                    }
                }
            })
            //监听房间解散的结果，然后退回上一级
            ldissolutionRoom1008Back = Observer<String> {
                // On that reply the leave flag is cleared, the list is told to refresh through
                // "RefreshRoomList" (a different key from the one posted after renaming), the app
                // float tagged "FAB" is dismissed and the screen closes.
                LogUtils.e("sdasfaefawqw", "进入房间1  false")
                GlobalViewModel.setLeaveTheRoom(false)
                LiveEventBus
                    .get<String>("RefreshRoomList")
                    .post("Refresh")
                EasyFloat.dismissAppFloat("FAB")
                finish()
            }
            // Lets other code push a new voice-history state onto the switch through the
            // "VoicehistorySetting" bus key.
            VoicehistorySetting = Observer<Boolean> {
                Log.e("sdgdhdfhsdfs", "VoicehistorySetting=**===" + it)
                    voiceSwitch.setSwitchIsChecked(it)
            }
            Log.e("sdfsdgsgteherw", "********222*******")
            LiveEventBus
                .get("VoicehistorySetting", Boolean::class.java)
                .observeForever(VoicehistorySetting)
            LiveEventBus
                .get("ldissolution_room_1008_back", String::class.java)
                .observeForever(ldissolutionRoom1008Back)
            // Runs after the earlier GONE branch, so non-owners end with both edit icons
            // INVISIBLE, which keeps their layout space, and with the dissolve button removed.
            if (!viewModel.isOwner()) {
                image_roomName.visibility = View.INVISIBLE
                image_roomPd.visibility = View.INVISIBLE
                dissolution.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any exception ends setup at that point and is logged, so views and listeners after it
            // stay as the layout left them.
            Log.e("RoomDetailsActivity", "setup failed", e)
        }
    }
    /**
     * lengs, roomName, msg and msgHint go unchanged to GlobalFun.dialogJoinRoom, and the string it
     * hands back is logged and then passed to callback.
     */
    internal fun showJoinRoomDialog(
        lengs: Int,
        roomName: String,
        msg: String,
        msgHint: String,
        callback: (String) -> Unit
    ) {
        GlobalFun.dialogJoinRoom(lengs, roomName, msg, msgHint) { password ->
            LogUtils.e("sdafasfafeaffaasd", password)
            callback(password)
        }.show(supportFragmentManager)
    }

    internal fun showToast(msg: String) {
        ToastUtils.showLong(msg)
    }

    /**
     * Closes the screen directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized checks cover an onCreate that threw before these observers were
        // assigned; removing them stops the bus from holding this destroyed activity.
        if (::ldissolutionRoom1008Back.isInitialized) {
            LiveEventBus
                .get("ldissolution_room_1008_back", String::class.java)
                .removeObserver(ldissolutionRoom1008Back)
        }
        if (::VoicehistorySetting.isInitialized) {
            LiveEventBus
                .get("VoicehistorySetting", Boolean::class.java)
                .removeObserver(VoicehistorySetting)
        }
    }
}
