package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.Moudle.ManagerResponseBean;
import com.zalderix.police.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of archived persons: name, phone, type, authorisation and end time. A row click and the
 * row's warning button go to the listeners the screen sets.
 */
public class ArchiveRecyAdapter extends RecyclerView.Adapter<ArchiveRecyAdapter.ViewHolder> {
    private final Context context;
    private final List<ManagerResponseBean.DataBean> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnNoReadClickListener onNoReadClickListener;

    public interface OnItemClickListener {
        void onItemClicked(View v, int pos, ManagerResponseBean.DataBean dataBean);
    }

    public interface OnNoReadClickListener {
        void onNoReadClick(View view, int position, ManagerResponseBean.DataBean bean);
    }

    public ArchiveRecyAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnNoReadClickListener(OnNoReadClickListener listener) {
        this.onNoReadClickListener = listener;
    }

    /** Shows {@code list}: the rows are copied, so the caller may keep changing its list. */
    public void upDataAdapter(List<ManagerResponseBean.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        mList.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView type;
        TextView permission;
        TextView endtime;
        TextView noRead;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            type = itemView.findViewById(R.id.type);
            permission = itemView.findViewById(R.id.permission);
            endtime = itemView.findViewById(R.id.endtime);
            noRead = itemView.findViewById(R.id.noRead);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_item_archive, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ManagerResponseBean.DataBean bean = mList.get(position);
        holder.name.setText(bean.getSname());
        holder.phone.setText(bean.getPhone());
        holder.type.setText(bean.getType());
        // permissionFlag 1: authorised by the user, 2: by permissionPersonName, else: none.
        if (bean.getPermissionFlag() == 1) {
            holder.permission.setText("已授权");
        } else if (bean.getPermissionFlag() == 2) {
            holder.permission.setText(bean.getPermissionPersonName() + "授权");
        } else {
            holder.permission.setText("未授权");
        }
        holder.endtime.setText(bean.getEndtime() == null ? "" : "到期：" + bean.getEndtime());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(v, holder.getAdapterPosition(), bean);
            }
        });
        holder.noRead.setOnClickListener(v -> {
            if (onNoReadClickListener != null) {
                onNoReadClickListener.onNoReadClick(v, holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
