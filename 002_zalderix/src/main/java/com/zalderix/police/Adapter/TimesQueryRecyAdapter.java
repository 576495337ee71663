package com.zalderix.police.Adapter;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Counterparts of a bill by number of trades (Constant.listOrder, orderBy "次数"): like
 * TimeQueryRecyAdapter, but the row shows the total amount and the number of trades.
 */
public class TimesQueryRecyAdapter extends TimeQueryRecyAdapter {

    public TimesQueryRecyAdapter(JSONArray list, Activity context) {
        super(list, context);
    }

    @Override
    protected void bindAmount(ViewHolder holder, JSONObject item) {
        holder.amount.setText("合计 " + item.getString("amount"));
        holder.time.setText("交易 " + item.getString("count") + " 次");
    }
}
