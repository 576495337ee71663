package com.zalderix.police.Activity

import android.view.View
import com.zalderix.police.Utils.Utils
import com.zlylib.fileselectorlib.FileSelector

/**
 * Opens the file selector for a bill file; its answer comes back to
 * OrderAnalyseActivity.onActivityResult under request code 1, as a list of EssFile under
 * "extra_result_selection".
 */
class UploadClickListener(private val activity: OrderAnalyseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (Utils.isFastClick())
            return
        FileSelector.from(activity).requestCode(1).start()
    }
}
