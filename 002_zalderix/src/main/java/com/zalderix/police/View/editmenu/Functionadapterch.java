/*
 * Lists all available menu entries under section titles, each with a check button, for picking
 * which entries appear on the home grid. Selection state lives in two places: this adapter's
 * selData list and the static FragmentHome.mSelectorList of names. setData seeds both, the check
 * button toggles both, and binding reads the static list. getselData returns the chosen entries
 * with a fresh "更多" entry appended at the end.
 */
package com.zalderix.police.View.editmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.Fragment.FragmentHome;
import com.zalderix.police.R;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;

import java.util.ArrayList;
import java.util.List;

public class Functionadapterch extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 until setData runs.
     */
    private List<FunctionItem> data = new ArrayList<>();
    private List<FunctionItem> selData = new ArrayList<>();
    private boolean isNotRefresh;
    /**
     * Offline-mode preference, captured once here.
     */
    boolean flag;

    public Functionadapterch(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        flag = Sputils.get("offlineLogin", true);
    }

    public void setNotRefresh(boolean notRefresh) {
        this.isNotRefresh = notRefresh;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 means title rows; every other entry gets the item layout.
        if (viewType == 0)
            return new TitleViewHolder(inflater.inflate(R.layout.layout_function_text, parent, false));
        else
            return new FunctionViewHolder(inflater.inflate(R.layout.layout_list_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position).isTitle)
            return 0;
        return 1;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {

        if (getItemViewType(position) == 0)
            ((TitleViewHolder) vh).text.setText(data.get(position).name);
        else {
            final FunctionViewHolder holder = (FunctionViewHolder) vh;
            final FunctionItem item = data.get(position);
            LogUtils.eTag("aasdasdasda", item.name + "");
            // The check state comes from the shared name list, not from the view. The button tag
            // mirrors it, so the click handler can tell the state of a recycled view.
            if (FragmentHome.mSelectorList.contains(item.name)) {
                holder.btn.setImageResource(R.mipmap.sel_check);
                holder.btn.setSelected(true);
                holder.btn.setTag("selector");
            } else {
                holder.btn.setImageResource(R.mipmap.sel_nor);
                holder.btn.setSelected(false);
                holder.btn.setTag("unSelector");
            }


            // Offline mode shows local icons for three names and clears all others; online, Glide
            // loads imageUrl with high priority and caches only the fetched data.
            if (flag) {
                switch (item.name) {
                    case "5G路测":
                        holder.iv.setImageResource(R.mipmap.gluce);
                        break;
                    case "手持侦码":
                        holder.iv.setImageResource(R.mipmap.sczma);
                        break;
                    case "WIFI探针":
                        holder.iv.setImageResource(R.mipmap.wftzhen);
                        break;
                    default:
                        holder.iv.setImageDrawable(null);
                        break;
                }
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context).load(item.imageUrl).apply(options).into(holder.iv);
            }


            holder.text.setText(item.name);
            holder.btn.setOnClickListener((v) -> {
                boolean offlineLogin = Sputils.get("offlineLogin", true);
                boolean isLogin = Sputils.get("isLogin", false);//登录
                // The network check runs only for a logged-in, online session; a failed check
                // toasts and leaves the selection unchanged.
                if (!offlineLogin & isLogin) {
                    if (!NetWorkUtils.isky(context) || NetWorkUtils.getapntype(context)==0){//获取网络状态
                        Xtoastutils.info("网络已断开，请检查！");
                        return;
                    }
                }

                FunctionItem ite = data.get(position);
                if (holder.btn.getTag().equals("unSelector")) {//未被选中
                    holder.btn.setImageResource(R.mipmap.sel_check);

                    // The contains check stops repeated taps from adding the same entry twice.
                    if (!selData.contains(ite)) {
                        selData.add(ite);
                        FragmentHome.mSelectorList.add(ite.name);//储存菜单名

                        holder.btn.setTag("selector");
                    }
                    holder.btn.setSelected(true);
                } else if (holder.btn.getTag().equals("selector")) {//已被选中
                    holder.btn.setImageResource(R.mipmap.sel_nor);
                    // Deselection matches by name, since selData may hold different objects than
                    // data for the same entry.
                    for (int i = 0; i < selData.size(); i++) {
                        if (selData.get(i).name.equals(ite.name))
                            selData.remove(i);
                    }
                    if (FragmentHome.mSelectorList.contains(ite.name)) {
                        FragmentHome.mSelectorList.remove(ite.name);
                    }
                    holder.btn.setTag("unSelector");
                    holder.btn.setSelected(false);
                }
            });
        }

        // Logged on every bind, including title rows.
        LogUtils.iTag("菜单测试事实上", "适配器操作后" + this.selData);
    }

    /**
     * Mutates and returns the live selData list. Existing "更多" entries are stripped and one new
     * "更多" entry (not a title, background "#86c751") is appended, so the list ends with it.
     */
    public List<FunctionItem> getselData() {
        for (int i = 0; i < selData.size(); i++) {
            String name = selData.get(i).name;
            if ("更多".equals(name)) {
                selData.remove(i);
            }
        }
        selData.add(new FunctionItem("更多", false, "更多", "#86c751", null));
        return selData;
    }

    /**
     * Stores con by reference as the selection and rebuilds the shared name list from it. If
     * iterating throws, for example on a null con, the exception is swallowed and the name list
     * stays cleared.
     */
    public void setData(List<FunctionItem> data, List<FunctionItem> con) {
        this.selData = con;
        this.data = data;
        FragmentHome.mSelectorList.clear();
        try {
            for (FunctionItem functionItem :
                    con) {
                FragmentHome.mSelectorList.add(functionItem.name);//储存菜单名
            }
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private OnItemAddListener listener;

    private class FunctionViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private TextView text;
        private ImageView btn;
        private SquareRelativeLayout item;

        public FunctionViewHolder(final View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            iv = itemView.findViewById(R.id.iv);
            text = itemView.findViewById(R.id.text);
            btn = itemView.findViewById(R.id.btn);
        }
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView text;

        public TitleViewHolder(final View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    public void setOnItemAddListener(OnItemAddListener listener) {
        this.listener = listener;
    }

    public interface OnItemAddListener {//添加数据到接口

        boolean add(FunctionItem item);
    }
}
