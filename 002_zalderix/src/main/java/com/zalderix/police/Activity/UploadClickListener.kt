package com.zalderix.police.Activity

import android.content.Intent
import android.view.View
import com.zalderix.police.Utils.Utils

/**
 * Opens the file picker for a bill file; its answer comes back to
 * OrderAnalyseActivity.onActivityResult under request code 1, as a list of EssFile under
 * "extra_result_selection".
 */
class UploadClickListener(private val activity: OrderAnalyseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Utils.isFastClick())
            return
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(intent, 1)
    }
}
