/*
 * Requests storage, audio and camera permissions together when invoked, then hands the single
 * combined grant result to PushRoomAskPermissionConsumer, which warns the user if any permission
 * was refused.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions

internal class PushRoomAskPermissionAction(private val rxPermissions: RxPermissions) : () -> Unit {
    override fun invoke() {
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        )
            .subscribe(PushRoomAskPermissionConsumer)
    }
}
