/*
 * Hosts one fragment chosen by the launching intent's "type" extra, added to a single frame
 * layout. "0" adds JoinRoomFragment, "1" adds HelpFragment, and any other non-null value adds
 * CallPoliceFragment. Fragments are added only on a fresh start, because after recreation the
 * fragment manager restores them itself. A missing extra leaves the container empty.
 */
package com.zalderix.walkietalkie.mainpage

import android.os.Bundle
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.mainpage.fragment.JoinRoomFragment
import com.zalderix.posthouse.fragment.CallPoliceFragment
import com.zalderix.walkietalkie.talkpage.fragment.HelpFragment

class AllRoomActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        if (savedInstanceState == null) initViews()
    }
    private fun initViews() {

        val fragmentManager = supportFragmentManager // 获取 FragmentManager 实例
        val fragmentTransaction = fragmentManager.beginTransaction() // 开启 FragmentTransaction

        // 获取 Intent
        val intent = intent
        val type = intent.getStringExtra("type")
        if (type != null) {
            // 按类型将 Fragment 添加到占位布局
            when(type){
                "0"->fragmentTransaction.add(R.id.my_frame_layout, JoinRoomFragment())
                "1"->fragmentTransaction.add(R.id.my_frame_layout, HelpFragment())
                else->fragmentTransaction.add(R.id.my_frame_layout, CallPoliceFragment())
            }
            // The transaction is committed only when a type is present. With no extra, it is left
            // uncommitted.
            fragmentTransaction.commit()
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
