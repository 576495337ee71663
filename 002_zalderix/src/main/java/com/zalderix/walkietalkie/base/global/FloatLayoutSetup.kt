/*
 * Sets up the floating push panel inside a given root view: it first marks sound as on, then, when
 * both App.canpush and GlobalFun.ispush are true, it wires the camera-switch, mute and panel click
 * listeners, shows the panel and starts pushing through GlobalFun.initpush with the push_surface
 * camera view; otherwise it hides the panel.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import cn.nodemedia.NodeCameraView

import com.zalderix.police.App
import com.zalderix.police.R

object FloatLayoutSetup : Function3<Boolean, String?, View?, Unit> {
    override fun invoke(
        isShow: Boolean,
        msg: String?,
        rootView: View?
    ) {
        GlobalFun.isvoice = true
        val mImgSurfaceView =
            rootView!!.findViewById<NodeCameraView>(R.id.push_surface)
        val pushfloatlayout =
            rootView.findViewById<FrameLayout>(R.id.pushfloatlayout)

        if (App.canpush && GlobalFun.ispush) {
            val swicthcam = rootView.findViewById<ImageView>(R.id.switchcam)
            swicthcam.setOnClickListener(SwitchCamClick)
            val changevoice = rootView.findViewById<ImageView>(R.id.changevoice)
            changevoice.setOnClickListener(VoiceToggleClick(changevoice))
            pushfloatlayout.visibility = View.VISIBLE
            pushfloatlayout.setOnClickListener(PushRoomEntryClick)
            GlobalFun.initpush(
                GlobalFun.context,
                mImgSurfaceView,
                PushPublisherDelegate
            )
        } else {
            pushfloatlayout.visibility = View.GONE
        }

    }

}
