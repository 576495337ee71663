/*
 * Shows a list of records as swipeable rows and deletes one on the server when its delete button
 * is tapped. The `flag` field picks the mode: true shows each row as a negative `total_fee` amount
 * and deletes it through the charge-record URL; false shows each row as a positive `integral`
 * value and uses the other delete URL. A tap closes the swipe menu and calls `deleteItem`, which
 * posts an encoded id on a background thread. The reply is decrypted there, then handled on the UI
 * thread, where the row is dropped from `mList` on success.
 */
package com.zalderix.police.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.zalderix.police.R
import com.zalderix.police.Utils.Aes
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.okhttp.Constant

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class TaskRecodeRecyAdapter(private val mList: JSONArray?, private val context: Activity) : RecyclerView.Adapter<TaskRecodeRecyAdapter.ViewHolder>() {
    /**
     * Read both at bind time, to pick the text and the listener, and at send time in `deleteItem`,
     * to pick the URL.
     */
    private var flag: Boolean = true

    /**
     * Rebinds every row, because the price text and the click listener of each row depend on the
     * mode.
     */
    fun setFlag(flag: Boolean){
        this.flag =flag
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_task_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = if (mList?.isEmpty()!!) 0 else mList!!.size

    override fun onBindViewHolder(holder: TaskRecodeRecyAdapter.ViewHolder, position: Int) {
        // Each element must be a JSONObject with name, intime, id and imgPath, plus total_fee or
        // integral depending on the mode.
        val item = mList?.get(position) as JSONObject
        if (flag) {
            holder.itemTitle.setText(item.getString("name"))
            holder.itemDate.setText(item.getString("intime"))
            // For example, a total_fee of "12" shows as "-12 元".
            holder.itemPrice.setText("-" + item.getString("total_fee") + " 元")
            var id = item.getString("id")
            Glide.with(context).load(Constant.SIGNHOST + item.getString("imgPath")).into(holder.itemImage)
            // The listener keeps the holder rather than the position, so the row to remove is
            // looked up only when the reply arrives.
            holder.delete.setOnClickListener(ChargeDeleteClickListener(holder,this,id))
        }else{
            holder.itemTitle.setText(item.getString("name"))
            holder.itemDate.setText(item.getString("intime"))
            holder.itemPrice.setText("+" + item.getString("integral") + " 积分")
            var id = item.getString("id")
            Glide.with(context).load(Constant.SIGNHOST + item.getString("imgPath")).into(holder.itemImage)
            holder.delete.setOnClickListener(RecordDeleteClickListener(holder,this,id))
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemImage = itemView.findViewById<ImageView>(R.id.itemIv)
        val itemTitle = itemView.findViewById<TextView>(R.id.itemTitle)
        val itemDate = itemView.findViewById<TextView>(R.id.itemDate)
        val itemPrice = itemView.findViewById<TextView>(R.id.itemPrice)
        val swip = itemView.findViewById<SwipeMenuLayout>(R.id.swip)
        val delete = itemView.findViewById<TextView>(R.id.delet)
    }

    /**
     * Encodes {"id": id} through `Utils.commitDataEncode`, then sends element 1 as form field "a"
     * and element 0 as "b". Line separators are removed from both, so the base64-style text
     * reaches the server on one line.
     */
    fun deleteItem(holder: ViewHolder,dataList: JSONArray?,id:String?){
        val okHttpClient = OkHttpClient()
        val data =JSONObject()
        data.put("id",id)
        val dataStr:List<String> =Utils.commitDataEncode(context, data.toJSONString())
        var body = FormBody.Builder()
                .add("a", dataStr.get(1).replace(System.getProperty("line.separator")!!.toRegex(), ""))
                .add("b", dataStr.get(0).replace(System.getProperty("line.separator")!!.toRegex(), ""))
                .build()
        val request = Request.Builder().url( if (flag) Constant.deleteChargeRecoder else Constant.deleteRecoder).post(body).build()
        // The enqueued callbacks run off the main thread, so every UI effect goes through
        // `runOnUiThread`.
        okHttpClient.newCall(request).enqueue(object :Callback{
            override fun onFailure(call: Call, e: IOException) {
                try {
                    context.runOnUiThread(DeleteFailureRunnable())
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // "a" carries the RSA-wrapped AES key, "b" the AES-encrypted payload
                    var responseData = JSON.parseObject(response.body!!.string())
                    var s = responseData.getString("a").replace(System.getProperty("line.separator")!!.toRegex(), "")
                    var s2 = responseData.getString("b").trim().replace(System.getProperty("line.separator")!!.toRegex(), "")
                    // The RSA public key recovers the AES key from "a", and that key then decrypts
                    // "b" into the JSON reply.
                    s = Aes.desEncrypt(s2, Rsautils.decryptByPublicKey(s)).trim()
                    val deleteResponseRunnable = DeleteResponseRunnable(s, holder, dataList)
                    context.runOnUiThread(deleteResponseRunnable)
                }catch (e:Exception){
                    context.runOnUiThread(DeleteFailureRunnable())
                }
            }

        })

    }

    inner class DeleteResponseRunnable(val s: String, val holder: ViewHolder, val dataList: JSONArray?) : Runnable {
        override fun run() {
            val responseJson = JSON.parseObject(s)
            // Only an "error" value of "1" counts as a successful delete; any other value shows
            // the failure toast.
            if (responseJson.getString("error") == "1") {
                // The position is read now, not at click time, because earlier deletes may have
                // shifted the rows. A detached holder gives NO_POSITION, and then nothing is
                // removed.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) dataList?.removeAt(pos)
                notifyDataSetChanged()
            } else {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    inner class DeleteFailureRunnable : Runnable {
        override fun run() {
            Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Both listeners pass the adapter's own `mList`, so a successful delete shrinks the list this
     * adapter displays.
     */
    inner class ChargeDeleteClickListener(val holder: ViewHolder,val adapter: TaskRecodeRecyAdapter,val id: String?): View.OnClickListener {
        override fun onClick(v: View) {
            (v.parent.parent as SwipeMenuLayout).quickClose()
            adapter.deleteItem(holder, mList, id)
        }
    }

    inner class RecordDeleteClickListener(val holder: ViewHolder,val adapter: TaskRecodeRecyAdapter,val id: String?):View.OnClickListener{
        override fun onClick(v: View) {
            (v.parent.parent as SwipeMenuLayout).quickClose()
            adapter.deleteItem(holder, mList, id)
        }
    }

}
