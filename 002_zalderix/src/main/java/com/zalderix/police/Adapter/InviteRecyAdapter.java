package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.R;

import java.util.List;

/**
 * Rows of invited users for the invite tabs: name (or phone), phone with its middle hidden, and
 * the time of the invitation.
 */
public class InviteRecyAdapter extends RecyclerView.Adapter<InviteRecyAdapter.ViewHolder> {
    private final Context context;
    private final List<InviteBean> mList;

    public InviteRecyAdapter(Context context, List<InviteBean> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InviteBean bean = mList.get(position);
        String phone = bean.getPhone() == null ? "" : bean.getPhone();
        if (phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        holder.name.setText(bean.getName() == null || bean.getName().isEmpty() ? phone : bean.getName());
        holder.phone.setText(phone);
        holder.time.setText(bean.getTime() == null ? "" : bean.getTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.inviteName);
            phone = itemView.findViewById(R.id.invitePhone);
            time = itemView.findViewById(R.id.inviteTime);
        }
    }
}
