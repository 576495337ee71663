/*
 * Shows the rooms the user created or joined and routes every way of entering a room into one join
 * flow. The list arrives from several sources. talkViewModel.roomItemList is filled by
 * getMyRoomAndJoined on refresh. LiveEventBus topics replace the list or patch its counts. The
 * search box either queries mainViewModel or restores talkViewModel.templist. Room taps and the
 * personal-room entry share one gate: while GlobalViewModel.leaveTheRoom is true, only the room
 * whose id equals GlobalViewModel.currentRoomid can be reopened; otherwise a type "1" room asks
 * for a password unless already joined, and joinRoom sends the request.
 */
package com.zalderix.walkietalkie.mainpage.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.View.MyTitleBar
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.HandlerAction
import com.zalderix.walkietalkie.base.utils.JoinRoomCallback
import com.zalderix.walkietalkie.base.widget.ClearEditText
import com.zalderix.walkietalkie.mainpage.AllRoomActivity
import com.zalderix.walkietalkie.mainpage.adapter.TalkRecyclerViewAdapter
import com.zalderix.walkietalkie.mainpage.bean.HomeCardInfo
import com.zalderix.walkietalkie.mainpage.bean.RoomCount
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.zalderix.walkietalkie.talkpage.ui.CreateRoomActivity
import com.zalderix.walkietalkie.talkpage.ui.PushRoomActivity
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity
import com.zalderix.walkietalkie.talkpage.ui.RoomActivity
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

//加入的房间列表
class RoomListFragment : BaseFragment() {
    /**
     * Views of the home card at the top of the page; their text and image come from
     * GlobalViewModel.homeCardInfo in onCreateView.
     */
    private lateinit var  cardView1ImgState:ImageView
    private lateinit var  homePageSpeacker:TextView
    private lateinit var  homePageRoomName:TextView
    private lateinit var  blurView:ConstraintLayout
    /**
     * Supplies the room list, the templist restored when search text is cleared, home-card
     * defaults, personal-room creation and room deletion.
     */
    private val talkViewModel by viewModel<TalkViewModel>()
    /**
     * Used for search, room password checks and the join request itself.
     */
    private val mainViewModel by viewModel<MainViewModel>()
    private lateinit var title:MyTitleBar
    /**
     * Becomes true once the permission explanation has been shown. Later calls to
     * askpushpermission on this instance only show a toast instead of explaining again.
     */
    private var ispushpermission=false
    private lateinit var refreshLayout:SwipeRefreshLayout
    /**
     * Starts empty. The observers below replace its contents through setData, and the long-press
     * handler removes single items.
     */
    val mAdapter = TalkRecyclerViewAdapter(ArrayList())
    private lateinit var rvList: RecyclerView //房间列表

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val mView: View = LayoutInflater.from(container?.context)
            .inflate(R.layout.fragment_join_room,container,false)
        blurView=mView.findViewById(R.id.blur_view)
        homePageRoomName = mView.findViewById(R.id.home_page_room_name);
        homePageSpeacker = mView.findViewById(R.id.home_page_speacker);
        cardView1ImgState = mView.findViewById(R.id.card_view1_img_state);
        title = mView.findViewById<MyTitleBar>(R.id.title)
        title.disableLeftView()
        rvList = mView.findViewById(R.id.rv_list)
        // initAdapter must run before initRefreshLayout. refreshLayout is assigned inside
        // initAdapter, so the reverse order would read an uninitialized lateinit.
        initAdapter(mView)
        initRefreshLayout()
        // Mirrors the global loading flag onto the wait dialog. Any value other than true,
        // including null, dismisses it.
        observeKt(GlobalViewModel.loading) {
            if(it==true) {
                waitDialog?.show()
            }else{
                waitDialog?.dismiss()
            }
        }

        // Any post on this topic, whatever its payload, reloads the list through refresh. It is
        // observed with the fragment itself as owner, not the view lifecycle.
        LiveEventBus.get<Any>("RefreshRoomList").observe(this) {
            refresh()
        }

