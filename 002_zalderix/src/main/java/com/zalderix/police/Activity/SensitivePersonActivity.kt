package com.zalderix.police.Activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.Fragment.FragmentSignList
import com.zalderix.police.Fragment.FragmentWarnList
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.MyTitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 在线管控 (SpConstant.JUMP_CONTROL): the warnings of the watched persons and their sign records,
 * one tab each; the tabs show the counts the lists post (REFRESHCOUNR, REFRESHCOUNR1).
 */
class SensitivePersonActivity : BaseActivity() {
    private val fragments = ArrayList<Fragment>()
    private val titles = arrayOf("预警信息", "签收记录")

    override fun initLayout(): Int {
        return R.layout.activity_sensitive_person
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        findViewById<MyTitleBar>(R.id.titlebar).setTitle("在线管控")
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener { finish() }
    }

    override fun initDatas() {
        fragments.add(FragmentWarnList())
        fragments.add(FragmentSignList())
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.offscreenPageLimit = 1
        // Only the visible list is resumed, so only it reloads on resume.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(viewPager, false)
    }

    override fun initListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        when (eventBusModel.type) {
            EventBusConfig.REFRESHCOUNR -> setCount(0, eventBusModel.content)
            EventBusConfig.REFRESHCOUNR1 -> setCount(1, eventBusModel.content)
            else -> {
            }
        }
    }

    /** "预警信息(3)"; no count or 0 shows the bare title. */
    private fun setCount(index: Int, count: String?) {
        val tab = findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)
        tab?.text = if (count.isNullOrEmpty() || count == "0") titles[index] else titles[index] + "(" + count + ")"
    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this)
    }
}
