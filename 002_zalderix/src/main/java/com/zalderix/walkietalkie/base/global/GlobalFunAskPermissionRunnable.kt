/*
 * Wraps a PermissionX request in a Runnable so it can run later; running it asks the activity for
 * every listed permission and reports the result through one of two optional callbacks.
 */
package com.zalderix.walkietalkie.base.global

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

class GlobalFunAskPermissionRunnable(private val activity : FragmentActivity, private val permissions : List<String>, private val granted: (() -> Unit)?, private val refuse: (() -> Unit)?) : Runnable{
    override fun run() {
            PermissionX.init(activity)
                .permissions(permissions)
                .request(RequestCallback { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        granted?.invoke()
                    } else {
                        // Any denial, even one of several permissions, lands here, and the denied
                        // list is not passed on.
                        refuse?.invoke()
                    }
                })
    }
}
