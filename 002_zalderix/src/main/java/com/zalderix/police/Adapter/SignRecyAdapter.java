package com.zalderix.police.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.R;

/**
 * The seven days of the sign-in week, Monday first: each day's reward, and "已签到" once signed.
 */
public class SignRecyAdapter extends RecyclerView.Adapter<SignRecyAdapter.ViewHolder> {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private JSONArray mList;
    private Activity context;
    private OnItemClickListner onItemClickListner;

    public interface OnItemClickListner {
        void onItemClick(int position);
    }

    public SignRecyAdapter(JSONArray mList, Activity context) {
        this.mList = mList;
        this.context = context;
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_sign_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject day = mList.getJSONObject(position);
        holder.reward.setText("+" + day.getString("reward"));
        holder.day.setText(day.getBooleanValue("signIn") ? "已签到" : position < WEEK.length ? WEEK[position] : "");
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListner != null) {
                onItemClickListner.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView reward;
        TextView day;

        ViewHolder(View itemView) {
            super(itemView);
            reward = itemView.findViewById(R.id.itemMoney);
            day = itemView.findViewById(R.id.tv_sign);
        }
    }
}
