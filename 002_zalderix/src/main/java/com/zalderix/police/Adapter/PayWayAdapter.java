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
 * The recharge packages of the pay page: each package's points and price; the chosen one
 * (setMPosition) is shown selected.
 */
public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.ViewHolder> {
    private JSONArray mList;
    private Activity context;
    private int mPosition = -1;
    private OnItemClickListner onItemClickListner;

    public interface OnItemClickListner {
        void onItemClick(int position);
    }

    public PayWayAdapter(JSONArray mList, Activity context) {
        this.mList = mList;
        this.context = context;
    }

    public void setMPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_pay_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject item = mList.getJSONObject(position);
        holder.integral.setText(item.getString("integral") + " 积分");
        holder.itemMoney.setText(item.getString("money") + " 元");
        holder.itemView.setSelected(position == mPosition);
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
        TextView integral;
        TextView itemMoney;

        ViewHolder(View itemView) {
            super(itemView);
            integral = itemView.findViewById(R.id.integral);
            itemMoney = itemView.findViewById(R.id.itemMoney);
        }
    }
}
