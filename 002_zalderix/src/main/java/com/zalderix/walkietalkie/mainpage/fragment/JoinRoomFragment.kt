/*
 * A searchable room list that lets the user pick a room to open or join. Room rows come from
 * paging loads started by loadPage and from lists posted on the "roomItem" event bus channel, and
 * both feed the same RoomAdapter. Typing in the search box runs a view-model search, and clearing
 * it reloads page 0. A tapped room either reopens the current RoomActivity or is posted on
 * "search_join_room" before the activity finishes, with a password check first when the room's
 * type is "1". The global loading flag drives the wait dialog throughout.
 */
package com.zalderix.walkietalkie.mainpage.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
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
import com.zalderix.walkietalkie.mainpage.adapter.SearchViewAdapter
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import com.zalderix.walkietalkie.mainpage.source.RoomAdapter
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.zalderix.walkietalkie.talkpage.ui.RoomActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class JoinRoomFragment : BaseFragment() {
    private lateinit var rvList: RecyclerView
    internal val mainViewModel: MainViewModel by viewModel()
    lateinit var adapter: RoomAdapter
    private lateinit var empty: FrameLayout
    var currentPage = 0
    private lateinit var back: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        val view = LayoutInflater.from(container?.context)
            .inflate(R.layout.fragment_join_room2, container, false)
        rvList = view.findViewById(R.id.rv_list)
        empty = view.findViewById(R.id.empty)
        back = view.findViewById(R.id.back)
        back.click {
            activity?.finish()
        }
        // The same loading LiveData is set to true by loadPage and reset to false in the search
        // error path, so the dialog follows both flows.
        GlobalViewModel.loading.observeKt {
            if (it == true)
                waitDialog?.show()
            else {
                waitDialog?.dismiss()
            }
        }

        GlobalViewModel.pageState.observeKt {
            if (it == true) {
                empty.isVisible = false
                rvList.isVisible = true
            } else {
                empty.isVisible = false
                rvList.isVisible = true
            }

        }
        // initAdapter must run before initdatas and loadPage, because both touch the lateinit
        // adapter and would throw if it were still unset.
        initAdapter()
        initdatas(view)

        loadPage(0)
        return view
    }

    private fun initdatas(view: View) {

        // Each list posted on "roomItem" replaces the adapter's data while this fragment's
        // lifecycle is active, for example the results of a search.
        LiveEventBus
            .get<List<RoomItem>>("roomItem")
            .observe(this@JoinRoomFragment, Observer{
                lifecycleScope.launch {
                    Log.e("sdasdasfasfasf",""+it.size)
                    adapter.setData(it)
                }
            })

        val editText = view.findViewById<ClearEditText>(R.id.search_text)

        editText.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Only the final text is acted on. A non-empty query is searched across "all", while
            // an emptied box falls back to a fresh load of page 0 instead of searching.
            override fun afterTextChanged(s: Editable?) {

                if (s.toString().isNotEmpty()){
                    try {

                        mainViewModel.searchText(s.toString(),"all")
                    } catch (e: Exception) {
                        // The loading flag is cleared here so that a failed search call does not
                        // leave the wait dialog stuck on screen.
                        GlobalViewModel.setLoading(false)
                        e.printStackTrace()
                    }
                }else{
                    loadPage(0)
                }

            }
        })



    }

    /**
     * Sets the loading flag on the main thread, then calls loadPageData with this fragment and the
     * requested index inside the fragment's lifecycle scope.
     */
    private fun loadPage(index: Int) {

        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                GlobalViewModel.setLoading(true)
            }
            loadPageData(this@JoinRoomFragment, index)
        }
        // The adapter holds this listener only once. Once a refresh finishes loading, the whole
        // list is redrawn.
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)
    }
    /**
     * This fires on every combined load-state change but redraws only when the source refresh has
     * reached NotLoading. Error and Loading states are ignored.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        if (loadState.source.refresh is LoadState.NotLoading) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun initAdapter() {

        adapter = RoomAdapter()
        rvList.layoutManager = LinearLayoutManager(context)
        // With no item animator, the full redraws triggered by notifyDataSetChanged appear without
        // animated transitions.
        rvList.itemAnimator = null
        rvList.adapter = adapter
        adapter.setOnItemClickListener(object:SearchViewAdapter.OnItemClickListener{
            override fun onItemClick(item: RoomItem,position: Int) {
                val id = item.id
                    // When leaveTheRoom is true, the user is treated as already in a room. Only
                    // that same room (its id equals currentRoomid) reopens RoomActivity with the
                    // id under "roomids", and any other room only shows a toast.
                    if (GlobalViewModel.leaveTheRoom.value == true) {

                        if (!id.equals(GlobalViewModel.currentRoomid)) {
                            ToastUtils.showLong("请先退出其他房间后再进行操作")

                        } else {

                            GlobalViewModel.setRoomItem(item)
                            val intent = Intent(activity, RoomActivity::class.java)
                            intent.putExtra("roomids", id)
                            startActivity(intent)
                        }

                    } else {
                        // Type "1" rooms ask for a password in a dialog. checkPassWord receives
                        // the room id parsed as a Long, and its boolean callback decides between
                        // joining and a wrong-password toast.
                        if (item.type.equals("1")) {
                            GlobalFun.dialogJoinRoom(
                                6,
                                item.name!!,
                                "",
                                "请输入房间密码"
                            ) { password ->
                                mainViewModel.checkPassWord(
                                    password,
                                    item.id!!.toLong(),
                                    "",
                                    0
                                ) {
                                    if (it){
                                        // The join itself is left to whichever observer listens on
                                        // "search_join_room". This screen only posts the item and
                                        // closes its activity.
                                        LiveEventBus.get<RoomItem>("search_join_room").post(item)
                                        activity?.finish()
                                    }else{
                                        ToastUtils.showLong("密码错误！")
                                    }
                                }

                            }.show(activity?.supportFragmentManager)

                        }else{
                            // Rooms of any type other than "1" skip the password step and are
                            // posted straight away.
                            LiveEventBus.get<RoomItem>("search_join_room").post(item)
                            activity?.finish()
                        }
                    }
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
