/*
 * Requests storage read and write permissions when invoked, then passes the combined result to
 * PushRoomOnClickPermissionConsumer, which reaches the activity through this action.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions

internal class PushRoomOnClickAction(
    val activity: PushRoomActivity,
    private val rxPermissions: RxPermissions,
) : () -> Unit {
    override fun invoke() {
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
            .subscribe(PushRoomOnClickPermissionConsumer(this))
    }
}