        // A room picked in search is stored as current and in GlobalViewModel before joinRoom.
        // This path skips the leaveTheRoom and password checks used by the tap handlers.
        LiveEventBus.get<RoomItem>("search_join_room").observe(viewLifecycleOwner) {
            currentRoomItem = it
            GlobalViewModel.setRoomItem(it)
            joinRoom(it)
        }


        // Patches member counts in place. For example, an item with id "5" showing roomnum "1"
        // becomes "3" when t holds a RoomCount for room "5" with oCount 3. Items with no matching
        // RoomCount keep their old roomnum. The copied list holds the same item objects that
        // allData returned.
        LiveEventBus.get<List<RoomCount>>("updata_RoomCount").observe(this) {t ->
            val rooms=mAdapter.allData.toMutableList()
            for( item in rooms){
                item.roomnum=t.stream().filter { it.roomId == item.id }.findFirst().map { it.oCount.toString() }.orElse(item.roomnum)
            }
            // With no rooms there is nothing to patch, so the adapter is left as it is.
            if(rooms.isNotEmpty()){
                mAdapter.setData(rooms)
            }
        }

        // Replaces the whole list. An empty payload is ignored, so it never clears the list.
        LiveEventBus.get<List<RoomItem>>("roomItem").observe(this) {
            if(it.isNotEmpty()){
                mAdapter.setData(it.toMutableList())
            }
        }

        // A scanned QR payload is parsed as a room and joined. Payloads containing "eqUrl" are
        // ignored by this observer.
        LiveEventBus.get<String>("scanResult").observe(viewLifecycleOwner, object: Observer<String> {
            override fun onChanged(t: String) {
                try{
                    if (!t.contains("eqUrl")) {
                        // Scanning is refused while leaveTheRoom is true. The return leaves
                        // onChanged before any parsing.
                        if(GlobalViewModel.leaveTheRoom.value == true){
                            GlobalFun.Toast("请先退出当前房间再试")
                            return
                        }
                        // Every "?" character is removed before the text is parsed as JSON. A
                        // missing key or a wrong value type throws, and the catch below turns that
                        // into the same "check the QR code" toast as a type mismatch.
                        val str=t.replace("?","")
                        LogUtils.d("qrdata",str)
                        val response = JSONObject(str)

                        // Arguments are passed by position in RoomItem's constructor order. The
                        // ninth is null and the eleventh is an empty string, while rNum fills the
                        // tenth.
                        val item= RoomItem(

                            response.getString("roomId"),
                            response.getString("roomName"),
                            response.getString("creatTi"),
                            response.getString("type"),
                            response.getString("owner"),
                            response.getString("pa"),
                            response.getString("ownerid"),
                            response.getString("roomothid"),
                            null,
                            response.getString("rNum"),
                            "",
                            response.getInt("role"),
                            response.getInt("voicehis"),
                            response.getInt("roomtype"),
                        )
                        // The code's roomtype must equal the user type reported by
                        // App.appDetailInfo; any other value rejects the scan without joining. On
                        // a match, currentRoomItem is set and joinRoom stores the item globally
                        // only if the join succeeds.
                        if(App.appDetailInfo.getDJusertype()==item.roomtype){
                            currentRoomItem=item
                            val roomId= item.id
                            joinRoom(item)
                        }else{
                            ToastUtils.showLong("请检查二维码是否正确！")
                        }
                    }
                }catch(e:Exception){
                    // When the exception has no message, toString yields the text "null" for the
                    // log.
                    LogUtils.e("qrdata",e.message.toString())
                    ToastUtils.showLong("请检查二维码是否正确！")
                }


            }
        })

        //推送页面入口
        if(App.canpush){
            mView.findViewById<LinearLayout>(R.id.onlypush).visibility=View.GONE
        }else{
            mView.findViewById<LinearLayout>(R.id.onlypush).visibility=View.GONE

        }

