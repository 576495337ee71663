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
 * Rows of warnings (flag false: Constant.wraningList) or of sign records (flag true:
 * Constant.signList): the warned person, the warning text and its time; sign records also show
 * whether they are signed. The array is used as given.
 */
public class SensitiveRecyAdapter extends RecyclerView.Adapter<SensitiveRecyAdapter.ViewHolder> {
    private final Activity context;
    private final JSONArray mList;
    private boolean flag;

    public SensitiveRecyAdapter(Activity context, JSONArray list) {
        this.context = context;
        this.mList = list;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView content;
        TextView time;
        TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
            state = itemView.findViewById(R.id.state);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recy_item_sensitive, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject item = mList.getJSONObject(position);
        holder.name.setText(item.getString("warnName"));
        holder.phone.setText(item.getString("warnUserPhone"));
        holder.content.setText(item.getString("warnContent"));
        if (flag) {
            holder.time.setText(item.getString("signTime"));
            // isRead 1: signed for.
            boolean read = "1".equals(item.getString("isRead"));
            holder.state.setText(read ? "已签收" : "未签收");
            holder.state.setTextColor(holder.itemView.getContext().getColor(read ? R.color.title_green : R.color.red));
        } else {
            holder.time.setText(item.getString("warnTime"));
            holder.state.setText(item.getString("warnType"));
            holder.state.setTextColor(holder.itemView.getContext().getColor(R.color.blue_dot_line));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
