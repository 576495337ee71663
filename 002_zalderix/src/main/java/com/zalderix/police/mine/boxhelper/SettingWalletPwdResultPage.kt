/*
 * Shows the result page after setting a wallet password, choosing between the success and failure
 * panels from the "code" intent extra. The layout id from initLayout and the initView, initDatas
 * and initListener hooks are presumably called by BaseActivity. Each button and the title-bar back
 * arrow simply finish the activity.
 */
package com.zalderix.police.mine.boxhelper

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Utils
import kotlinx.android.synthetic.main.setting_wallet_result_pages.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingWalletPwdResultPage : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        // Kotlin's nullable String.equals returns false for null, so a missing "code" extra shows
        // the failure panel; only exactly "1" shows success.
        if (intent.getStringExtra("code").equals("1")){
            successlayout.visibility= View.VISIBLE
            faillayout.visibility= View.GONE
        }else{
            successlayout.visibility= View.GONE
            faillayout.visibility= View.VISIBLE

        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun initDatas() {
        // The safe call passes null to the logger when no "deviceid" extra was sent.
        LogUtils.e("BoxHelperinputworkPage",intent.getStringExtra("deviceid")?.toString())

    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsloginUser(this, false)
    }

    override fun initListener() {
        titlebar.setLeftClickListener {
            finish()
        }

        // Retry only closes this page, so the user returns to the previous screen to try again.
        finishthis.setOnClickListener { finish() }
        retry.setOnClickListener { finish() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        eventBusModel.type
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initLayout(): Int {
        return R.layout.setting_wallet_result_pages
    }
}