        // Entry to the user's own room. It does nothing until askpushpermission reports all three
        // permissions granted. The room is then read as JSON from the MyRoomInfo preference.
        mView.findViewById<LinearLayout>(R.id.onlypush).click {
            if(!askpushpermission()){
                return@click
            }
            val roomcontext=Sputils.get("MyRoomInfo","")
            if(roomcontext!=null&&""!=roomcontext){
                // fastjson yields a plain map. A missing key gives null, and toString turns that
                // into the text "null" for the string fields. The Int casts for role, voicehis and
                // roomtype throw on a missing or non-integer value.
                val dt = JSON.parseObject(roomcontext, Map::class.java) as MutableMap<String, Any>
                val item = RoomItem(
                    dt["id"].toString(),
                    dt["name"].toString(),
                    dt["createtime"].toString(),
                    dt["type"].toString(),
                    dt["owner"].toString(),
                    dt["password"].toString(),
                    dt["ownerid"].toString(),
                    dt["anothername"].toString(),
                    null,
                    "",
                    "",
                    dt["role"] as Int,
                    dt["voicehis"] as Int,
                    dt["roomtype"] as Int)
                LogUtils.e("myroominfo",dt["name"].toString())
                val roomId=item.id
                // While already in a room, only that same room can be reopened. REORDER_TO_FRONT
                // brings a running PushRoomActivity forward instead of stacking a new one.
                if(GlobalViewModel.leaveTheRoom.value==true){
                    if(roomId.equals(GlobalViewModel.currentRoomid)){
                        GlobalViewModel.setRoomItem(item)
                        val inpush = Intent(activity, PushRoomActivity::class.java)
                        inpush.putExtra("roomids",roomId)
                        inpush.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        startActivity(inpush)
                    }else{
                        ToastUtils.showLong("请先退出其他房间后再进行操作")
                    }
                }else{
                    currentRoomItem=item
                    currentRoomItem?.let { item ->
                        item.id?.let { id ->
                            if (item.type.equals("1")) {
                                if (GlobalFun.myjoinRoomId.contains(id.toString())) {
                                    joinRoom(item)
                                }else{
                                    val passwordDialog = GlobalFun.dialogJoinRoom(6, item.name!!, "","请输入房间密码",
                                        onJoinRoomCallback = {pd ->
                                            mainViewModel.checkPassWord(pd,id.toLong(), "", 0) {
                                                if (it) {
                                                    GlobalViewModel.setRoomItem(item)
                                                    joinRoom(item)
                                                } else {
                                                    ToastUtils.showLong("密码错误！")
                                                    GlobalViewModel.setLoading(false)
                                                }
                                            }
                                        }
                                    );
                                    passwordDialog.show(activity?.supportFragmentManager)
                                }
                            } else {
                                joinRoom(item)
                            }
                        }
                    }

                }

            }else{
                // When no personal room info is stored, the user sees a toast and talkViewModel is
                // asked to create the room.
                GlobalFun.Toast("模块初始化异常，请稍后再试。")
                talkViewModel.createmyRoom()

            }

        }
        mView.findViewById<ImageButton>(R.id.card_view2).click {
            startActivity(Intent(activity, CreateRoomActivity::class.java))
        }
        mView.findViewById<ImageButton>(R.id.card_view3).click {
            startActivity(Intent(activity, AllRoomActivity::class.java).also{
                it.putExtra("type","0")
            })
        }
        // Non-empty text starts a search scoped with "my", and the result is not read in this
        // listener. Clearing the text restores talkViewModel.templist, but only when it exists and
        // is non-empty.
        mView.findViewById<ClearEditText>(R.id.search_text).addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if(s.toString().length>0){
                        mainViewModel.searchText(s.toString(),"my")
                    }else{
                        val dates = talkViewModel.templist
                        if (dates != null) {
                            if(dates.isNotEmpty()) {
                                mAdapter.setData(dates as MutableList<RoomItem>)
                            }
                        }
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

        // Main list source. Each emission stops the refresh spinner and, when non-null, replaces
        // the adapter data.
        observeKt(talkViewModel.roomItemList) {
            refreshLayout.isRefreshing = false
            if (it != null) {
                mAdapter.setData(it)
            }
        }
        // Home-card defaults are set before homeCardInfo is observed. onResume sets them again
        // each time the screen returns.
        talkViewModel.setHomeCardDefault()
        GlobalViewModel.homeCardInfo.observe(viewLifecycleOwner, object: Observer<HomeCardInfo>{
            override fun onChanged(t: HomeCardInfo) {
                LogUtils.e("sdasfaefawqw","homeCardInfo.observeForever "+t.roomName+","+t.speackState)
                if(t!=null){
                    homePageRoomName.text = t.roomName
                    homePageSpeacker.text = t.speackState
                    // A null imgSrc falls back to the home_card1_xm image.
                    cardView1ImgState.setImageResource(t.imgSrc?:R.mipmap.home_card1_xm);
                }

            }

        })
        return mView
    }

