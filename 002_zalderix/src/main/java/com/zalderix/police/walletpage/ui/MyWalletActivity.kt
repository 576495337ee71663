/*
 * Shows a wallet screen with six text views, three check boxes, two toggle buttons and a
 * pull-to-refresh list of records. onCreate binds every view from activity_my_wallet and attaches
 * a vertical LinearLayoutManager and a ReccordViewAdapter that start from an empty list. Only then
 * does it call initRefreshLayout and initListener, because both read lateinit fields that would
 * throw if still unbound. A swipe gesture calls refresh, which builds a new list of JSONObject
 * records and hands it to the adapter. The two buttons only swap backgrounds with each other and
 * change no data.
 */
package com.zalderix.police.walletpage.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalderix.police.R
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.walletpage.adapter.ReccordViewAdapter
import com.zalderix.police.walletpage.viewmodel.WalletViewModel
import com.zalderix.walkietalkie.base.BaseActivity
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyWalletActivity : BaseActivity(){
    private lateinit var title: MyTitleBar
    private lateinit var checkWallet: LinearLayout
    private lateinit var tvYue: TextView
    private lateinit var tvYueLater: TextView
    private lateinit var tvCard: TextView
    private lateinit var tvCardLater: TextView
    private lateinit var tvPoint: TextView
    private lateinit var tvPointLater: TextView
    private lateinit var recordRecy: RecyclerView
    private lateinit var adapter: ReccordViewAdapter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var checkYue: CheckBox
    private lateinit var checkCard: CheckBox
    private lateinit var checkPoint: CheckBox
    private lateinit var walletOwn: Button
    private lateinit var walletTeam: Button
    /**
     * Resolved through Koin on first access, not when the activity is constructed.
     */
    private val viewModel by lazy { getViewModel<WalletViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_wallet)
        title = findViewById(R.id.wallet_title_bar)
        checkWallet = findViewById(R.id.check_wallet)
        tvYue = findViewById(R.id.tv_yue)
        tvYueLater = findViewById(R.id.tv_yue_later)
        tvCard = findViewById(R.id.tv_card)
        tvCardLater = findViewById(R.id.tv_card_later)
        tvPoint = findViewById(R.id.tv_point)
        tvPointLater = findViewById(R.id.tv_point_later)

        recordRecy = findViewById(R.id.pay_record_recyc)
        refreshLayout = findViewById(R.id.refresh_layout)
        checkYue = findViewById(R.id.check_yue)
        checkCard = findViewById(R.id.check_card)
        checkPoint = findViewById(R.id.check_point)
        walletOwn = findViewById(R.id.wallet_own)
        walletTeam = findViewById(R.id.wallet_team)
        // The adapter starts with zero records, so the empty view set below is what the user sees
        // until a refresh.
        val list = mutableListOf<JSONObject>()
        adapter = ReccordViewAdapter(list)
        val layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        recordRecy.layoutManager = layoutManager
        recordRecy.isNestedScrollingEnabled = true
        recordRecy.adapter = adapter
        // The adapter shows this layout in place of rows while its data is empty.
        adapter.setEmptyViewLayout(R.layout.pointsmall_empty2)
        initRefreshLayout()
        adapter.setData(list)
        initListener()
    }
    private fun initRefreshLayout() {
        // Sets the color of the pull-to-refresh spinner.
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        refreshLayout.setOnRefreshListener {
            refresh()
        }
    }
    private fun initListener() {
        title.setLeftClickListener { finish() }
        // Clicking either button gives it the gray drawable and makes the other transparent, so
        // exactly one of the pair looks selected after any click.
        walletOwn.setOnClickListener {
            walletOwn.background =
                ContextCompat.getDrawable(this@MyWalletActivity.applicationContext, R.drawable.new_add_gray)
            walletTeam.setBackgroundColor(getColor(R.color.transparent))
        }
        walletTeam.setOnClickListener {
            walletTeam.background =
                ContextCompat.getDrawable(this@MyWalletActivity.applicationContext, R.drawable.new_add_gray)
            walletOwn.setBackgroundColor(getColor(R.color.transparent))
        }
    }

    // Fills the list with fixed sample records
    private fun refresh() {
        // The data is built synchronously within this call, so the spinner is turned off again
        // before the method returns.
        refreshLayout.isRefreshing = true

        // Gives seven rows in all: three reference one object with cost "99" and four reference a
        // second object with cost "-99".
        val list = mutableListOf<JSONObject>()

        val js = JSONObject()
        js.put("content","获取积分卡99元")
        js.put("date","2024年1月4日 14:35:08")
        js.put("cost","99")
        list.add(js)
        // The same JSONObject instance is added more than once, so a change to one of these rows
        // would show in all of them.
        list.add(js)
        list.add(js)
        val js2 = JSONObject()
        js2.put("content","消费积分卡99元")
        js2.put("date","2024年1月4日 14:35:08")
        js2.put("cost","-99")
        list.add(js2)
        list.add(js2)
        list.add(js2)
        list.add(js2)
        // Replaces whatever the adapter held before with this new list.
        adapter.setData(list)
        refreshLayout.isRefreshing = false

    }
    /**
     * Runs the default back handling and then also calls finish on the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
