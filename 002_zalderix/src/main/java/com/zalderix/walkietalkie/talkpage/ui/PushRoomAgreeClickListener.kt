/*
 * Clicking the bound view stores true under the "agree" key through Sputils.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.view.View
import com.zalderix.police.Utils.Sputils

internal object PushRoomAgreeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Sputils.put("agree", true)
    }
}
