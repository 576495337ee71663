/*
 * List-item handler that toggles the clicked position in the shared CheckedAdapter, passing the
 * label at the same index in objects, which therefore needs an entry for every shown position.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View
import android.widget.AdapterView

import com.mylhyl.circledialog.view.listener.OnLvItemClickListener
import com.zalderix.posthouse.adapter.CheckedAdapter

class SelectCompanyItemClick(
    private val checkedAdapter: CheckedAdapter,
    private val objects: Array<String>
) : OnLvItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ): Boolean {
        checkedAdapter.toggle(position, objects[position])
        return false

    }
}
