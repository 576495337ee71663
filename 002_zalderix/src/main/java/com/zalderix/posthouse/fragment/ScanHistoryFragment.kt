/*
 * Shows scanned records from the local "scanbean" table, newest first, and lets a spinner narrow
 * them to one time2 value. initView binds the views, fills the spinner from the distinct time2
 * values of a full load and wires both listeners. getAllData and getDataByTime each run a query
 * and map rows to ScanBean, passing non-ideograph names through GlobalFun.getNameToCommany.
 * onResume resets the spinner and reloads everything, so it relies on initView having run from
 * onCreateView first.
 */
package com.zalderix.posthouse.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.R
import com.zalderix.posthouse.adapter.ScanAdapter
import com.zalderix.posthouse.bean.ScanBean
import com.zalderix.posthouse.ui.CallPoliceActivity
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.xuexiang.xui.utils.WidgetUtils

class ScanHistoryFragment : BaseFragment() {

    /**
     * Created with the fragment and kept across reloads; every refresh replaces its contents
     * through setData.
     */
    private val mAdapter = ScanAdapter(mutableListOf())
    private lateinit var recycle: RecyclerView
    private lateinit var mSpinnerSystem: Spinner
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val rootView =

            LayoutInflater.from(container?.context)
                .inflate(R.layout.fragment_scanhistory, container, false)

        initView(rootView)



        return rootView
    }

    fun initView(view: View) {
        recycle = view.findViewById(R.id.recycle)

        recycle.layoutManager = LinearLayoutManager(requireContext())
        recycle.adapter = mAdapter
        mAdapter.setEmptyViewLayout(R.layout.pointsmall_empty2)
        mSpinnerSystem = view.findViewById(R.id.spinner_system)

        // The spinner options come from this one full load, so time2 values stored later appear
        // only when the view is rebuilt.
        val dataList = getAllData()//全部数据
        // distinct keeps first occurrences and rows arrive newest first, so time2 values B, B, A
        // give B, A, and after the insert below the spinner shows 全部, B, A.
        val timeList = dataList.map { it.time2 }.distinct().toMutableList()
        timeList.add(0, "全部")
        WidgetUtils.initSpinnerStyle(
            mSpinnerSystem,
            *timeList.toTypedArray()
        )
        mAdapter.setData(dataList.toMutableList())//全部数据
        mAdapter.setOnItemClickListener(object : ScanAdapter.OnItemClickListener {
            override fun onItemClick(item: ScanBean, position: Int) {
                // Items whose type is "1" ignore taps; any other type opens CallPoliceActivity
                // with the row's json and id as extras.
                if (item.type != "1")
                {
                    val intent = Intent(requireActivity(), CallPoliceActivity::class.java)
                    intent.putExtra("json", item.json)
                    intent.putExtra("id", item.id)
                    startActivity(intent)
                }


            }

        })


        mSpinnerSystem.onItemSelectedListener = object :
            android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the 全部 (all) entry added above; any other entry is a time2 value
                // used as an exact-match filter.
                val s = parent?.getItemAtPosition(position).toString()
                if (s == "全部") {
                    mAdapter.setData(getAllData())
                } else {

                    mAdapter.setData(getDataByTime(s))
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {

            }
        }
    }

    /**
     * Maps each row in the ScanBean constructor order of id, name, time, time2, code, json, type.
     * getdb()!! throws if no database is returned, and getColumnIndexOrThrow throws if a projected
     * column is missing.
     */
    fun getAllData(): List<ScanBean> {
        val projection = arrayOf("id", "name", "time", "time2", "code", "json", "type") // 查询的列
        val sortOrder = "time DESC" // 按照 time 字段降序排序
        val cursor = GlobalFun.getdb()!!.query(
            "scanbean",
            projection,
            null,
            null,
            null,
            null,
            sortOrder
        ) // 查询全部数据
        val resultList = mutableListOf<ScanBean>()
        while (cursor.moveToNext()) {
            val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
            var name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            val time = cursor.getLong(cursor.getColumnIndexOrThrow("time"))
            val time2 = cursor.getString(cursor.getColumnIndexOrThrow("time2"))
            val code = cursor.getString(cursor.getColumnIndexOrThrow("code"))
            val json = cursor.getString(cursor.getColumnIndexOrThrow("json"))
            val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
            // Names made only of CJK ideographs are kept as stored; any other name, such as one
            // with Latin letters or digits, is replaced by GlobalFun.getNameToCommany's result.
            if (!isChinese(name)) {
                name = GlobalFun.getNameToCommany(name)
            }

            resultList.add(ScanBean(id, name, time, time2, code, json, type))
        }
        cursor.close()
        return resultList
    }

    /**
     * Same row mapping as getAllData, limited to rows whose time2 equals the argument exactly,
     * bound through the ? placeholder. A change to the columns or mapping must be made in both
     * methods.
     */
    fun getDataByTime(time2: String): List<ScanBean> {
        val projection = arrayOf("id", "name", "time", "time2", "code", "json", "type") // 查询的列
        val selection = "time2 = ?" // 查询条件，time2字段等于指定时间
        val selectionArgs = arrayOf(time2) // 查询条件的参数，即指定时间
        val sortOrder = "time DESC" // 按照 time 字段降序排序
        val cursor = GlobalFun.getdb()!!.query(
            "scanbean",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder
        ) // 查询指定时间的数据
        val resultList = mutableListOf<ScanBean>()
        while (cursor.moveToNext()) {
            val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
            var name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            val time = cursor.getLong(cursor.getColumnIndexOrThrow("time"))
            val time2 = cursor.getString(cursor.getColumnIndexOrThrow("time2"))
            val code = cursor.getString(cursor.getColumnIndexOrThrow("code"))
            val json = cursor.getString(cursor.getColumnIndexOrThrow("json"))
            val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
            if (!isChinese(name)) {
                name = GlobalFun.getNameToCommany(name)
            }

            resultList.add(ScanBean(id, name, time, time2, code, json, type))

        }
        cursor.close()
        return resultList
    }


    /**
     * True only when every char lies in U+4E00..U+9FFF: "张三" gives true, "张3" false, and an empty
     * string true because the loop never runs.
     */
    fun isChinese(str: String): Boolean {
        val chars = str.toCharArray()

        for (c in chars) {
            if (c !in '\u4e00'..'\u9fff') {
                return false
            }
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("ssssffffffaefarqaf", "onResume")
        // Position 0 is the 全部 entry; the direct reload below also covers the case where the
        // selection was already 0 and no selection callback follows.
        mSpinnerSystem.setSelection(0)
        mAdapter.setData(getAllData())
    }


}
