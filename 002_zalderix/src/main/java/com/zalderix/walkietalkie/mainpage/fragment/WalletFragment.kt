/*
 * Shows a searchable list of rooms in a RecyclerView and lets the user enter one. On creation it
 * binds global loading and empty-page state to a wait dialog and to the swap between an empty view
 * and the list. It then builds the adapter, wires the search box and loads page currentPage
 * through a paging flow. Typing text asks the view model to search, clearing it reloads page 0,
 * and results pushed on the "roomItem" event replace the adapter data. Tapping a row either
 * reopens the current room or joins a new one, with a password dialog for type "1" rooms.
 */
package com.zalderix.walkietalkie.mainpage.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.ClearEditText
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.source.RoomAdapter
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.zalderix.walkietalkie.talkpage.ui.RoomActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : BaseFragment() {

    /**
     * Injected by Koin; supplies the paging flow, the search call and the password check used
     * below.
     */
    internal val mainViewModel: MainViewModel by viewModel()
    /**
     * Set in initAdapter, which must run before initdatas and loadPage because both touch it.
     */
    lateinit var adapter: RoomAdapter
    private lateinit var rvList: RecyclerView
    private lateinit var empty: FrameLayout
    var currentPage = 0  // 代表当前的页数
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =
            LayoutInflater.from(container?.context)
                .inflate(R.layout.fragment_join_room2, container, false)
        rvList = view.findViewById(R.id.rv_list)
        empty = view.findViewById(R.id.empty)

        // A true value shows waitDialog; anything else, including null, dismisses it.
        observeKt(GlobalViewModel.loading) {
            if (it == true) {
                waitDialog?.show()
            } else {
                waitDialog?.dismiss()
            }
        }

        // Only true counts as empty; false or null shows the list and hides the empty view.
        observeKt(GlobalViewModel.pageState) { isempty ->
            if (isempty == true) {
                empty.visibility = view?.visibility!!
                rvList.visibility = View.GONE
            } else {
                empty.visibility = View.GONE
                rvList.visibility = View.VISIBLE
            }
        }

        // Order matters: the adapter must exist before the search listener and the first load use
        // it.
        initAdapter()

        initdatas(view)

        loadPage(currentPage)
        return view
    }

    private fun initdatas(view: View) {

        // Search results arrive as an event rather than through the paging flow, and are set
        // straight on the adapter from the lifecycle scope, which runs on the main thread.
        LiveEventBus.get<Any>("roomItem").observe(viewLifecycleOwner){
            lifecycleScope.launch{
                adapter.setData(it as MutableList<RoomItem>)
            }
        }

        view.findViewById<ClearEditText>(R.id.search_text).addTextChangedListener(object :
            TextWatcher {
            // Every edit fires a search; an empty box falls back to the first page instead.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    try {
                        mainViewModel.searchText(s.toString(), "all" )
                    } catch (e: Exception) {
                        GlobalViewModel.setLoading(false)
                        e.printStackTrace()
                    }
                } else {
                    loadPage(0)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }
    /**
     * collectLatest drops handling of an older page emission when a newer one arrives; the loading
     * flag turns on when collection starts and off at each emission.
     */
    private fun loadPage(index: Int) {
        lifecycleScope
            .launch {
                try {
                    mainViewModel.finAdllByFlow(
                        index)
                        .onStart {
                        GlobalViewModel.setLoading(true)
                        }.collectLatest {
                            GlobalViewModel.setLoading(false)
                                adapter.submitData(it)
                        }

                } catch (e: Exception) {
                    // Keeps currentPage at zero or above when a load throws.
                    if (currentPage>0){
                        currentPage--
                    }
                }
            }
        // The adapter holds this listener only once. Once a refresh finishes, all rows are redrawn.
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)
    }
    /**
     * Reacts only to the paging source's refresh state, not to append or prepend states.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        if (it.source.refresh is LoadState.NotLoading) {
            adapter.notifyDataSetChanged()
        }
    }
    private fun initAdapter() {
        adapter = RoomAdapter()
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = adapter
        adapter.setOnItemClickListener { item, position ->
            //方案一：进入房间


            val roomids = item.id
            // When this is true, only the room whose id matches currentRoomid can be opened; any
            // other row just gets a toast.
            val leaveStatus = GlobalViewModel.leaveTheRoom.value

            if (leaveStatus == true) {
                // The matching room is stored globally and its id is passed to RoomActivity under
                // "roomids".
                if (roomids.equals(GlobalViewModel.currentRoomid)) {
                    GlobalViewModel.setRoomItem(item)
                    val intent = Intent(activity, RoomActivity::class.java)
                    intent.putExtra("roomids", roomids)
                    this.startActivity(intent)
                } else {
                    ToastUtils.showLong("请先退出其他房间后再进行操作")
                }
            } else {
                // Type "1" rooms need a password: the dialog input is checked with the room id,
                // and on success the room is posted on "search_join_room" and the activity closes,
                // the same path other rooms take directly.
                if (item.type.equals("1")) {
                    GlobalFun.dialogJoinRoom(
                        6,
                        item.name!!,
                        "",
                        "请输入房间密码"
                    ) {
                        //加入房间,验证密码
                        mainViewModel.checkPassWord(it, item.id!!.toLong(), "", 0) {
                            if (it) {
                                LiveEventBus.get<RoomItem>("search_join_room").post(item)
                                activity?.finish()
                            } else {
                                ToastUtils.showLong("密码错误！")
                            }
                        }
                    } .show(activity?.supportFragmentManager)
                } else {
                    LiveEventBus.get<RoomItem>("search_join_room").post(item)
                    activity?.finish()
                }
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
