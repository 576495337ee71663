/*
 * Runs the create-room screen. A sliding indicator toggles the room mode: a click starts a
 * translate animation, and its end listener flips the TalkViewModel flag, swaps the indicator
 * image and fades the key field in or out. The create button checks the network flag and the name,
 * then calls viewModel.createRoom. On success it posts a LiveEventBus refresh event and closes the
 * screen. GlobalViewModel.loading drives the wait dialog while work runs.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.Callback
import com.zalderix.walkietalkie.base.utils.NameUtil
import com.zalderix.walkietalkie.talkpage.viewmodel.TalkViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateRoomActivity : BaseActivity() {
    /**
     * Koin supplies this view model. Its roomStateSwitchFlag holds the current mode: true means
     * the indicator rests at translationX 0 with the key layout hidden, and false means
     * translationX 200 with the key layout shown.
     */
    internal val viewModel: TalkViewModel by viewModel()
    private lateinit var create_romm_state: LinearLayout
    private lateinit var public_page_back: LinearLayout
    private lateinit var prirelat:RelativeLayout
    private lateinit var pubrelat:RelativeLayout
    private lateinit var random_img:ImageView
    private lateinit var createroombtn:AppCompatButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_room)

        create_romm_state = findViewById(R.id.create_romm_state)
        public_page_back = findViewById(R.id.public_page_back)
        random_img = findViewById(R.id.random_img)
        createroombtn = findViewById(R.id.createroombtn)
        pubrelat = findViewById(R.id.pubrelat)
        prirelat = findViewById(R.id.prirelat)
        // All three views run the same toggle, so the indicator, pubrelat and prirelat each switch
        // the mode.
        create_romm_state.click {
            startAnimation()
        }
        pubrelat.click {
            startAnimation()
        }
        prirelat.click {
            startAnimation()
        }
        public_page_back.click {
            finish()
        }
        // Any value other than true, including null, dismisses the dialog.
        GlobalViewModel.loading.observe(this) {
            if (it == true) {
                waitDialog?.show()
            } else {
                waitDialog?.dismiss()
            }
        }
        random_img.click {
            findViewById<EditText>(R.id.create_room_set_name).setText(NameUtil.generateName())
        }

        createroombtn.click {
            // Only an explicit false blocks creation; a null network value lets the request go
            // ahead.
            if (GlobalViewModel.netWortListen.value == false) {
                GlobalFun.Toast("请检查网络是否正常！")
                return@click
            }
            val name = findViewById<EditText>(R.id.create_room_set_name).text.toString()
            // A name of only spaces is not empty, so it passes this check.
            if (name.isEmpty()) {
                ToastUtils.showLong("请给房间起个名字吧")
                return@click
            }
            // The key is read whatever the mode is, so text left in the hidden key field is still
            // sent.
            val key = findViewById<EditText>(R.id.create_room_set_key).text.toString()
            viewModel.createRoom(name, key,object :Callback{
                override fun onSuccess(data: String) {
                    ToastUtils.showLong("创建成功")
                    // Other screens that observe the RefreshRoomList channel get "Refresh" and can
                    // reload the room list before this screen finishes.
                    LiveEventBus
                        .get<String>("RefreshRoomList")
                        .post("Refresh")
                    finish()

                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.showLong(errorMessage)
                }

            })
        }

    }
    /**
     * The animation only moves the view visually, so on end this listener sets translationX to the
     * final spot and clears the animation. For example, with flag true the view animates 0 to
     * +200; at the end translationX becomes 200 and clearing removes the animation offset, so the
     * view stays at 200 and not 400.
     */
    private val animationListen = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            // A null flag skips the whole switch, leaving the mode and layout unchanged.
            viewModel.roomStateSwitchFlag.value?.let {
                if (it) {
                    create_romm_state.translationX = 200f
                    findViewById<ImageView>(R.id.create_romm_state_img).apply {
                        loadImg(this,R.mipmap.jm_s)
                    }
                    viewModel.changeRoomStateSwitchFlag(false)
                    findViewById<LinearLayout>(R.id.create_room_set_key_layout).apply {
                        showView(this)
                    }
                } else {
                    create_romm_state.translationX = 0f
                    findViewById<ImageView>(R.id.create_romm_state_img).apply {
                        loadImg(this,R.mipmap.pub_s)
                    }
                    viewModel.changeRoomStateSwitchFlag(true)
                    findViewById<LinearLayout>(R.id.create_room_set_key_layout).apply {
                        hideView(this)
                    }
                }
                create_romm_state.clearAnimation()
            }
        }
        override fun onAnimationRepeat(animation: Animation?) {}
    }

    private fun startAnimation(){
        viewModel.roomStateSwitchFlag.value?.let {
            // The distance is relative to the current translationX. From 200, a move of -200
            // brings the view back to 0, which matches the translationX set on end.
            val endX = if (it) 200f else -200f
            val translateAnimation = TranslateAnimation(0f, endX, 0f, 0f)
            // The mode flag changes only when this 500 ms animation ends, not when it is clicked.
            translateAnimation.duration = 500
            translateAnimation.fillAfter = true
            translateAnimation.setAnimationListener(animationListen) // 设置动画监听器
            create_romm_state.startAnimation(translateAnimation) // 开始动画
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Loads the drawable through Glide so the new image cross-fades in over 1500 ms.
     */
    fun loadImg(view: ImageView,id:Int){
        Glide.with(this)
            .load(AppCompatResources.getDrawable(this, id))
            .transition(DrawableTransitionOptions.withCrossFade(1500))
            .into(view)
    }

    // 隐藏View
    fun hideView(view: View) {
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 300 // 动画持续时间为300毫秒
            fillAfter = true
        }
        view.startAnimation(fadeOut)
        // Visibility changes right after the fade starts, so the layout space is freed at once
        // rather than after 300 ms.
        view.visibility = View.GONE
    }

    // 显示View
    fun showView(view: View) {
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 300 // 动画持续时间为300毫秒
            fillAfter = true
        }
        view.startAnimation(fadeIn)
        view.visibility = View.VISIBLE
    }

}
