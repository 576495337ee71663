/*
 * Click listener that closes the dialog it was built with, whatever view was clicked.
 */
package com.zalderix.walkietalkie.base.global

import android.app.Dialog
import android.view.View

class GlobalFunCertificateCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
