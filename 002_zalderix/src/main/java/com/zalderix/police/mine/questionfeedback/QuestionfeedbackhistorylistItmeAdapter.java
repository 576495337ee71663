/*
 * Lists the user's submitted feedback in a RecyclerView. Each row shows a green or red state dot
 * with its label, the submission time from intime and the title, and a tap goes to the
 * OnItemClickListener with the bound position. As in the common-question adapter, clearlist
 * empties the current list in place and reload swaps in a copy. Unlike that adapter, these rows
 * are not animated.
 */
package com.zalderix.police.mine.questionfeedback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionfeedbackhistorylistItmeAdapter extends RecyclerView.Adapter<QuestionfeedbackhistorylistItmeAdapter.ViewHolder>{
    private Activity context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private List<QFBHBean> qfbhBeanList;
    public interface OnItemClickListener{
        void onitemclick(View v,int position);
    }
    public interface OnItemLongClickListener{
        void onitemlongclick(View v,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }


    public QuestionfeedbackhistorylistItmeAdapter(Activity context, List<QFBHBean> qfbhBeanList){
        this.context = context;
        // Kept by reference, so the caller and the adapter share this list until reload replaces
        // it. The size logs below make a null list throw here.
        this.qfbhBeanList =  qfbhBeanList;
        LogUtils.e("adapterlog",qfbhBeanList.size()+"");
        LogUtils.i("adaptersize",qfbhBeanList.size()+"");
    }
    public void clearlist(){
        qfbhBeanList.clear();
        notifyDataSetChanged();
    }public void reload(List<QFBHBean> list){
        // Copies the items, so the caller's list and the adapter no longer share changes.
        qfbhBeanList =  new ArrayList<>();
        qfbhBeanList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public QuestionfeedbackhistorylistItmeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_questionhistorycommonitem,parent,false);
        return new QuestionfeedbackhistorylistItmeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogUtils.i("adaptersize",qfbhBeanList.size()+""+position);
        final QFBHBean bean = qfbhBeanList.get(position);
        // The state row is made visible on every bind, whatever the layout's default is.
        holder.statelayout.setVisibility(View.VISIBLE);
        // Only state 2 shows green and "已解决" (solved); every other value shows red and "待解决"
        // (pending), the same rule the detail screen uses. Both branches set the image and the
        // text, so a recycled holder never keeps the previous row's state.
        if(bean.getState()==2) {
            holder.stateimg.setImageResource(R.mipmap.greenpoint);
            holder.statetext.setText("已解决");
        }else {
            holder.stateimg.setImageResource(R.mipmap.redpoint);
            holder.statetext.setText("待解决");
        }
        // The list shows intime, while the detail screen shows updateTime.
        holder.time.setText(bean.getIntime());
        holder.title.setSingleLine(false);
        holder.title.setMaxLines(3);
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets the position captured when the row was bound; the host
                    // screen indexes its own list with it.
                    onItemClickListener.onitemclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if(qfbhBeanList==null){
            LogUtils.e("adapterlog","qfbhBeanList == null");
            return 0;
        }
        LogUtils.e("adapterlog",qfbhBeanList.size()+"");
        return qfbhBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    /**
     * Looks up the five views once per inflated row, so binding only sets their values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time,statetext,title;
        ImageView stateimg;
        LinearLayout statelayout;
        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
             time= (TextView) view.findViewById(R.id.statutime);
            statetext= (TextView) view.findViewById(R.id.statetext);
            stateimg= (ImageView) view.findViewById(R.id.pointimg);
            statelayout= (LinearLayout) view.findViewById(R.id.questionstate);

        }
    }
}
