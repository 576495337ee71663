/*
 * Shows a list of phone records held in a fastjson JSONArray and lets the user delete one through
 * the server. Binding fills each row's text views from one JSON object and attaches click
 * listeners that keep a reference to that row's holder. A delete click builds an encoded form
 * request and sends it with OkHttp. When the server answers, the reply is decrypted, and the row
 * is removed from the shared array and from the view on the UI thread. addItem swaps the whole
 * array contents and refreshes everything.
 */
package com.zalderix.police.Adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.R
import com.zalderix.police.Utils.Aes
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.okhttp.Constant

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * mList is the caller's array itself, so removals in deleteItem and the refill in addItem also
 * change the caller's data.
 */
class OpenPhoneRecyAdapter(private val mList: JSONArray?, val context: Activity) : RecyclerView.Adapter<OpenPhoneRecyAdapter.ViewHolder>() {
    //将自己定义的布局导入到Adapter中
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_recy_item_open_phone, parent, false)
        return ViewHolder(view)
    }

    //为自定义的子项元素绑定数据
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each element must be a JSONObject with the keys phoneNum, lastUpdateTime and phoneState.
        val jsonObject = mList?.get(position) as JSONObject
        holder.phone.text=jsonObject.getString("phoneNum")
        holder.time.text=jsonObject.getString("lastUpdateTime")
        holder.phoneStatus.text=jsonObject.getString("phoneState")
        // New listeners are made on every bind and hold the holder, not the position, so the row
        // is found again when the reply arrives.
        holder.edit.setOnClickListener(OnEditClickListener(holder))
        holder.delete.setOnClickListener(OnDeleteClickListener(holder))
    }

    internal class OnEditClickListener(var holder: ViewHolder) : View.OnClickListener {


        override fun onClick(v: View) {
        }
    }

    /**
     * Declared inner so it can reach mList and deleteItem on the adapter.
     */
    internal inner class OnDeleteClickListener(var holder: ViewHolder) : View.OnClickListener {


        override fun onClick(v: View) {
            deleteItem(holder,mList)
        }
    }

        /**
         * Sends a delete for the row's phone number together with the userId stored under "phone",
         * then drops the row only if the reply decodes without an exception.
         */
        fun deleteItem(holder: ViewHolder, dataList: JSONArray?) {
            val client = OkHttpClient()
            //定义一个请求的对象


            var object1 = JSONObject()

            object1.put("name","gps")
            object1.put("userId", Sputils.get("phone", ""))
            object1.put("phone", holder.phone.text.toString())

            val s = Utils.commitDataEncode(context, object1.toJSONString())
            // Index 1 of the encoded pair goes out as "a" and index 0 as "b", with line separators
            // stripped so each value is a single line.
            val formBody =FormBody.Builder().add("a",s[1].replace(System.getProperty("line.separator")!!.toRegex(), ""))
                    .add("b",s[0].replace(System.getProperty("line.separator")!!.toRegex(), ""))
                    .build()
            val request = Request.Builder().url(Constant.deleteHistory).post(formBody).build()
            val msgCall = client.newCall(request)
            //对服务器的数据进行监听
            msgCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    try {
                        context.runOnUiThread { ToastUtils.showShort("删除失败") }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // A missing body, bad JSON or a missing field throws here, and the catch
                        // shows the same failure toast.
                        val jsonObject = JSON.parseObject(response.body!!.string())
                        LogUtils.dTag("基站查询结果", "onResponse: $jsonObject")
                        val a = jsonObject.getString("a").replace(System.getProperty("line.separator")!!.toRegex(), "")
                        val b = jsonObject.getString("b").trim { it <= ' ' }.replace(System.getProperty("line.separator")!!.toRegex(), "")
                        // "a" carries the RSA-wrapped AES key, "b" the AES-encrypted payload
                        val decryStr = Rsautils.decryptByPublicKey(a)
                        // The decrypted text is only logged; whether the row is removed does not
                        // depend on its content.
                        val s1 = Aes.desEncrypt(b, decryStr).trim { it <= ' ' }
                        LogUtils.eTag("sasasdfsrgsrd", s1)
                        LogUtils.iTag("s1", "onResponse: $jsonObject")
                        context.runOnUiThread {
                            LogUtils.iTag("deleteItem", s1)
                            // The position is read when the reply arrives because other rows may
                            // have moved since the click. It is -1 if the holder is no longer
                            // bound, and the bounds check skips that case. For example, with 3
                            // rows and a reply for row 1, the row is removed at index 1 and the
                            // old row 2 becomes row 1.
                            val position = holder.adapterPosition
                            if (dataList != null && position >= 0 && position < dataList.size) {
                                dataList.removeAt(position)
                                notifyItemRemoved(position)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        context.runOnUiThread { ToastUtils.showShort("删除失败") }
                    }
                }


            })

        }

        /**
         * Replaces the contents in place instead of taking a new array, so the adapter keeps the
         * same reference and redraws every row.
         */
        fun addItem(list: JSONArray) {
            mList?.clear()
            mList?.addAll(list)
            notifyDataSetChanged()
        }



    //返回子项的条数
    override fun getItemCount(): Int {
        return mList!!.size
    }

    //自定义一个ViewHolder继承RecyclerView.ViewHolder，将子项布局的元素属性和findViewById放在这里面。
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val phone = itemView.findViewById<TextView>(R.id.phone)
        val phoneStatus = itemView.findViewById<TextView>(R.id.phoneStatus)

        val time = itemView.findViewById<TextView>(R.id.time)

        val edit = itemView.findViewById<TextView>(R.id.edit)

        val delete = itemView.findViewById<TextView>(R.id.delete)
    }

}
