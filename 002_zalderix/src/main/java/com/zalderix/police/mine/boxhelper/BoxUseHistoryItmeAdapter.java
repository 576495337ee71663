package com.zalderix.police.mine.boxhelper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Activity.AcchiveDetailActivity;
import com.zalderix.police.Activity.ArchiveAddActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.okhttp.LogUtil;
import com.zalderix.walkietalkie.base.global.GlobalFun;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BoxUseHistoryItmeAdapter extends RecyclerView.Adapter<BoxUseHistoryItmeAdapter.ViewHolder> {
    private List<BoxHistoryBean> boxHistoryBeanList;
    private Activity context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private Map<String, Object> datamap;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public BoxUseHistoryItmeAdapter(Activity mainActivity, List<BoxHistoryBean> devicecommonReceive) {
        context = mainActivity;
        boxHistoryBeanList = devicecommonReceive;
        LogUtils.e("adapterlog", boxHistoryBeanList.size() + "");
        LogUtils.i("adaptersize", boxHistoryBeanList.size() + "");
    }


    public void clearlist() {
        boxHistoryBeanList.clear();
        notifyDataSetChanged();
    }

    public void reload(List<BoxHistoryBean> arr) {
        boxHistoryBeanList = new ArrayList<>();
        boxHistoryBeanList.addAll(arr);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_usehistory_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        LogUtils.i("adaptersize", boxHistoryBeanList.size() + "" + position);
        LogUtils.e("adapterlog", position + "");
        BoxHistoryBean fruit = boxHistoryBeanList.get(position);
        viewHolder.workname.setText(fruit.getPhone());
        if ("1".equals(fruit.getPeizhiState()) || "1".equals(fruit.getHongniState())) {
            viewHolder.workstate.setText("安装成功");
            viewHolder.workstate.setBackgroundResource(R.drawable.button_selector_blue);
        } else {
            viewHolder.workstate.setText("安装失败");
            viewHolder.workstate.setBackgroundResource(R.drawable.button_selector_red);
            viewHolder.workfilestate.setText("创建档案");
        }
        viewHolder.workid.setText("唯一编号：" + fruit.getId());
        viewHolder.workphone.setText(fruit.getPhone());
        viewHolder.worktime.setText(fruit.getIntime());
        fruit.getOs();
        if ("IOS".equals(fruit.getOs())) {
            viewHolder.osimg.setImageResource(R.mipmap.iosbig);
        } else {
            viewHolder.osimg.setImageResource(R.mipmap.androidbig);
        }
        if (fruit.getSensitivePerson() != null && !"".equals(fruit.getSensitivePerson())) {
            JSONObject object = JSON.parseObject(fruit.getSensitivePerson());
            LogUtil.e("boxhistory", "目标信息" + object.toJSONString());
            datamap = object;
            if (datamap.containsKey("sname") && !"".equals(datamap.get("sname"))) {
                viewHolder.workname.setText(datamap.get("sname").toString());
                viewHolder.workfilestate.setText(datamap.get("sname").toString());
            }
        } else {
            viewHolder.workfilestate.setText("创建档案");
        }
        viewHolder.creatfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("创建档案".equals(viewHolder.workfilestate.getText().toString().trim())) {
                    Intent intent = new Intent(context, ArchiveAddActivity.class);
                    intent.putExtra("phone", fruit.getPhone().toString());
                    context.startActivity(intent);
                } else {
                    // use the archive data of the clicked item, not of the last bound one
                    if (fruit.getSensitivePerson() != null && !"".equals(fruit.getSensitivePerson())) {
                        datamap = JSON.parseObject(fruit.getSensitivePerson());
                    } else {
                        datamap = null;
                    }
                    //否则跳转到详情页面
                    if (datamap != null && datamap.size() > 0) {
                        if (datamap.containsKey("id") && datamap.containsKey("id")
                                && datamap.containsKey("phone") && datamap.containsKey("sname")
                                && datamap.containsKey("type") && datamap.containsKey("glrId")) {

                            Intent intent = new Intent(context, AcchiveDetailActivity.class);
                            intent.putExtra("id", datamap.containsKey("id") ? "" + datamap.get("id").toString() : "");
                            intent.putExtra("uphone", datamap.containsKey("phone") ? datamap.get("phone").toString() : "");
                            intent.putExtra("uname", datamap.containsKey("sname") ? datamap.get("sname").toString() : "");
                            intent.putExtra("type", datamap.containsKey("type") ? datamap.get("type").toString() : "");
                            intent.putExtra("glrId", datamap.containsKey("glrId") ? datamap.get("glrId").toString() : "");
                            intent.putExtra("count", ((String) Sputils.get("totalCount", "")) + "");
                            intent.putExtra("use", ((String) Sputils.get("useCount", "")) + "");
                            intent.putExtra("endtime", datamap.containsKey("endtime") ? datamap.get("endtime").toString() : "");
                            intent.putExtra("interval", datamap.containsKey("frequency") ? datamap.get("frequency").toString() : "");
                            if (datamap.containsKey("permissionFlag") && datamap.get("permissionFlag").toString().equals("1")) {
                                intent.putExtra("permission", "" + datamap.get("permissionFlag").toString());
                            } else if (datamap.containsKey("permissionFlag") && datamap.get("permissionFlag").toString().equals("2")) {
                                intent.putExtra("permission", "" + datamap.get("permissionFlag").toString());
                                intent.putExtra("permissionName", datamap.containsKey("permissionPersonName") ? datamap.get("permissionPersonName").toString() : "");

                            } else {
                                intent.putExtra("permission", "");
                                intent.putExtra("permissionName", "");
                            }
                            context.startActivity(intent);
                        } else {
                            GlobalFun.INSTANCE.Toast("请在档案管理中查看");
                        }
                    }
                }
            }
        });
        viewHolder.unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalFun.INSTANCE.Toast("解除绑定");
            }
        });
    }

    @Override
    public int getItemCount() {
        if (boxHistoryBeanList == null) {
            LogUtils.e("adapterlog", "qfbcBeanList == null");
            return 0;
        } else {
            LogUtils.e("adapterlog", boxHistoryBeanList.size() + "");
            return boxHistoryBeanList.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView workname, workstate, workid, workphone, worktime, workfilestate;
        ImageView osimg;
        LinearLayout unbind, creatfile;

        public ViewHolder(View itemView) {
            super(itemView);
            workname = (TextView) itemView.findViewById(R.id.workname);
            workstate = (TextView) itemView.findViewById(R.id.workstate);
            workid = (TextView) itemView.findViewById(R.id.idnumber);
            workphone = (TextView) itemView.findViewById(R.id.phonenumber);
            worktime = (TextView) itemView.findViewById(R.id.worktime);
            osimg = (ImageView) itemView.findViewById(R.id.osimg);
            workfilestate = (TextView) itemView.findViewById(R.id.workfilestate);

            creatfile = (LinearLayout) itemView.findViewById(R.id.boxhistory1);
            unbind = (LinearLayout) itemView.findViewById(R.id.boxhistory);

        }
    }

    //点击事件接口
    public interface OnItemClickListener {
        void onitemclick(View v, int pos);
    }

    //长按点击事件接口
    public interface OnItemLongClickListener {
        void onitemlongclick(View v, int pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
