/*
 * Saves the agreement checkbox state under "yszc", the flag that LoginActivity checks before
 * requesting a verification code.
 */
package com.zalderix.posthouse

import android.widget.CompoundButton

import com.zalderix.police.Utils.Sputils

internal object YszcCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Sputils.put("yszc", isChecked)
    }
}
