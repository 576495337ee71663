/*
 * Shows the members of one room in a swipe-to-refresh list and keeps that list in step with
 * event-bus messages. Data loaded from TalkViewModel is parsed, ordered by paixu and given both to
 * PlistAdapter and to GlobalViewModel.setplistBeans. Incoming events change a row's mute state
 * (jystate) or presence (status), remove a row, re-sort the list or force a full reload. For
 * managers, taps on a row's icons open a confirmation dialog and then post mute, unmute or kick
 * events. initAdapter must run before the observers in onCreateView, because every handler reads
 * mAdapter.
 */
package com.zalderix.walkietalkie.talkpage.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.EventData
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.mainpage.bean.PlistBean
import com.zalderix.walkietalkie.talkpage.adapter.PlistAdapter
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PListFragment() : BaseFragment() {
    // The room is kept in the arguments, so a page that the system recreates still has it.
    constructor(currentRoomId: Long?) : this() {
        // With a null room the bundle is empty, so currentRoomId reads back null and refresh loads
        // nothing.
        arguments = Bundle().apply { currentRoomId?.let { putLong("roomid", it) } }
    }
    /**
     * The key check is needed because getLong would give 0 for a missing key instead of null.
     */
    private val currentRoomId: Long? get() = arguments?.takeIf { it.containsKey("roomid") }?.getLong("roomid")
    lateinit var mAdapter: PlistAdapter
    private lateinit var rvList: RecyclerView

    private lateinit var refreshLayout: SwipeRefreshLayout
    private val viewModel by viewModel<TalkViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = LayoutInflater.from(container?.context).inflate(R.layout.fragment_p_list, container, false)
        rvList = view.findViewById(R.id.rv_list)
        refreshLayout = view.findViewById(R.id.refresh_layout)

        initAdapter()
        initRefreshLayout()
        rvList.layoutManager = LinearLayoutManager(context)
        // The payload is "phone,status"; update removes the row when status is 0 and re-sorts the
        // list for any other value.
        LiveEventBus.get<String>("PlistBean_out").observe(this) {
            val bts = it.split(",")
            update(bts[0], bts[1].toInt())
        }

        // message2 carries the member's phone and index carries the new mute state; a phone with
        // no matching row changes nothing.
        LiveEventBus.get<EventData>("jy_back").observe(this) {
            val listData = mAdapter.allData
            val nickname = it.message2
            val state = it.index
            listData.forEachIndexed { index, data ->
                if ("${data.phone}" == nickname) {
                    data.jystate = state
                    mAdapter.notifyDataSetChanged()
                    // The toast appears only when the signed-in user's own mute state becomes 0.
                    if (state == 0 && nickname == GlobalFun.phone)
                        ToastUtils.showLong("您已被解除禁言！")
                }
            }
        }

        // With "clean", every row not in state 1 is set to 0. Otherwise rows in state 1 are left
        // alone, and a row whose phone occurs in the payload is set to 0. Any other row is set to
        // 0 only when the payload is in neither GlobalViewModel speaking list.
        LiveEventBus.get<String>("RefreshRoomSpeackState").observe(this) {
                position ->
            mAdapter.allData.forEachIndexed { index, data ->
                if (position == "clean") {
                    if (data.jystate != 1) {
                        data.jystate = 0
                        mAdapter.notifyItemChanged(index)
                    }
                } else if (position.contains("${data.phone}") || data.jystate == 1) {
                    if (data.jystate != 1) {
                        data.jystate = 0
                        mAdapter.notifyItemChanged(index)
                    }
                }
                else {
                    if (!GlobalViewModel.currentReceiveSpeackPhone.value!!.contains(
                            position
                        ) &&
                        !GlobalViewModel.currentSpeackPhone.value!!.contains(position)
                    ) {
                        data.jystate = 0
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        refresh()
        return view
    }

    /**
     * Status 0 removes the first row with this phone, if there is one, and publishes the shorter
     * list; any other status re-sorts the whole list and publishes it.
     */
    private fun update(nickname: String, status: Int) {
        val first = mAdapter.allData.indexOfFirst { it.phone == nickname }
        if (status == 0) {
            // The adapter gets a new list, so its old list is not changed while it is being
            // replaced.
            val mutable = mAdapter.allData.toMutableList()
            if (first != -1) {
                mutable.removeAt(first)
            }
            mAdapter.setData(mutable)
            GlobalViewModel.setplistBeans(mutable)
        } else {
            lifecycleScope.launch {
                // The sort runs on IO; the adapter and the global list are touched only on Main.
                withContext(Dispatchers.IO) {
                    val list = paixu(mAdapter.allData)
                    withContext(Dispatchers.Main) {
                        mAdapter.setData2(list)
                        mAdapter.notifyItemRangeChanged(0, list.size)
                        GlobalViewModel.setplistBeans(list)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        mAdapter = PlistAdapter(ArrayList())
        rvList.adapter = mAdapter
        rvList.itemAnimator = null
        // The mic icon does something only for managers: a muted row (jystate 1) asks to unmute
        // and posts Prohibition_secure; any other row asks to mute and posts Prohibition, with the
        // row, its index and the room id as text.
        mAdapter.setOnListener(object : PlistAdapter.OnMicImgOnClickListener {
            override fun onClick(item: PlistBean?, index: Int) {
                if (GlobalViewModel.isManger().value == true) {
                    if (item?.jystate == 1) {
                        GlobalFun.dialog("温馨提示", "您确定要解除禁言吗?", "", null, {
                            LiveEventBus.get<EventData>("Prohibition_secure").post(
                                EventData(
                                    item,
                                    index,
                                    "$currentRoomId"
                                )
                            )
                        }, {}).show(activity?.supportFragmentManager)
                    } else {
                        GlobalFun.dialog("温馨提示", "您确定禁言该用户吗?", "", null, {
                            item?.let {
                                LiveEventBus.get<EventData>("Prohibition").post(
                                    EventData(
                                        it, index, "$currentRoomId"
                                    )
                                )
                            }
                        }, {}).show(activity?.supportFragmentManager)
                    }
                }
            }
        })


        // This is a second listener type, separate from the mic one above; a kick is offered only
        // for rows with status 2 and only when a room id is known.
        mAdapter.setOnListener(object : PlistAdapter.OnGetOutOnClickListener {
            override fun onClick(item: PlistBean?, index: Int) {
                if (GlobalViewModel.isManger().value == true) {
                    if (item?.status == 2) {
                        currentRoomId?.let {
                            GlobalFun.dialog("温馨提示", "您确定将此用户踢出房间吗?", "(踢出后无法再次进入房间)", null, {
                                // The kick payload is "phone,roomId".
                                LiveEventBus.get<String>("Kick_out_of_the_room_1007").post(item.phone + "," + it)
                            }, {}).show(activity?.supportFragmentManager)
                        }
                    }
                }
            }
        })
        if (context != null) {
            mAdapter.setEmptyViewLayout(R.layout.loading_view)
        }
        // The spinner shows until refresh clears it.
        refreshLayout.isRefreshing = true

        LiveEventBus.get("Refresh_UserList", String::class.java).observe(this) {
            refresh()
        }


        LiveEventBus.get<String>("Refresh_UserList_item").observe(this){
            // message format: "<phone>,<getout|in|out>"
            val parts = it.toString().split(",")
            // For example, "138,in" gives status 2, "138,getout" gives 0, and any other word gives
            // 1.
            val status: Int = when (parts[1]) {
                "getout" -> 0
                "in" -> 2
                else -> 1
            }
            val listObject = ArrayList<PlistBean>()
            listObject.addAll(mAdapter.allData.filter { plist -> plist.phone == parts[0] })
            // An event for a phone that is not in the list reloads the whole room from the server.
            if (listObject.size == 0) {
                if (currentRoomId != null) {
                    getRoomUserInfo(currentRoomId!!)
                }
            } else {
                mAdapter.allData.forEachIndexed { index, plist ->
                    if (plist.phone == parts[0]) {
                        // The status is written before update or paixu runs, so the new order
                        // already takes it into account.
                        plist.status = status
                        // Status 0 removes the member from the list. Other statuses re-sort on IO
                        // and apply the new order on Main.
                        if (status == 0){
                            update(parts[0], 0)
                        }else{
                            lifecycleScope.launch {
                                withContext(Dispatchers.IO){
                                    val list = paixu(mAdapter.allData)
                                    withContext(Dispatchers.Main) {
                                        mAdapter.setData2(list)
                                        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun refresh() {
        if (currentRoomId != null) {
            getRoomUserInfo(currentRoomId!!)
        }
        // The spinner is cleared straight away, not when data arrives, because getRoomUserInfo
        // only starts a coroutine and returns.
        refreshLayout.isRefreshing = false
    }

    private fun initRefreshLayout() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })
    }

    fun getRoomUserInfo(roomid: Long) {
        try {
            // The block waits until the lifecycle reaches at least CREATED before it asks the view
            // model.
            lifecycleScope.launchWhenCreated {
                viewModel.getRoomUserInfo(roomid) { response: BaseResponse ->
                    try {
                        withContext(Dispatchers.IO) {
                            val type = object : TypeToken<List<PlistBean>>() {}.type
                            // The response data is turned to text and parsed as a JSON array of
                            // PlistBean; a null result leaves the list as it was.
                            val data: List<PlistBean>? = Gson().fromJson(response.data.toString(), type)
                            data?.let {
                                val list = paixu(it)
                                withContext(Dispatchers.Main) {
                                    mAdapter.setData(list)
                                    Log.e("sdasfafergfas", "-----**$list")
                                    GlobalViewModel.setplistBeans(list)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A parse or dispatch failure is only logged, and the adapter keeps its
                        // previous rows.
                        Log.e("PListFragment", "getRoomUserInfo failed", e)
                    }
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Sorts the member list: the first role-2 member, then the first role-3 member,
     * then all role-0 members with status 2 followed by the remaining role-0 members.
     */
    fun paixu(items: List<PlistBean>): List<PlistBean> {
        // The signed-in user's own entry is changed in place to status 2, so they always count as
        // online, in the caller's list too.
        val tempitem = items.stream().filter { it.phone == GlobalFun.phone }.findFirst().orElse(null)
        tempitem?.status = 2
        // The first key is joindata, newest first; ties fall to higher role, then lower status.
        // Within each group below, the order from this sort is kept.
        val sorted = items.toMutableList().sortedWith(
            compareByDescending<PlistBean> { it.joindata }
                .thenByDescending { it.role }
                .thenBy { it.status }
        )
        // Only the first role-2 and the first role-3 member after sorting are kept; members with
        // any role other than 0, 2 or 3 are left out of the result.
        val roleTwoIndex = sorted.indexOfFirst { it.role == 2 }
        val roleThreeIndex = sorted.indexOfFirst { it.role == 3 }
        val roleZeroIndex = sorted.indexOfFirst { it.role == 0 }
        val result: MutableList<PlistBean> = ArrayList()
        if (roleTwoIndex != -1) {
            result.add(sorted[roleTwoIndex])
        }
        if (roleThreeIndex != -1) {
            result.add(sorted[roleThreeIndex])
        }
        // For example, [A role 0 status 1, B role 3, C role 0 status 2, D role 2] becomes [D, B,
        // C, A].
        if (roleZeroIndex != -1) {
            val roleZero = sorted.filter { it.role == 0 }
            val online = roleZero.filter { it.status == 2 }
            val others = roleZero.filter { it.status != 2 }
            result.addAll(online)
            result.addAll(others)
        }
        return result
    }
}
