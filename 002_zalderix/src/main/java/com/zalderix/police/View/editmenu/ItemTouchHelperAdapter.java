/*
 * Touch-helper callbacks an adapter implements; FunctionBlockAdapter3 reorders its data in
 * onItemMove and scales the held view between onItemSelect and onItemClear.
 */
package com.zalderix.police.View.editmenu;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(RecyclerView.ViewHolder viewHolder);

    void onItemMove(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition);

    void onItemSelect(RecyclerView.ViewHolder holder);

    void onItemClear(RecyclerView.ViewHolder holder);
}
