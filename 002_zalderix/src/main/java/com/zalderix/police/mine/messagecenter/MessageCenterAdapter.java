package com.zalderix.police.mine.messagecenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.widget.CustomAnimation;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Shows message-center entries from a JSONArray. The array is held by reference, so the owner
 * changes it in place and then calls notifyDataSetChanged.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {
    private JSONArray mList;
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

    /**
     * Stores the flag and forces a full rebind of every visible row.
     */
    public void setFlag(boolean flag){
        this.flag=flag;
        notifyDataSetChanged();
    }

    public void clearList(){
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Highest layout position animated so far. Starting at -1 makes row 0 animate on its first
     * bind. Only rows past this mark animate, so scrolling back up does not replay it.
     */
    private int mLastPosition = -1;

    public MessageCenterAdapter(Activity context, JSONArray mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_msgcenter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The entry is turned into JSON text and parsed again, so it is read as a JSONObject
        // whatever element type the array holds.
        String json = mList.get(position).toString();
        JSONObject object = JSON.parseObject(json);
        //去map里数据
        JSONObject dataMap = JSON.parseObject(object.get("map").toString());
        SimpleDateFormat sdf = null;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dd = new SimpleDateFormat("MM-dd");
        String time="";
        // "intime" must match yyyy-MM-dd HH:mm:ss. It is shown as month-day only: a value with
        // month 03 and day 07 shows as "03-07". Text that does not parse leaves the time empty.
        try {
            time=dd.format( sdf.parse(dataMap.get("intime").toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rows without iconUrl start no image load, so the image view keeps whatever it last
        // showed.
        if(object.containsKey("iconUrl")){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.menuload)
                    .error(R.mipmap.menuload)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(object.get("iconUrl"))
                    .apply(options)
                    .into(holder.msgimg);
        }
        holder.msgtime.setText(time);
        holder.msgcontent.setText(dataMap.containsKey("mContent")?dataMap.get("mContent").toString():"");
        holder.msgcontenttitle.setText(dataMap.containsKey("mTitle")?dataMap.get("mTitle").toString():"");
        // The badge is shown only for a count that is neither empty nor "0". INVISIBLE keeps its
        // space so the row layout does not shift. "noReadCount" must be present in map.
        if(!"".equals(dataMap.get("noReadCount").toString())&&!"0".equals(dataMap.get("noReadCount").toString())){
            holder.read.setVisibility(View.VISIBLE);
        }else{
            holder.read.setVisibility(View.INVISIBLE);
        }
        holder.read.setText(dataMap.get("noReadCount").toString());
        // Replaces the mTitle text set above, so the heading shown is always mname.
        holder.msgcontenttitle.setText(object.get("mname").toString());
        if (holder.getLayoutPosition() > mLastPosition) {
            CustomAnimation.INSTANCE.animator(holder.itemView).start();
            mLastPosition = holder.getLayoutPosition();
        }
        //回调函数点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time.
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
        @BindView(R.id.read)
        TextView read;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
