/*
 * Drives a sign-in screen that uses a phone number and an SMS code: it binds the views, checks
 * three runtime permissions, and connects the code and login buttons to MainViewModel requests.
 * Results come back later through LiveEventBus channels instead of return values: a "jsonObject"
 * or "gotoLogIn" event opens MainActivity, "StopVeryCode" stops the countdown, and "go_login" goes
 * to RetryLaterObserver. The "yszc" preference is shared state, written by the checkbox through
 * YszcCheckedListener and read by the code button before it sends. GlobalViewModel.loading shows
 * or hides the wait dialog, and KeyboardWatcher callbacks raise and shrink the logo block while
 * the keyboard is open.
 */
package com.zalderix.posthouse

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.zalderix.police.App
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.Activity.RegisterActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.View.PermissionDialog
import com.zalderix.police.okhttp.Constant
import com.zalderix.posthouse.ui.PayPublicActivity
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.ClearEditText
import com.zalderix.walkietalkie.base.widget.KeyboardWatcher
import com.zalderix.walkietalkie.base.widget.VerifyCodeButton
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel

import java.text.SimpleDateFormat
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.getViewModel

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
    private lateinit var yhxy: TextView
    private lateinit var yszc: TextView
    /**
     * Scale applied to the logo block while the keyboard is open; it is set back to 1 when the
     * keyboard closes.
     */
    private val logoScale = 0.8f
    /**
     * Duration in milliseconds shared by the keyboard-open and keyboard-close animations.
     */
    private val animTime = 300
    private var regist: Button? = null
    /**
     * Resolved through Koin on first access, which happens inside the button handlers.
     */
    private val viewModel: MainViewModel by lazy { getViewModel(clazz = MainViewModel::class) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_payi)
        logobody = findViewById<LinearLayout>(R.id.logo_body)
        logo = findViewById<ImageView>(R.id.logo)
        title = findViewById<TextView>(R.id.title)
        subtitle = findViewById<TextView>(R.id.subtitle)
        body = findViewById<LinearLayout>(R.id.body)
        loginbtn = findViewById<AppCompatButton>(R.id.loginbtn)
        getCodeButton = findViewById<VerifyCodeButton>(R.id.getCodeButton)
        chexkbox = findViewById<AppCompatCheckBox>(R.id.chexkbox)
        phoneNum = findViewById<ClearEditText>(R.id.phoneNum)
        code = findViewById<ClearEditText>(R.id.code)
        yhxy = findViewById<TextView>(R.id.subscriber_agreement_url)
        yszc = findViewById<TextView>(R.id.privacy_policy_url)
        // The police flavour registers with its own form; PageType 2 tells PayPublicActivity which page to show.
        click(findViewById<Button>(R.id.regist)) {
            if (App.isyjzs) {
                startActivity(Intent(this, RegisterActivity::class.java))
                return@click
            }
            val intent = Intent(this, PayPublicActivity::class.java)
            intent.putExtra("PageType", 2)
            startActivity(intent)
        }
        // Registers this activity for the keyboard callbacks below that move the logo block.
        KeyboardWatcher.with(this).setListener(this)
        Constant.getBannerInfo()
        Constant.getnotifyInfo()
        // intiview must run after the findViewById calls above, because it reads and configures
        // those lateinit views.
        intiview()

        val hasLocation = PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val hasPhoneState = PermissionX.isGranted(this, Manifest.permission.READ_PHONE_STATE)
        val writeSdCard = PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The dialog appears only when at least one of the three permissions is missing; its
        // confirm button passes control to Utils.intiqx2.
        if (!(hasLocation && hasPhoneState && writeSdCard)) {
            val permissionDialog = PermissionDialog(this)
            permissionDialog.setOnCertainButtonClickListener(object : PermissionDialog.OnCertainButtonClickListener {
                override fun onCertainButtonClick() {
                    Utils.intiqx2(this@LoginActivity)
                }
            })
            permissionDialog.show()
        }
    }


    private fun intiview() {
        Sputils.put("pluginFlag", true)
        Sputils.put("service", false)
        // Prefills the phone field with the number held in GlobalFun.
        val phone = GlobalFun.phone
        phoneNum.setText(phone)
        // Bound to this activity's lifecycle: true shows the wait dialog, and false or null
        // dismisses it.
        GlobalViewModel.loading.observe(this, Observer { aBoolean ->
            if (aBoolean == true) {
                waitDialog?.show()
            } else {
                waitDialog?.dismiss()
            }
        })
        title.text = "欢迎使用" + AppUtils.getAppName()
        // Restores the checkbox from the stored agreement flag, which defaults to false; the
        // listener writes changes back to the same key that the code button checks.
        val agreeAgreement = Sputils.get("yszc", false) as Boolean
        chexkbox.isChecked = agreeAgreement
        chexkbox.setOnCheckedChangeListener(YszcCheckedListener)
        click(getCodeButton) {
            val agrePri = Sputils.get("yszc", false) as Boolean
            if (!agrePri) {
                ToastUtils.showLong("请查看用户协议和隐私政策后再进行操作")
                return@click
            }
            val phoneNum = phoneNum.text.toString()
            // In effect, any length other than 11 fails. For example, a 10-digit entry is rejected
            // and no request is sent.
            if (phoneNum.isNullOrEmpty() || phoneNum.isNotEmpty() && phoneNum.length != 11) {
                ToastUtils.showLong("手机号输入错误")
                return@click
            }
            // The code is requested and the countdown started only when globalVariable equals 1;
            // otherwise only a toast is shown.
            if (GlobalViewModel.globalVariable == 1) {
                viewModel.getCodePAYI(phoneNum, 0)
                getCodeButton.start()//开启验证码倒计时
            } else {
                GlobalFun.Toast("请检查网络是否正常！")
            }
        }
        click(loginbtn) {
            val phoneNum = phoneNum.text.toString()
            val vCode = code.text.toString()
            if (phoneNum.isNullOrEmpty()) {
                ToastUtils.showLong("请输入手机号")
                return@click
            }
            // Needs an 11-character phone number and a code of exactly 6 characters. For example,
            // an 11-digit phone with the code "12345" stops here.
            if (phoneNum.length != 11 || vCode.isNullOrEmpty() || vCode.isNotEmpty() && vCode.length != 6) {
                ToastUtils.showLong("手机号或验证码输入错误")
                return@click
            }
            if (vCode.isEmpty()) {
                ToastUtils.showLong("请输入验证码")
                return@click
            }
            // Utils.dataencode combines the phone, the code and the "login" tag, and its result
            // goes to verifyCode in place of the raw number; the outcome arrives through the event
            // channels below.
            val encodephone = Utils.dataencode(this, phoneNum, vCode, "login")
            viewModel.verifyCode(encodephone, this, 0)
        }

        // Success path that carries data: the JSON is forwarded as the "allData" extra, and
        // finish() removes the login screen from the back stack.
        LiveEventBus.get("jsonObject", JSONObject::class.java).observe(this, Observer { json ->
            //登录成功之后跳转MainActivity
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("allData", json.toString())
            //登录成功后存取时间
            Sputils.put("yzm_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
            Sputils.put("offlineLogin", false)
            Sputils.put("androidXCode", "2.7.0.1")
            startActivity(intent)
            finish()
        })
        // Lets the view model stop the countdown that the code button started.
        LiveEventBus.get<Any>("StopVeryCode").observe(this, Observer { getCodeButton.cancel() })
        // Second success path. Unlike the jsonObject handler, it posts device info, clears
        // loading, passes no allData extra, stores a different androidXCode value and does not
        // call finish().
        LiveEventBus.get("gotoLogIn", String::class.java).observe(this, Observer {
            Utils.postDevice(this)
            GlobalViewModel.setLoading(false)
            //登录成功之后跳转MainActivity
            val intent = Intent(this, MainActivity::class.java)
            //登录成功后存取时间
            Sputils.put("yzm_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
            Sputils.put("offlineLogin", false)
            Sputils.put("androidXCode", "1.0.0.0")
            startActivity(intent)
        })
        // Failure signal from the login flow; the shared observer clears loading and shows a retry
        // toast.
        LiveEventBus.get("go_login", String::class.java).observe(this, RetryLaterObserver)
        // Both agreement links open their page through Utils.goWeb with a null third argument.
        yhxy.setOnClickListener {
            Utils.goWeb(this@LoginActivity,"https://portal.example:28344/pushutil/views/useragreementPP.html", null)
        }
        yszc.setOnClickListener {
            Utils.goWeb(this@LoginActivity, "https://portal.example:28344/pushutil/views/privacypolicyPP.html", null)
        }

    }

    override fun onSoftKeyboardOpened(keyboardHeight: Int) {
        // Setting the pivot at bottom centre makes the block shrink toward its lower edge rather
        // than toward its middle.
        logobody.pivotX = logobody.width / 2.0f
        logobody.pivotY = logobody.height.toFloat()

        val animatorSet = AnimatorSet()
        // Raises the block by the login button's height while scaling it to logoScale. For
        // example, with a 120 px button it moves up 120 px and shrinks to 80% over 300 ms.
        animatorSet.play(ObjectAnimator.ofFloat(logobody, "translationY", 0f, -loginbtn.height.toFloat()))
                .with(ObjectAnimator.ofFloat(logobody, "scaleX", 1f, logoScale))
                .with(ObjectAnimator.ofFloat(logobody, "scaleY", 1f, logoScale))
        animatorSet.duration = animTime.toLong()
        animatorSet.start()
        // Moves the form body up in step with the logo, using the GlobalFun helper.
        GlobalFun.animtorTranslationY_Up(body)
    }


    override fun onSoftKeyboardClosed() {
        logobody.pivotX = logobody.width / 2.0f
        logobody.pivotY = logobody.height.toFloat()
        // If the block was never raised there is nothing to undo, so the reverse animation is
        // skipped.
        if (logobody.translationY == 0.0f) {
            return
        }
        val animatorSet = AnimatorSet()
        // Starts from the current translation rather than a fixed value, so the block returns to
        // zero from wherever the open animation left it.
        animatorSet.play(ObjectAnimator.ofFloat(logobody, "translationY", logobody.translationY, 0f))
                .with(ObjectAnimator.ofFloat(logobody, "scaleX", logoScale, 1f))
                .with(ObjectAnimator.ofFloat(logobody, "scaleY", logoScale, 1f))
        animatorSet.duration = animTime.toLong()
        animatorSet.start()
        GlobalFun.animtorTranslationY_Dowm(body)
    }

    /**
     * Returning true reports every editor action as handled, so the default action is not run.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return true
    }
}
