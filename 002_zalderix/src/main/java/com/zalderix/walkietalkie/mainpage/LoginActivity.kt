/*
 * Drives the sign-in screen that uses a phone number and a verification code. onCreate binds the
 * views and registers this activity with KeyboardWatcher, so the two keyboard callbacks can
 * animate the logo block and the form. It then asks Constant for banner and notice data, and
 * intiview wires up the listeners. Both the code request and the login require the stored "yszc"
 * agreement flag. Login passes encoded credentials to MainViewModel.verifyCode, and the result
 * comes back over LiveEventBus: a "jsonObject" event opens MainActivity and closes this screen,
 * while a "go_login" event clears the loading state.
 */
package com.zalderix.walkietalkie.mainpage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox

import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.ClearEditText
import com.zalderix.walkietalkie.base.widget.KeyboardWatcher
import com.zalderix.walkietalkie.base.widget.VerifyCodeButton
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.Date

class LoginActivity : BaseActivity(), KeyboardWatcher.SoftKeyboardStateListener,
    TextView.OnEditorActionListener {

    private lateinit var logobody: LinearLayout
    private lateinit var logo: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var body: LinearLayout
    private lateinit var loginbtn: AppCompatButton
    private lateinit var getCodeButton: VerifyCodeButton
    private lateinit var chexkbox: AppCompatCheckBox
    private lateinit var phoneNum: ClearEditText
    private lateinit var code: ClearEditText
    private lateinit var yhxy:TextView
    private lateinit var yszc:TextView
    /**
     * Scale the logo block shrinks to while the keyboard is open; onSoftKeyboardClosed animates
     * from this same value back to 1.
     */
    private val logoScale = 0.8f
    /**
     * Duration in milliseconds shared by the opening and closing animations.
     */
    private val animTime = 300
    private val viewModel by viewModel<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login3)
        logobody = findViewById(R.id.logo_body)
        logo = findViewById(R.id.logo)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        body = findViewById(R.id.body)
        loginbtn = findViewById(R.id.loginbtn)
        getCodeButton = findViewById(R.id.getCodeButton)
        chexkbox = findViewById(R.id.chexkbox)
        phoneNum = findViewById(R.id.phoneNum)
        code = findViewById(R.id.code)
        yhxy = findViewById(R.id.subscriber_agreement_url)
        yszc = findViewById(R.id.privacy_policy_url)

        // Registers this activity so onSoftKeyboardOpened and onSoftKeyboardClosed receive
        // keyboard changes.
        KeyboardWatcher.with(this)
            .setListener(this)
        Constant.getBannerInfo()
        Constant.getnotifyInfo()
        intiview()
    }


    private fun intiview() {
        // These preferences are written every time the screen is set up, before any login attempt.
        Sputils.put("pluginFlag", true)
        Sputils.put("service", false)
        val phone = GlobalFun.getPhone()
        phoneNum.setText(phone)
        //同步监听,作为全局变量
        GlobalViewModel.loading.observe(this, {
            if (it == true) {
                waitDialog?.show()
            } else {
                waitDialog?.dismiss()
            }
        })
        // The checkbox mirrors the "yszc" preference in both directions, and both buttons read the
        // preference rather than the checkbox.
        chexkbox.isChecked = Sputils.get("yszc", false)!!
        chexkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            Sputils.put("yszc", isChecked)
        }
        getCodeButton.click {
            if (!Sputils.get("yszc", false)!!) {
                GlobalFun.Toast("请查看用户协议和隐私政策后再进行操作")
                return@click
            }
            val mobile = phoneNum.text?.toString()
            // Only the length is checked: "1380013800" (10 characters) is rejected, while any 11
            // characters pass.
            if (mobile.isNullOrEmpty() || mobile.length != 11) {
                GlobalFun.Toast("手机号错误,无法获取验证码")
                return@click
            }
            // The countdown on getCodeButton starts only when a request is actually sent, that is,
            // when globalVariable equals 1.
            if (GlobalViewModel.globalVariable == 1) {
                viewModel.getCode(mobile)
                getCodeButton.start()
            } else {
                GlobalFun.Toast("请检查网络是否正常！")
            }
        }

        loginbtn.click {
            val mobile = phoneNum.text?.toString()
            val code = code.text?.toString()
            if (!Sputils.get("yszc", false)!!) {
                GlobalFun.Toast("请查看用户协议和隐私政策后再进行操作")
                return@click
            }
            // Only an explicit false blocks the login; a null value from netWortListen lets it
            // continue.
            if (GlobalViewModel.netWortListen.value == false) {
                GlobalFun.Toast("请检查网络是否正常!")
                return@click
            }
            // The checks run in this order and report only the first failure: empty phone, empty
            // code, phone not 11 characters, code not 6 characters.
            if (mobile.isNullOrEmpty()) {
                GlobalFun.Toast("请输入手机号")
            } else if (code.isNullOrEmpty()) {
                GlobalFun.Toast("请输入验证码")
            } else if (mobile.length != 11) {
                GlobalFun.Toast("手机号输入错误")
            } else if (code.length != 6) {
                GlobalFun.Toast("验证码输入错误")
            } else {
                // Phone and code are encoded by Utils.dataencode with the "login" tag; the result
                // is not returned here but arrives through the LiveEventBus observers below.
                viewModel.verifyCode(Utils.dataencode(this,mobile,code,"login"), this, 0)
            }

        }




        // On success the current time is stored in "yyyy-MM-dd HH:mm:ss" format, the payload is
        // passed as the string extra "allData", and finish() removes this screen from the back
        // stack.
        LiveEventBus.get("jsonObject", JSONObject::class.java).observe(this, { data ->
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("allData", data.toString())
            Sputils.put(
                "yzm_time",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            )
            Sputils.put("offlineLogin", false)
            Sputils.put("androidXCode", "2.7.0.1")
            startActivity(intent)
            finish()

        })
        // Failure path: turning loading off makes the observer above dismiss the dialog.
        LiveEventBus.get("go_login", String::class.java).observe(this, {
            GlobalViewModel.setLoading(false)
            GlobalFun.Toast("请稍后再试!")
        })
        yhxy.setOnClickListener {
            Utils.goWeb(this,Constant.USER_PRIVACY_URL,null)
        }
        yszc.setOnClickListener {
            Utils.goWeb(this,Constant.PRIVACY_POLICY_URL,null)
        }
    }

    /**
     * Returns true, so every editor action is treated as handled.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return true;
    }

    override fun onSoftKeyboardOpened(keyboardHeight: Int) {

        logobody.let {
            // The pivot sits at the bottom centre, so the block shrinks toward its bottom edge
            // while it moves up by the height of the login button.
            it.pivotX = it.width / 2.0f
            it.pivotY = it.height.toFloat()
            val set = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(it, "scaleX", 1.0f, logoScale)
            val scaleY = ObjectAnimator.ofFloat(it, "scaleY", 1.0f, logoScale)
            val translationY = ObjectAnimator.ofFloat(it, "translationY", 0f, -loginbtn.height.toFloat())
            set.play(translationY).with(scaleX).with(scaleY)
            set.duration = animTime.toLong()
            set.start()

            GlobalFun.animtorTranslationY_Up(body)

        }

    }

    override fun onSoftKeyboardClosed() {
        logobody.let {
            it.pivotX = it.width / 2.0f
            it.pivotY = it.height.toFloat()
            // A translationY of 0 means the block was never raised, so the method returns without
            // animating.
            if (it.translationY == 0f) {
                return
            }
            val set = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(it, "scaleX", logoScale, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(it, "scaleY", logoScale, 1.0f)
            // The animation starts from the current offset rather than a fixed value, so closing
            // the keyboard partway through the opening animation reverses from wherever the block
            // is.
            val translationY = ObjectAnimator.ofFloat(it, "translationY", it.translationY, 0f)
            set.play(translationY).with(scaleX).with(scaleY)
            set.duration = animTime.toLong()
            set.start()
            GlobalFun.animtorTranslationY_Dowm(body)
        }
    }
}
