package com.zalderix.police.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Trades of a bill in time order (Constant.listOrder, orderBy "时间"): time, counterpart, flow and
 * amount. A tap on the counterpart's name searches for it (SEARCHNAMR); a tap on the row opens the
 * trades between the two accounts (HDZDANALYSISOPEN).
 */
public class TimeQueryRecyAdapter extends RecyclerView.Adapter<TimeQueryRecyAdapter.ViewHolder> {
    private final JSONArray mList;
    private final Activity context;

    public TimeQueryRecyAdapter(JSONArray list, Activity context) {
        this.mList = list;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView account;
        TextView amount;
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            account = itemView.findViewById(R.id.account);
            amount = itemView.findViewById(R.id.amount);
            time = itemView.findViewById(R.id.time);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_item_query_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject item = mList.getJSONObject(position);
        holder.name.setText(item.getString("df_name"));
        holder.account.setText(item.getString("df_account"));
        bindAmount(holder, item);
        holder.name.setOnClickListener(v -> EventBus.getDefault()
                .post(new EventBusModel(EventBusConfig.SEARCHNAMR, item.getString("df_name"))));
        holder.itemView.setOnClickListener(v -> EventBus.getDefault()
                .post(new EventBusModel(EventBusConfig.HDZDANALYSISOPEN, item.toJSONString())));
    }

    /** The amount and time columns: the trade's flow and amount, and when it was made. */
    protected void bindAmount(ViewHolder holder, JSONObject item) {
        holder.amount.setText(item.getString("trend") + " " + item.getString("amount"));
        holder.time.setText(item.getString("tradeTime"));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