    /**
     * The swipe spinner is drawn in RGB (47, 223, 189), and a pull calls refresh.
     */
    private fun initRefreshLayout() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Sets up a vertical list without item animations, assigns refreshLayout, and wires long-press
     * deletion and tap-to-enter on the adapter.
     */
    private fun initAdapter(view:View) {
        // Set the LayoutManager
        rvList.layoutManager = LinearLayoutManager(context)
        // Set the adapter

        rvList.itemAnimator=null
        rvList.setAdapter(mAdapter)
         refreshLayout=view.findViewById(R.id.refresh_layout)

        // A long press asks for confirmation first. Confirming runs deleteMyRoomAndJoined in
        // lifecycleScope, so the work stops when the fragment's lifecycle ends. Only a code of 200
        // removes the item locally and redraws the whole list; any other code shows a failure
        // toast.
        mAdapter.setOnLongItemClickListener(object : TalkRecyclerViewAdapter.OnItemLongClickListener {
            override fun onItemLongClick(item: RoomItem, position: Int) {
                    GlobalFun.dialog(
                        "温馨提示",
                        "您确定要移除房间并清楚相关信息吗?",
                        null, "确定",
                        {
                            item.id?.let {
                                lifecycleScope.launch {
                                    // collectLatest drops handling of an earlier emission if a
                                    // newer one arrives. Each emitted result is judged only by its
                                    // code.
                                    talkViewModel.deleteMyRoomAndJoined(it.toInt()).collectLatest {
                                        if(it.code==200){
                                            mAdapter.removeData(item)
                                            mAdapter.notifyDataSetChanged()
                                        }else{
                                            GlobalFun.Toast("删除失败，请稍后再试！")
                                        }
                                    }
                                }
                            }
                        },
                        {}
                    ).show(requireActivity().supportFragmentManager)

            }
             })
        // A tap uses the same gate as the personal-room entry. When reopening the current room, it
        // opens PushTalkRoomActivity if App.canpush is true and RoomActivity otherwise, both
        // reordered to the front.
        mAdapter.setOnItemClickListener( object : TalkRecyclerViewAdapter.OnItemClickListener{
            override fun onItemClick(item: RoomItem, position: Int) {
                val roomId=item.id
                if(GlobalViewModel.leaveTheRoom.value==true){
                    if(roomId.equals(GlobalViewModel.currentRoomid)){
                        GlobalViewModel.setRoomItem(item)
                        if(App.canpush){
                            LogUtils.e("sdasfaefawqw","进入房间pushtalk111111111111111111")
                            var inpush = Intent(activity, PushTalkRoomActivity::class.java)
                            inpush.putExtra("roomids",roomId)
                            inpush.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            startActivity(inpush)
                        }else{
                            LogUtils.e("sdasfaefawqw","进入房间room111111111111111111")
                            var intent = Intent(activity, RoomActivity::class.java)
                            intent.putExtra("roomids",roomId)
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            startActivity(intent)
                        }
                    }else{
                        ToastUtils.showLong("请先退出其他房间后再进行操作")
                    }
                }else{
                    // The room is read again from the adapter at this position instead of using
                    // the item argument.
                    currentRoomItem=mAdapter.getItem(position)
                    currentRoomItem?.let { item ->
                        item.id?.let { id ->
                            if (item.type.equals("1")) {
                                if (GlobalFun.myjoinRoomId.contains(id.toString())) {
                                    joinRoom(item)
                                }else{
                                    val passwordDialog = GlobalFun.dialogJoinRoom(6, item.name!!, "","请输入房间密码",
                                        onJoinRoomCallback = {pd ->
                                            mainViewModel.checkPassWord(pd,id.toLong(), "", 0) {
                                                if (it) {
                                                    GlobalViewModel.setRoomItem(item)
                                                    joinRoom(item)
                                                } else {
                                                    ToastUtils.showLong("密码错误！")
                                                    GlobalViewModel.setLoading(false)
                                                }
                                            }
                                        }
                                    );
                                    passwordDialog.show(activity?.supportFragmentManager)
                                }
                            } else {
                                joinRoom(item)
                            }
                        }
                    }

                }
            }
        })
        // This layout is shown by the adapter whenever its list is empty. It is set only while the
        // fragment has a context.
        context?.let { mAdapter.setEmptyViewLayout(R.layout.pointsmall_empty2) }
    }

