/*
 * Feeds a RecyclerView with common questions. Each row inflates the question item layout and shows
 * the QFBCBean title in up to three lines. A tap goes to the registered OnItemClickListener with
 * the row's position, so the host screen can look up the bean itself. The list can be emptied in
 * place with clearlist or replaced by a copy with reload. mLastPosition tracks which rows have
 * been shown, so each row animates only the first time it reaches a new highest layout position.
 */
package com.zalderix.police.mine.questionfeedback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.widget.CustomAnimation;

import java.util.ArrayList;
import java.util.List;

public class QuestionfeedbackcommonItmeAdapter extends RecyclerView.Adapter<QuestionfeedbackcommonItmeAdapter.ViewHolder>{
    private Activity context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private List<QFBCBean> qfbcBeanList;
    /**
     * Highest layout position already animated. Starting at -1 lets row 0 animate. Rows at or
     * below this value are not animated again, so scrolling back up shows no repeat.
     */
    private int mLastPosition = -1;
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


    public QuestionfeedbackcommonItmeAdapter(Activity context, List<QFBCBean> qfbcBeanList){
        this.context = context;
        this.qfbcBeanList =  qfbcBeanList;
        // The constructor calls size() on the list, so a null list throws here, even though
        // getItemCount handles null.
        LogUtils.e("adapterlog",qfbcBeanList.size()+"");
        LogUtils.i("adaptersize",qfbcBeanList.size()+"");
    }
    /**
     * Until reload runs, this empties the very list object the caller passed in.
     */
    public void clearlist(){
        qfbcBeanList.clear();
        notifyDataSetChanged();
    }public void reload(List<QFBCBean> list){
        // reload copies the items into a new ArrayList, so later changes to the passed list do not
        // reach the adapter, and a later clearlist empties only this copy.
        qfbcBeanList =  new ArrayList<>();
        qfbcBeanList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public QuestionfeedbackcommonItmeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_questioncommonitem,parent,false);
        return new QuestionfeedbackcommonItmeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LogUtils.i("adaptersize",qfbcBeanList.size()+""+position);
        LogUtils.e("adapterlog",position+"");
        final QFBCBean bean = qfbcBeanList.get(position);
        holder.title.setSingleLine(false);
        holder.title.setMaxLines(3);
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener receives the position the row was bound with.
                    onItemClickListener.onitemclick(v, position);
                }
            }
        });
        // Example: after rows 0 to 5 have bound, mLastPosition is 5. Rebinding row 3 skips the
        // animation; row 6 animates and raises the value to 6.
        if (holder.getLayoutPosition() > mLastPosition){
            CustomAnimation.INSTANCE.animator(holder.itemView).start();
            mLastPosition = holder.getLayoutPosition();
        }
    }

    @Override
    public int getItemCount() {
        if(qfbcBeanList==null){
            LogUtils.e("adapterlog","qfbcBeanList == null");
            return 0;
        }
        LogUtils.e("adapterlog",qfbcBeanList.size()+"");
        return qfbcBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
