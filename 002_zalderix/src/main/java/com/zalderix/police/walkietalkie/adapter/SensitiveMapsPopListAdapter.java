/*
 * Shows room members as list rows, each with a role label, a role icon and up to three action
 * controls (kick out, free-mic toggle, down-mic). When an App is supplied, each bind finds the
 * device's own entry by matching its D value to the App's IMEI, and that entry's type decides
 * which controls the row shows. reload regroups entries by type code and replaces the backing
 * list, while addlist and clearlist edit the current list in place. Taps on the three controls go
 * to three separate callbacks with the bound position and that entry.
 */
package com.zalderix.police.walkietalkie.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.walkietalkie.bean.WalkiePopItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SensitiveMapsPopListAdapter extends RecyclerView.Adapter<SensitiveMapsPopListAdapter.ViewHolder> {
    /**
     * Public and at first the very list the caller passed in, so addlist and clearlist change the
     * caller's list too until reload swaps in a private copy.
     */
    public List<WalkiePopItemBean> oldItmeBeanList;
    private Activity context;
    private OnItemClickListener onItemClickListener = null;
    private boolean history = false;
    private OnItemKickOutClickListener OnItemKickOutClickListener;
    private OnItemKickOutClickListener2 OnItemKickOutClickListener2;
    private OnItemKickOutClickListener3 OnItemKickOutClickListener3;

    private OnItemLongClickListener onItemLongClickListener = null;
    private List<String> cNames = new ArrayList<>();
    private List<String> hNames = new ArrayList<>();
    private String createdID = "";
    private App app;

    /**
     * The list must be non-null because the log call reads its size. No App is set here, so every
     * row is drawn as a plain user ("0") would see it.
     */
    public SensitiveMapsPopListAdapter(Activity context, List<WalkiePopItemBean> oldItmeBeanList, List<String> cNames, List<String> hNames) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;
        this.cNames = cNames;
        this.hNames = hNames;
        LogUtils.e("adaptersize", oldItmeBeanList.size() + "");
    }

    public SensitiveMapsPopListAdapter(Activity context, List<WalkiePopItemBean> oldItmeBeanList, boolean history) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;
        this.history = history;
        LogUtils.e("adaptersize", oldItmeBeanList.size() + "");
    }

    /**
     * Only this constructor sets app, so only an adapter built here shows kick and mic controls
     * that depend on the viewer's role.
     */
    public SensitiveMapsPopListAdapter(Activity context, List<WalkiePopItemBean> oldItmeBeanList, boolean history, String createdID, App app) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;
        this.createdID = createdID;
        this.history = history;
        this.app = app;
        LogUtils.e("adaptersize", oldItmeBeanList.size() + "");
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Each setter replaces any earlier listener; while a listener is null, taps on its control do
     * nothing.
     */
    public void setOnItemKickOutClickListener(OnItemKickOutClickListener onItemKickOutClickListener) {
        this.OnItemKickOutClickListener = onItemKickOutClickListener;
    }

    public void setOnItemKickOutClickListener2(OnItemKickOutClickListener2 onItemKickOutClickListener2) {
        this.OnItemKickOutClickListener2 = onItemKickOutClickListener2;
    }

    public void setOnItemKickOutClickListener3(OnItemKickOutClickListener3 onItemKickOutClickListener3) {
        this.OnItemKickOutClickListener3 = onItemKickOutClickListener3;
    }

    /**
     * Appends in the given order with no regrouping and no duplicate check, so a member added
     * twice gets two rows.
     */
    public void addlist(List<WalkiePopItemBean> beanList) {
        oldItmeBeanList.addAll(beanList);
        notifyDataSetChanged();
    }

    /**
     * Empties the current list object itself rather than swapping in a new one.
     */
    public void clearlist() {
        oldItmeBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Worked example: types [1, 3, 0, 2, 2] come out as [2, 2, 3, 1, 0]. Entries keep their input
     * order within each group.
     */
    public void reload(List<WalkiePopItemBean> beanList) {

        List<WalkiePopItemBean> beans2 = new ArrayList<>(), beans3 = new ArrayList<>(), beans1 = new ArrayList<>(), beansOther = new ArrayList<>();
        beanList.forEach(bean -> {
            // A string switch throws NullPointerException on a null type, so every entry needs a
            // non-null T.
            switch (bean.getT()) {
                case "1":
                    beans1.add(bean);
                    break;
                case "2":
                    beans2.add(bean);
                    break;
                case "3":
                    beans3.add(bean);
                    break;
                default:
                    beansOther.add(bean);
                    break;
            }
        });

        // order: type 2, type 3, type 1, then the rest
        List<WalkiePopItemBean> resultList = Stream.of(beans2, beans3, beans1, beansOther)
                .flatMap(List::stream)
                .collect(Collectors.toList());

        // A fresh list, so later edits no longer reach the list handed to the constructor.
        oldItmeBeanList = new ArrayList<>();
        oldItmeBeanList.addAll(resultList);
        notifyDataSetChanged();
    }

    @Override
    public SensitiveMapsPopListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.djroompeoplepoplayoutitem, viewGroup, false);
        SensitiveMapsPopListAdapter.ViewHolder holder = new SensitiveMapsPopListAdapter.ViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(SensitiveMapsPopListAdapter.ViewHolder viewHolder, int i) {
        // The viewer's role is worked out again on each bind by streaming the whole list. The IMEI
        // match calls equals on each entry's D, so D must be non-null whenever app is set.
        WalkiePopItemBean bean = oldItmeBeanList.get(i);
        // role of the current device's user in this room
        List<WalkiePopItemBean> beanList = app == null ? new ArrayList<WalkiePopItemBean>() : oldItmeBeanList.stream().filter(e -> e.getD().equals(app.getImei()) && !e.getT().equals("3")).collect(Collectors.toList());
        // Only viewer roles "0", "1" and "2" are handled; when no role is found the row is shown
        // as to a plain user ("0"). For any other role the default branch leaves the row's views
        // as the recycled holder last had them.
        switch (beanList.isEmpty() ? "0" : beanList.get(0).getT()) {
            case "0":
                // Every viewer branch first resets all four controls because the holder is
                // recycled. An entry type outside "0"-"3" matches no inner case, so it keeps the
                // text and icon last bound to this holder.
                viewHolder.freemicimg.setVisibility(View.VISIBLE);
                viewHolder.setfreemic.setVisibility(View.GONE);
                viewHolder.dowmic.setVisibility(View.GONE);
                viewHolder.tichu.setVisibility(View.GONE);
                switch (bean.getT()) {
                    case "0":
                        viewHolder.idnumber.setText("用 戶: " + bean.getP());
                        // Plain users ("0") lose freemicimg here, while managers, owners and type
                        // "3" rows keep it visible.
                        viewHolder.freemicimg.setVisibility(View.GONE);
                        viewHolder.mingganimg.setImageResource(R.mipmap.touxiang);
                        break;
                    case "1":
                        viewHolder.idnumber.setText("管 理: " + bean.getP());
                        viewHolder.mingganimg.setImageResource(R.mipmap.manager);
                        break;
                    case "2":
                        viewHolder.idnumber.setText("房 主: " + bean.getP());
                        viewHolder.mingganimg.setImageResource(R.mipmap.fangzhu);
                        break;
                    case "3":
                        viewHolder.idnumber.setText("用 戶: " + bean.getP());
                        viewHolder.mingganimg.setImageResource(R.mipmap.leader);
                        break;
                }
                break;

            case "1":
                viewHolder.setfreemic.setVisibility(View.GONE);
                viewHolder.dowmic.setVisibility(View.GONE);
                viewHolder.tichu.setVisibility(View.GONE);
                viewHolder.freemicimg.setVisibility(View.VISIBLE);

                switch (bean.getT()) {
                    case "0":
                        viewHolder.idnumber.setText("用 戶: " + bean.getP());
                        // A viewer of role "1" gets down-mic and kick only on type "0" rows. Rows
                        // for types "1", "2" and "3" keep all three controls hidden.
                        viewHolder.dowmic.setVisibility(View.VISIBLE);
                        viewHolder.tichu.setVisibility(View.VISIBLE);
                        viewHolder.freemicimg.setVisibility(View.GONE);
                        viewHolder.mingganimg.setImageResource(R.mipmap.touxiang);
                        break;
                    case "1":
                        viewHolder.idnumber.setText("管 理: " + bean.getP());
                        viewHolder.mingganimg.setImageResource(R.mipmap.manager);
                        break;
                    case "2":
                        viewHolder.idnumber.setText("房 主: " + bean.getP());
                        viewHolder.mingganimg.setImageResource(R.mipmap.fangzhu);
                        break;
                    case "3":
                        viewHolder.idnumber.setText("用 戶: " + bean.getP());
                        viewHolder.mingganimg.setImageResource(R.mipmap.leader);
                        break;
                }
                break;
            case "2":
                //房主：0用户可以取消麦序可以下麦可以踢除，1管理可以下麦可以踢除
                viewHolder.setfreemic.setVisibility(View.GONE);
                viewHolder.dowmic.setVisibility(View.GONE);
                viewHolder.tichu.setVisibility(View.GONE);
                viewHolder.freemicimg.setVisibility(View.VISIBLE);

                switch (bean.getT()) {
                    case "0":
                        viewHolder.idnumber.setText("用 戶: " + bean.getP());
                        viewHolder.dowmic.setVisibility(View.VISIBLE);
                        viewHolder.tichu.setVisibility(View.VISIBLE);
                        viewHolder.setfreemic.setVisibility(View.VISIBLE);
                        viewHolder.freemicimg.setVisibility(View.GONE);
                        viewHolder.mingganimg.setImageResource(R.mipmap.touxiang);
                        break;
                    case "1":
                        viewHolder.idnumber.setText("管 理: " + bean.getP());
                        viewHolder.mingganimg.setImageResource(R.mipmap.manager);
                        // Already hidden by the reset above, so only down-mic and kick are
                        // switched on for a manager row.
                        viewHolder.setfreemic.setVisibility(View.GONE);
                        viewHolder.dowmic.setVisibility(View.VISIBLE);
                        viewHolder.tichu.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        viewHolder.idnumber.setText("房 主: " + bean.getP());
                        viewHolder.mingganimg.setImageResource(R.mipmap.fangzhu);
                        break;
                    case "3":
                        viewHolder.idnumber.setText("用 戶: " + bean.getP());
                        viewHolder.mingganimg.setImageResource(R.mipmap.leader);
                        break;
                }
                break;
            default:
                break;
        }

        // Listeners are set again on each bind, so a recycled holder drops the callbacks of the
        // row it showed before.
        viewHolder.tichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the entry at the position i captured when the row was bound, not
                // the position at the time of the tap. Type "3" rows never reach a callback, even
                // if a control is visible.
                if (OnItemKickOutClickListener != null && !oldItmeBeanList.get(i).getT().equals("3"))
                    OnItemKickOutClickListener.onPositionclick(i, oldItmeBeanList.get(i), viewHolder.tichu.getText().toString().trim());
            }
        });
        viewHolder.setfreemic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument is the fixed tag "checkbox" here and "downmic" for down-mic,
                // while kick passes the trimmed label of the tichu view.
                if (OnItemKickOutClickListener2 != null && !oldItmeBeanList.get(i).getT().equals("3"))
                    OnItemKickOutClickListener2.onPositionclick(i, oldItmeBeanList.get(i), "checkbox");
            }
        });

        viewHolder.dowmic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnItemKickOutClickListener3 != null && !oldItmeBeanList.get(i).getT().equals("3"))
                    OnItemKickOutClickListener3.onPositionclick(i, oldItmeBeanList.get(i), "downmic");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return oldItmeBeanList == null ? 0 : oldItmeBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the slot, not the member, so after reload reorders the list the same id can
        // name a different entry.
        return position;
    }

    /**
     * Looks up each child view once per holder so binding only changes text, images and
     * visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView idnumber;
        TextView tichu;
        ImageView mingganimg;
        ImageView freemicimg;
        TextView dowmic;
        RadioButton setfreemic;
        LinearLayout sensitiveparentlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            idnumber = (TextView) itemView.findViewById(R.id.idnumber);
            // The tichu field is bound to the view id tuichu.
            tichu = (TextView) itemView.findViewById(R.id.tuichu);
            setfreemic = (RadioButton) itemView.findViewById(R.id.setfreemic);
            mingganimg = (ImageView) itemView.findViewById(R.id.mingganimg);
            freemicimg = (ImageView) itemView.findViewById(R.id.freemicimg);
            dowmic = (TextView) itemView.findViewById(R.id.dowmic);
            sensitiveparentlayout = (LinearLayout) itemView.findViewById(R.id.sensitiveparentlayout);
        }
    }


    /**
     * The three kick-out interfaces share one signature but are separate types, so each control
     * has its own listener. The idnumber parameter receives the label text or the fixed tag, not
     * an id.
     */
    public interface OnItemKickOutClickListener {
        void onPositionclick(int position, WalkiePopItemBean entity, String idnumber);
    }

    public interface OnItemKickOutClickListener2 {
        void onPositionclick(int position, WalkiePopItemBean entity, String idnumber);
    }

    public interface OnItemKickOutClickListener3 {
        void onPositionclick(int position, WalkiePopItemBean entity, String idnumber);
    }

    public interface OnItemClickListener {
        void onitemclick(View parentView, int position);
    }

    public interface OnItemLongClickListener {
        void onitemlongclick(View itemView, int position);
    }

}
