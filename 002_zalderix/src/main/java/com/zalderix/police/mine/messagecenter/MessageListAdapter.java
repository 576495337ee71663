/*
 * RecyclerView adapter that shows MsgBean messages as cards with time, title, text and an optional
 * image loaded by Glide. Rows are inflated from one layout and bound by position from the caller's
 * list. A row animates the first time its position goes beyond the furthest one seen so far.
 * Clicks are passed to an optional listener together with the row index.
 */
package com.zalderix.police.mine.messagecenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.widget.CustomAnimation;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: changes the caller makes show up after a notify call, and
     * clearList empties the caller's list too.
     */
    private List<MsgBean> mList;
    private Activity context;
    private OnItemClickListener onItemClickListener;
    private boolean flag;

    /**
     * 写一个回调接口
     */
    public interface OnItemClickListener {
        void onitemclick(View view, int prosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setFlag(boolean flag){
        this.flag=flag;
        notifyDataSetChanged();
    }

    public void clearList(){
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Furthest layout position animated so far. Starting at -1 lets row 0 animate; after scrolling
     * down to row N, scrolling back never animates rows 0 to N again.
     */
    private int mLastPosition = -1;

    public MessageListAdapter(Activity context, List<MsgBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_msgcenter_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MsgBean bean = mList.get(position);
        // Concatenation turns the time into text whatever its type, so a null value shows as
        // "null".
        holder.msgtime.setText(""+bean.getIntime());
        holder.msgcontent.setText(bean.getmContent());
        holder.msgcontenttitle.setText(bean.getmTitle());
        // Only an exact empty string hides the image; a null URL is not equal to "" and is still
        // handed to Glide.
        if(!"".equals(bean.getpUrl())){
            holder.msgimg.setVisibility(View.VISIBLE);
            // Loads at the image's own size, scaled to fit, at low priority, bypassing the memory
            // cache but allowing disk caching.
            RequestOptions options = new RequestOptions()
                    .override(Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .priority(Priority.LOW)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(context)
                    .load(bean.getpUrl())
                    .apply(options)
                    .into(holder.msgimg);
        }else{
            holder.msgimg.setVisibility(View.GONE);
        }
        if (holder.getLayoutPosition() > mLastPosition) {
            CustomAnimation.INSTANCE.animator(holder.itemView).start();
            mLastPosition = holder.getLayoutPosition();
        }
        //回调函数点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onitemclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.msgtime)
        TextView msgtime;
        @BindView(R.id.msgcontenttitle)
        TextView msgcontenttitle;
        @BindView(R.id.msgcontent)
        TextView msgcontent;
        @BindView(R.id.msgimg)
        RadiusImageView msgimg;
        @BindView(R.id.cardlayout)
        LinearLayout cardlayout;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
