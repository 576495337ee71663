/*
 * A RecyclerView adapter that renders a list of DjRoomInfos rows, showing each room's name,
 * alternate name and online count. The room icon and lock markers are chosen by the room's type,
 * and by whether its owner id matches the "userPhone" value stored in MMKV. When the adapter-wide
 * ischose flag is set, every row shows a checkbox icon whose state lives in the bean's own ischose
 * flag, so selections survive rebinding. Row clicks and long clicks are forwarded with the bound
 * position to optional listeners.
 */
package com.zalderix.police.walkietalkie.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;
import com.zalderix.police.walkietalkie.bean.DjRoomInfos;
import com.zalderix.police.walkietalkie.utils.MMKVUtil;

import java.util.ArrayList;
import java.util.List;

public class DJListItmeAdapter extends RecyclerView.Adapter<DJListItmeAdapter.ViewHolder> {

    /**
     * The constructors keep the caller's list itself, so addlist and clearlist also change that
     * list. reload swaps in a fresh copy instead.
     */
    private List<DjRoomInfos> oldItmeBeanList;
    private Activity context;
    /**
     * Selection mode for the whole list. setIschose does not call notify, so visible rows change
     * only when they are next bound.
     */
    private boolean ischose;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    private OnItemLongClickListener onItemLongClickListener;


    public DJListItmeAdapter(Activity context, List<DjRoomInfos> oldItmeBeanList) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;
        // This constructor needs a non-null list, because it reads its size. The three-argument
        // form accepts null, and getItemCount then reports 0.
        LogUtils.i("adaptersize", oldItmeBeanList.size() + "");

    }

    public DJListItmeAdapter(Activity context, List<DjRoomInfos> oldItmeBeanList, boolean ischose) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;
        this.ischose = ischose;
        if (oldItmeBeanList != null) {
            LogUtils.i("adaptersize", oldItmeBeanList.size() + "");
        }
    }

    public boolean isIschose() {
        return ischose;
    }

    public void setIschose(boolean ischose) {
        this.ischose = ischose;
    }

    public void addlist(List<DjRoomInfos> list) {
        // The backing list must be non-null and modifiable here, and in clearlist.
        oldItmeBeanList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearlist() {
        oldItmeBeanList.clear();
        notifyDataSetChanged();
    }

    public void reload(List<DjRoomInfos> list) {
        // Copies the items into a new ArrayList, so later edits to the argument don't reach the
        // adapter and the previous list is left untouched.
        oldItmeBeanList = new ArrayList<>();
        oldItmeBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dj_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DjRoomInfos bean = oldItmeBeanList.get(position);
        holder.roomname.setText(bean.getName());
        holder.roomid.setText(bean.getAnothername());
        // For example, a roomnum of 3 displays as "3人在线".
        holder.personnum.setText(bean.getRoomnum() + "人在线");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position captured at bind time is passed on; notifyDataSetChanged
                    // rebinds rows, so it stays current after each list change here.
                    onItemClickListener.onitemclick(view, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onitemlongclick(view, position);
                }
                // The long press is consumed even when no listener is set.
                return true;
            }
        });

        // Type "0" gets the prinroom icon and both lock markers. Any other or null type hides
        // them, with islock keeping its space (INVISIBLE) and djroomlock collapsing (GONE).
        if (bean.getType() != null && "0".equals(bean.getType())) {
            holder.roomimg.setImageResource(R.drawable.prinroom);
            holder.islock.setVisibility(View.VISIBLE);
            holder.djroomlock.setVisibility(View.VISIBLE);
        } else {
            holder.roomimg.setImageResource(R.drawable.yellowroom);
            holder.islock.setVisibility(View.INVISIBLE);
            holder.djroomlock.setVisibility(View.GONE);
        }

        // This check runs after the type check, so the blue icon replaces whichever icon the type
        // chose. A null owner id never matches.
        if (MMKVUtil.get("userPhone", "").equals(bean.getOwnerid())) {//是自己创建的组
            holder.roomimg.setImageResource(R.drawable.blueroom);
            holder.joinroomtips.setVisibility(View.GONE);
            holder.myroomtips.setVisibility(View.VISIBLE);
        } else {
            holder.joinroomtips.setVisibility(View.VISIBLE);
            holder.myroomtips.setVisibility(View.GONE);
        }

        // Both branches set visibility because holders are recycled and may carry the previous
        // row's state.
        if (ischose) {
            holder.chose.setVisibility(View.VISIBLE);
        } else {
            holder.chose.setVisibility(View.GONE);
        }

        // The checkbox image follows the bean's stored flag, not the holder, so a reused holder
        // shows this row's selection.
        if (oldItmeBeanList.get(position).isIschose()) {
            oldItmeBeanList.get(position).setIschose(true);
            holder.chose.setImageResource(R.drawable.select_true);
        } else {
            oldItmeBeanList.get(position).setIschose(false);
            holder.chose.setImageResource(R.drawable.select_false);
        }


        // Tapping flips the bean's flag and swaps the image directly, without a notify call.
        holder.chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oldItmeBeanList.get(position).isIschose()) {
                    oldItmeBeanList.get(position).setIschose(false);
                    holder.chose.setImageResource(R.drawable.select_false);
                } else {
                    oldItmeBeanList.get(position).setIschose(true);
                    holder.chose.setImageResource(R.drawable.select_true);
                }
            }
        });


    }

    /**
     * Receives the tapped row's view and its bind-time position.
     */
    public interface OnItemClickListener {
        void onitemclick(View view, int position);
    }

    /**
     * Receives the long-pressed row's view and its bind-time position.
     */
    public interface OnItemLongClickListener {
        void onitemlongclick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return oldItmeBeanList == null ? 0 : oldItmeBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever the list order changes.
        return position;
    }


    /**
     * Looks up the row's child views once per inflated layout so that each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView roomname;
        TextView roomid;
        TextView personnum;
        ImageView roomimg;
        ImageView islock;
        ImageView djroomlock;
        ImageView chose;
        TextView joinroomtips;
        TextView myroomtips;


        public ViewHolder(View itemView) {
            super(itemView);
            roomname = (TextView) itemView.findViewById(R.id.item_id);
            roomid = (TextView) itemView.findViewById(R.id.item_creater_id);
            personnum = (TextView) itemView.findViewById(R.id.posnum);
            roomimg = (ImageView) itemView.findViewById(R.id.head_img);
            islock = (ImageView) itemView.findViewById(R.id.islock);
            djroomlock = (ImageView) itemView.findViewById(R.id.djroomlock);
            chose = (ImageView) itemView.findViewById(R.id.ischose);
            joinroomtips = (TextView) itemView.findViewById(R.id.joinroomtips);
            myroomtips = (TextView) itemView.findViewById(R.id.myroomtips);
        }
    }


}
