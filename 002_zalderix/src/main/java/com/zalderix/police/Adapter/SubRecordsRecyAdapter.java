package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalderix.police.R;
import com.zalderix.police.okhttp.Constant;

/**
 * The entries of one record (RecordsInfoActivity), in the row form of the task records: picture,
 * name, time and points. The list is held by reference; the owner fills it and notifies.
 */
public class SubRecordsRecyAdapter extends RecyclerView.Adapter<SubRecordsRecyAdapter.ViewHolder> {
    private JSONArray mList;
    private Context context;
    private int type;

    public SubRecordsRecyAdapter(JSONArray mList, Context context, int type) {
        this.mList = mList;
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_task_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject item = mList.getJSONObject(position);
        holder.itemTitle.setText(item.getString("name"));
        holder.itemDate.setText(item.getString("intime"));
        holder.itemPrice.setText("+" + item.getString("integral") + " 积分");
        Glide.with(context).load(Constant.SIGNHOST + item.getString("imgPath")).into(holder.itemImage);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemTitle;
        TextView itemDate;
        TextView itemPrice;

        ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.itemIv);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemDate = itemView.findViewById(R.id.itemDate);
            itemPrice = itemView.findViewById(R.id.itemPrice);
        }
    }
}
