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

/**
 * Rows of uploaded bills (Constant.orderList "data"): file name, analysis state and upload time.
 * flag 0 (the full list) also shows the bill's date range. The array is used as given.
 */
public class AnalyseRecyAdapter extends RecyclerView.Adapter<AnalyseRecyAdapter.ViewHolder> {
    private final JSONArray mList;
    private final Activity context;
    private final int flag;

    public AnalyseRecyAdapter(JSONArray list, Activity context, int flag) {
        this.mList = list;
        this.context = context;
        this.flag = flag;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView fileName;
        TextView status;
        TextView time;
        TextView dateRange;

        ViewHolder(View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.fileName);
            status = itemView.findViewById(R.id.status);
            time = itemView.findViewById(R.id.time);
            dateRange = itemView.findViewById(R.id.dateRange);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_item_analyse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject bill = mList.getJSONObject(position);
        holder.fileName.setText(bill.getString("fileName"));
        holder.time.setText(bill.getString("intime"));
        // status 1: analysed, 2: failed, anything else: still being analysed.
        String status = bill.getString("status");
        if ("1".equals(status)) {
            holder.status.setText("分析完成");
            holder.status.setTextColor(context.getColor(R.color.title_green));
        } else if ("2".equals(status)) {
            holder.status.setText("分析失败");
            holder.status.setTextColor(context.getColor(R.color.red));
        } else {
            holder.status.setText("分析中");
            holder.status.setTextColor(context.getColor(R.color.blue_dot_line));
        }
        if (flag == 0) {
            holder.dateRange.setVisibility(View.VISIBLE);
            holder.dateRange.setText(bill.getString("minDate") + " 至 " + bill.getString("maxDate"));
        } else {
            holder.dateRange.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
