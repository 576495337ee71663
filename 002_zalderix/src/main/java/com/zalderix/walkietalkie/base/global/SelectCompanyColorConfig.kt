/*
 * Dialog configuration hook that sets the pressed background color to cyan.
 */
package com.zalderix.walkietalkie.base.global

import android.graphics.Color

import com.mylhyl.circledialog.callback.ConfigDialog
import com.mylhyl.circledialog.params.DialogParams

object SelectCompanyColorConfig : ConfigDialog {
    override fun onConfig(params: DialogParams) {
        params.backgroundColorPress = Color.CYAN
    }

}
