/*
 * Another RecyclerView adapter over QFBCBean questions that uses the same item layout as the
 * common-question adapter. Binding shows the title in up to three lines and passes taps to the
 * OnItemClickListener with the bound position. Each row animates once, the first time it reaches a
 * new highest layout position. The list is held by reference, so clearList empties the caller's
 * list too.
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

import java.util.List;

public class QuestionfeedbackmoreAdapter extends RecyclerView.Adapter<QuestionfeedbackmoreAdapter.ViewHolder> {
    private Activity context;
    private OnItemClickListener onItemClickListener;
    private boolean flag;
    private List<QFBCBean> qfbcBeanList;
    /**
     * Starts at -1 so that row 0 animates. clearList does not reset it, so after the list is
     * refilled, rows at or below the old highest position appear without animation.
     */
    private int mLastPosition = -1;
    public interface OnItemClickListener{
        void onitemclick(View v,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Storing the flag also triggers a full rebind of the visible rows.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }
    public void clearList(){
        qfbcBeanList.clear();
        notifyDataSetChanged();
    }

    public QuestionfeedbackmoreAdapter(Activity context, List<QFBCBean> qfbcBeanList){
        this.context = context;
        this.qfbcBeanList =  qfbcBeanList;
    }

    @Override
    public QuestionfeedbackmoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_questioncommonitem,parent,false);
        return new QuestionfeedbackmoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final QFBCBean bean = qfbcBeanList.get(position);
        holder.title.setSingleLine(false);
        holder.title.setMaxLines(3);
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onitemclick(view, position);
                }

            }
        });
        // Example: with mLastPosition at 2, binding row 3 animates it and sets the value to 3,
        // while rebinding row 1 does nothing.
        if (holder.getLayoutPosition() > mLastPosition){
            CustomAnimation.INSTANCE.animator(holder.itemView).start();
            mLastPosition = holder.getLayoutPosition();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if(qfbcBeanList==null){
            LogUtils.e("adapterlog","qfbcBeanList == null");
            return 0;
        }
        LogUtils.e("adapterlog",qfbcBeanList.size()+"");
        return qfbcBeanList.size();

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        public ViewHolder( View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }
}
