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
 * Rows of the pre-warning list (Constant.preWraningList / preWraningSearchList): the watched
 * name, phone, warning type and when it was added. The array is used as given.
 */
public class SensitiveRecyListAdapter extends RecyclerView.Adapter<SensitiveRecyListAdapter.ViewHolder> {
    private final Activity context;
    private final JSONArray mList;

    public SensitiveRecyListAdapter(Activity context, JSONArray list) {
        this.context = context;
        this.mList = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView type;
        TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            type = itemView.findViewById(R.id.type);
            time = itemView.findViewById(R.id.time);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_item_sensitive_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject item = mList.getJSONObject(position);
        holder.name.setText(item.getString("warnName"));
        holder.phone.setText(item.getString("warnPhone"));
        holder.type.setText(item.getString("warnType"));
        holder.time.setText(item.getString("intime"));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