    /**
     * Every return to this screen resets the home card and reloads the room list.
     */
    override fun onResume() {
        super.onResume()

        LogUtils.e("sdasfaefawqw","onResume")
        talkViewModel.setHomeCardDefault()
        refresh()
        HandlerAction.HANDLER.postDelayed(Runnable {
        },1000)
    }

    /**
     * The spinner is stopped at once instead of waiting for data. The roomItemList observer also
     * stops it when the list arrives.
     */
    private fun refresh(){
        refreshLayout.isRefreshing = false
        LogUtils.e("sdasfaefawqw","房间RefreshRoomList")

        talkViewModel.getMyRoomAndJoined()
    }




    /**
     * Returns true only when camera and both storage permissions are already granted; otherwise it
     * returns false at once. On the first refusal it shows an explanation and then requests the
     * three permissions. Their results are only logged, so the user must tap the entry again after
     * granting.
     */
    private fun askpushpermission():Boolean {
        val rxPermission = RxPermissions(requireActivity())
        val storage1: Boolean = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val storage2: Boolean = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        val carmer: Boolean = rxPermission.isGranted(Manifest.permission.CAMERA)
        if (!storage1 || !storage2 || !carmer ) {
            if (!ispushpermission) {
                ispushpermission = true
                GlobalFun.description(requireActivity(), R.raw.storage, null,
                    "为了让您能够使用本功能，我们的应用需要访问您的相机,麦克和存储空间！",{
                        rxPermission.requestEach(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE

                        ).subscribe { p ->
                            if (p.granted) {

                                LogUtils.e("modulePermission1",p.name)

                            } else if (p.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again

                                LogUtils.e("modulePermission2",p.name)
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                                LogUtils.e("modulePermission3",p.name)
                            }
                        }

                    },null)
            }else{
                GlobalFun.Toast("请允许相机，mic及存储权限，以便程序运行")
            }
            return false
        }else{return true}

    }

    /**
     * Every entry path in this fragment ends here. On success the room is stored in
     * GlobalViewModel, and RoomActivity starts with its id under "roomids" and
     * FLAG_ACTIVITY_NEW_TASK.
     */
    fun joinRoom(roomitem: RoomItem) {
       mainViewModel.joinRoom(roomitem, object :JoinRoomCallback{
           override fun onSuccess() {
               GlobalViewModel.setRoomItem(roomitem)
               val intent = Intent(requireActivity(), RoomActivity::class.java)
               intent.putExtra("roomids",roomitem.id)
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
               startActivity(intent)

           }

           override fun onFailure(message: String) {
               TODO("Not yet implemented")
           }

       })
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by all instances of this fragment and survives
         * recreation. The scan, search, tap and personal-room paths set it before joining.
         */
        var currentRoomItem: RoomItem?=null
    }

}
