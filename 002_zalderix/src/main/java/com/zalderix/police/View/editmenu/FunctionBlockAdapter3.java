/*
 * Shows the user's chosen menu entries as grid tiles and lets them be removed and reordered.
 * Binding picks each tile's icon: local icons in offline mode, a Glide-loaded image otherwise. It
 * also wires a delete button whose visibility follows the static edit-mode flag App.isShow. A long
 * press turns that flag on and redraws every tile, which makes the delete buttons appear. Drags
 * reach onItemMove through the ItemTouchHelperAdapter callbacks, and removals are reported to an
 * OnItemRemoveListener. Taps post EventBus events, OPENMENU with the entry name or ROOTNAV for the
 * "更多" tile.
 */
package com.zalderix.police.View.editmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunctionBlockAdapter3 extends RecyclerView.Adapter<FunctionBlockAdapter3.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Context used by Glide and the network checks.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public and held by reference, so removals and drag swaps change the caller's list too.
     */
    public List<FunctionItem> data;
    /**
     * Offline-mode preference, read once here; a later change only shows in a new adapter.
     */
    boolean flag;

    public FunctionBlockAdapter3(Context context, List<FunctionItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        flag = Sputils.get("offlineLogin", true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // RequestOptions are rebuilt on every bind: centre-crop, with the launcher icon as both
        // placeholder and error image.
        final FunctionItem item = data.get(position);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A null name is treated as the "更多" tile, so the name-based checks further down never see
        // null.
        if (item.name == null || item.name.contains("更多")){//表示更多的按钮
            Glide.with(context).load(R.mipmap.ic_category_blue).apply(options).into(holder.iv);
            holder.text.setText(item.name);
            holder.btn.setVisibility( View.GONE);
            holder.newShape.setVisibility(View.GONE);
        }else {
            // In offline mode only three names get a local icon; every other tile is cleared so a
            // recycled view keeps no old image.
            if (flag) {
                switch (item.name) {
                    case "5G路测":
                        holder.iv.setImageResource(R.mipmap.gluce);
                        break;
                    case "手持侦码":
                        holder.iv.setImageResource(R.mipmap.sczma);
                        break;
                    case "WIFI探针":
                        holder.iv.setImageResource(R.mipmap.wftzhen);
                        break;
                    default:
                        holder.iv.setImageDrawable(null);
                        break;
                }
            } else
                Glide.with(context).load(item.imageUrl).apply(options).into(holder.iv);
            holder.text.setText(item.name);
            holder.btn.setImageResource(R.mipmap.ic_block_delete);
            // The listener is reattached on each bind and uses the holder's current position, not
            // the captured one, because earlier removals or moves shift positions.
            holder.btn.setOnClickListener((v) -> {
                try {
                    // The preferences are read again at tap time instead of using flag, so the
                    // click sees the current login state.
                    boolean offlineLogin = Sputils.get("offlineLogin", true);
                    boolean isLogin = Sputils.get("isLogin", false);
                    // The network check applies only to a logged-in, online session; it aborts
                    // when the device is unreachable or the APN type is 0.
                    if (isLogin & !offlineLogin) {

                        if (!NetWorkUtils.isky(context) || NetWorkUtils.getapntype(context)==0){//获取网络状态
                            Xtoastutils.info("网络已断开，请检查！");
                            return;
                        }
                    }
                    // Offline mode always blocks deletion with a toast, even when the network
                    // check passed.
                    if (offlineLogin) {
                        Xtoastutils.info("离线模式下无法修改菜单");
                        return;
                    }
                    // The entry is taken out of the shared list first, then passed to the
                    // listener, so the listener receives the removed item.
                    FunctionItem f = data.remove(holder.getAdapterPosition());
                    LogUtils.iTag("菜单名字", f.name);
                    if (listener != null)
                        listener.remove(f);
                    // Any exception in the removal path also ends in a full refresh, so the grid
                    // is redrawn to match the list.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    notifyDataSetChanged();
                }
            });
            // The delete button appears only in edit mode, and never on entries containing "基站查询",
            // so those cannot be removed.
            if (App.isShow && !item.name.contains("基站查询")) {//判断是否进入编辑模式
                holder.btn.setVisibility(View.VISIBLE);//显示“-”
            } else holder.btn.setVisibility(View.GONE);//隐藏“-”
            if (item.name.equals("手机状态查询")) {//菜单NEW标识
                holder.newShape.setVisibility(View.VISIBLE);
            } else holder.newShape.setVisibility(View.GONE);
        }

        // Non-"更多" tiles open their menu only outside edit mode; the "更多" tile posts ROOTNAV in
        // either mode.
        holder.item.setOnClickListener((v) -> {
            // Uses the displayed text; a null name counts as the more button.
            String name = holder.text.getText().toString();
            if (item.name != null && !name.contains("更多")) {
                if (!App.isShow) {//不是编辑模式
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPENMENU, name));
                }
            } else {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.ROOTNAV)); //更多
            }

        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list reference instead of copying it, then redraws every row.
     */
    public void setData(List<FunctionItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView text;
        private TextView newShape;

        private ImageView btn;
        private SquareRelativeLayout item;

        public ViewHolder(final View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            text = itemView.findViewById(R.id.text);
            newShape = itemView.findViewById(R.id.new_year);
            btn = itemView.findViewById(R.id.btn);
            item = itemView.findViewById(R.id.item);
            // Outside edit mode, a long press on a normal tile switches edit mode on and redraws
            // all tiles to show their delete buttons. Returning false leaves the gesture
            // unconsumed, so the tap handler can still run; by then App.isShow is true and it
            // posts nothing.
            item.setOnLongClickListener(new View.OnLongClickListener() {//长按
                @Override
                public boolean onLongClick(View view) {
                    LogUtils.eTag("aasdaqwr", "----------------onLongClick");

                    if (!text.getText().toString().contains("更多")){

                        if (!App.isShow) {//不是编辑模式
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.SHOW_TITLE));
                            App.isShow=true;
                            notifyDataSetChanged();
                        }

                    }else {
                        // A long press on "更多" behaves like a tap on it.
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.ROOTNAV));
                    }

                    return false;
                }

            });
        }

    }

    /**
     * Left empty: swiping does nothing here.
     */
    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * 拖动更换位置
     *
     * @param fromPosition
     * @param toPosition
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int toPosition) {
        try {

            // The "更多" tile can neither move nor be displaced, so it keeps its slot. A null name
            // at either end throws, and the catch ignores that move.
            if (data.get(toPosition).name.contains("更多") || data.get(fromPosition).name.contains("更多")) {
                return;
            }

            // Adjacent swaps shift the whole range by one. Example, from 1 to 3: swaps (1,2) then
            // (2,3) put the dragged item at 3, and the old items 2 and 3 move to 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(data, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(data, i, i - 1);
                }
            }
            LogUtils.eTag("aasdaqwr", fromPosition + "---------" + toPosition);
            // A move notification instead of a full refresh keeps the drag gesture alive.
            notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        // Enlarges the held tile while dragging; onItemClear restores scale 1.
        holder.itemView.setScaleX(1.2f);
        holder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
    }

    /**
     * Optional; when null, removals only change the local list.
     */
    private OnItemRemoveListener listener;

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.listener = listener;
    }

    public interface OnItemRemoveListener {//删除数据操作到接口

        void remove(FunctionItem item);
    }

}
