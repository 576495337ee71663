package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.editmenu.FunctionBlockAdapter3;
import com.zalderix.police.View.editmenu.FunctionItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * List of the menu entries chosen for the home page. In edit mode (App.isShow) each entry but the
 * "更多" and "基站查询" ones shows a delete button; otherwise a tap opens the entry (OPENMENU) or,
 * on "更多", the full menu (ROOTNAV).
 */
public class EditMenuRecycleAdapter3 extends RecyclerView.Adapter<EditMenuRecycleAdapter3.ViewHolder> {

    private final Context context;
    private final FunctionBlockAdapter3.OnItemRemoveListener listener;
    private List<FunctionItem> data;

    public EditMenuRecycleAdapter3(Context context, FunctionBlockAdapter3.OnItemRemoveListener listener, List<FunctionItem> data) {
        this.context = context;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FunctionItem item = data.get(position);
        boolean isMore = item.name == null || item.name.contains("更多");
        holder.text.setText(item.name);
        if (isMore) {
            holder.iv.setImageResource(R.mipmap.ic_category_blue);
        } else {
            Glide.with(context).load(item.imageUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                    .into(holder.iv);
        }
        holder.btn.setImageResource(R.mipmap.ic_block_delete);
        holder.btn.setVisibility(App.isShow && !isMore && !item.name.contains("基站查询") ? View.VISIBLE : View.GONE);
        holder.btn.setOnClickListener(v -> {
            if (Sputils.get("offlineLogin", true)) {
                Xtoastutils.info("离线模式下无法修改菜单");
                return;
            }
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            FunctionItem removed = data.remove(at);
            if (listener != null) {
                listener.remove(removed);
            }
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            if (isMore) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.ROOTNAV));
            } else if (!App.isShow) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPENMENU, item.name));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** The entries as they stand now (after deletions). */
    public List<FunctionItem> getStatedata() {
        return data;
    }

    /** The entries chosen, as edited. */
    public List<FunctionItem> getselData() {
        return data;
    }

    /** Shows {@code data} instead. */
    public void reflash(List<FunctionItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv;
        final TextView text;
        final ImageView btn;

        ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            text = itemView.findViewById(R.id.text);
            btn = itemView.findViewById(R.id.btn);
        }
    }
}
