/*
 * Shows one row per entry of a JSON array of mobile detection records in a RecyclerView, and opens
 * a detail screen for a finished record. onCreateViewHolder inflates a row and binds its views by
 * id. onBindViewHolder then reads the record at that position and picks the status text, its color
 * and which detail blocks to show from the record's tcCallState and tcErr fields. The array is
 * state shared by all three callbacks: addData replaces it and redraws the list, and getItemCount
 * reads its size.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Activity.MobileInforDetailActivity;
import com.zalderix.police.R;

public class MobileInforRecyAdapter extends RecyclerView.Adapter<MobileInforRecyAdapter.ViewHolder> {
    /**
     * Used to inflate rows, resolve colors and start the detail activity.
     */
    private final Context context;

    /**
     * The adapter holds the caller's array itself. getItemCount calls size on it, so it must be
     * non-null once the list is laid out.
     */
    private JSONArray mList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phoneNumber)
        TextView phoneNumber;
        @BindView(R.id.tcStatus)
        TextView tcStatus;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.mobile_layout1)
        LinearLayout layout1;
        @BindView(R.id.mobile_brand)
        TextView mobileBrand;
        @BindView(R.id.mobile_ver)
        TextView mobileVer;
        @BindView(R.id.mobile_imsi)
        TextView mobileImsi;
        @BindView(R.id.mobile_layout2)
        LinearLayout layout2;
        @BindView(R.id.hjzy_state)
        TextView hjzyState;
        @BindView(R.id.hjzy_phone)
        TextView hjzyPhone;
        @BindView(R.id.noDataTv)
        TextView noDataTv;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.goto_detail)
        TextView gotoDetail;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView, so the holder is ready before any bind.
            ButterKnife.bind(this, itemView);
        }
    }

    public MobileInforRecyAdapter(JSONArray list, Context context) {
        mList = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MobileInforRecyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_mobile_item, parent, false);
        return new MobileInforRecyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MobileInforRecyAdapter.ViewHolder holder, int position) {
        // An empty or null list leaves the row untouched.
        if (mList==null||mList.size()<=0)return;
        JSONObject detectBean = mList.getJSONObject(position);
        if (detectBean != null) {
            String tcCallState = detectBean.getString("tcCallState");
            String tcErr = detectBean. getString("tcErr");
            // A null state is mapped to an empty string because switching on a null String throws
            // a NullPointerException. The empty string then falls to the in-progress default.
            switch (tcCallState == null ? "" : tcCallState) {
                case "0":
                case "1":
                    // State "0" or "1" counts as success when tcErr is missing, empty or "0". For
                    // example, state "1" with tcErr "0" succeeds, while state "0" with tcErr "5"
                    // shows the failure text and hides both detail blocks.
                    if (TextUtils.isEmpty(tcErr) || "0".equals(tcErr)) {
                        holder.tcStatus.setText("探测成功");
                        holder.tcStatus.setTextColor(context.getColor(R.color.title_green));
                        holder.mobileBrand.setText(detectBean.getString("tcBrand"));
                        holder.mobileVer.setText(detectBean.getString("tcVer"));
                        holder.mobileImsi.setText(detectBean.getString("tcImsi"));
                        holder.layout1.setVisibility(View.VISIBLE);
                        holder.layout2.setVisibility(View.VISIBLE);

                        // State "1" means calls are forwarded, so the forwarding number is shown.
                        // Otherwise the number is cleared, so a reused row shows no number left
                        // over from an earlier record.
                        if ("1".equals(detectBean.getString("tcCallState"))) {
                            holder.hjzyState.setText("转移至");
                            holder.hjzyPhone.setText(detectBean.getString("tcCallPhone"));
                        } else {
                            holder.hjzyState.setText("否");
                            holder.hjzyPhone.setText("");
                        }
                        // The detail screen receives the whole record as JSON text under the extra
                        // key "data".
                        holder.gotoDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context,MobileInforDetailActivity.class)
                                        .putExtra("data",detectBean.toString()));
                            }
                        });
                    } else {
                        holder.tcStatus.setText("探测失败");
                        holder.tcStatus.setTextColor(context.getColor(R.color.red));
                        holder.layout1.setVisibility(View.GONE);
                        holder.layout2.setVisibility(View.GONE);
                    }
                    break;
                default:
                    // Any other state value, including an empty or missing one, means detection is
                    // still running, so both detail blocks are hidden.
                    holder.tcStatus.setText("探测中...");
                    holder.tcStatus.setTextColor(context.getColor(R.color.blue_dot_line));
                    holder.layout1.setVisibility(View.GONE);
                    holder.layout2.setVisibility(View.GONE);
                    break;
            }

            holder.phoneNumber.setText(detectBean.getString("pPhone"));
            // tcTime is shown when present. When it is empty or missing, the row falls back to
            // intime.
            String key = TextUtils.isEmpty(detectBean.getString("tcTime"))?"intime" : "tcTime";
            String time = detectBean.getString(key);
            holder.time.setText(time);
        }
        // The no-data text shows only on the last row. With 3 records, only position 2 shows it.
        holder.noDataTv.setVisibility(position == mList.size() - 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps in the given array as the backing list and asks RecyclerView to rebind every row.
     */
    public void addData(JSONArray list) {
        mList = new JSONArray();
        mList = list;
        notifyDataSetChanged();
    }

}
