/*
 * Fills the body of a CircleDialog. It prefills the content field with initialText and wires
 * cancel to GlobalFunEditItemDialogCancelListener. On update it checks that gongshi and danhao are
 * non-empty (the toasts ask for a courier company name and a tracking number), joins them into one
 * string for positiveCallback, and closes the shared GlobalFun.editItemDialog.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.mylhyl.circledialog.CircleViewHolder
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener
import razerdp.library.R

class GlobalFunEditItemDialogListener (private val positiveCallback: (String) -> Unit, private val initialText: String) : OnCreateBodyViewListener {
    override fun onCreateBodyView(holder: CircleViewHolder) {
        // content and cancel use IDs from razerdp.library.R, the others the app's R; every view
        // must exist in the dialog layout for these non-null lookups to succeed.
        val content : EditText = holder.dialogView.findViewById<EditText>(R.id.content)
        val gongshi : EditText = holder.dialogView.findViewById<EditText>(com.zalderix.police.R.id.gongshi)
        val danhao : EditText = holder.dialogView.findViewById<EditText>(com.zalderix.police.R.id.danhao)
        val cancel : TextView = holder.dialogView.findViewById<TextView>(R.id.cancel)
        val update : TextView = holder.dialogView.findViewById<TextView>(com.zalderix.police.R.id.update)

        cancel.setOnClickListener(GlobalFunEditItemDialogCancelListener)

        update.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both fields are required; an empty one shows a toast and leaves the dialog open.
                if(gongshi.getText().length == 0){
                    ToastUtils.showLong("请填写快递公司名称")
                    return
                }
                if(danhao.getText().length==0){
                    ToastUtils.showLong("请填写快递单号")
                    return
                }
                // Joined with a comma, for example gongshi "ABC" and danhao "123" give "ABC,123".
                val callback = gongshi.getText().toString()+","+danhao.getText()
                positiveCallback(callback)
                // Dismisses only after the callback has run.
                GlobalFun.editItemDialog.dismiss()
            }
        })

        // Only content is prefilled; gongshi and danhao keep whatever the layout gives them.
        content.setText(initialText)
    }
}
