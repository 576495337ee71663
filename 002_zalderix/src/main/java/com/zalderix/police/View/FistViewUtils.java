/*
 * Builds and refreshes the home screen's menu grid, opens menu entries and plugins, and wires the
 * home page's scroll fade, news flipper, activity picture and banner carousel. The menu selection
 * is stored through MainActivity.sfUtilsEdit under App.PHONE: selFun builds a first selection from
 * a Root, dealData reconciles a stored selection with the full function list, and dealdata saves
 * it again before menuinit or menuRefresh appends a trailing 更多 entry. Most clicks are handed off
 * as EventBus events, with any end date checked first and the availability codes "1" and "2"
 * choosing between opening, starting login or showing a toast. Values read through Sputils, such
 * as phone, openid and requestCode, shape the URLs built and the certification dialogs shown.
 */
package com.zalderix.police.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.jzcx.Activity.JzQueryActivity1;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.OrderAnalyseActivity;
import com.zalderix.police.Adapter.EditMenuRecycleAdapter3;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.Moudle.Chajian;
import com.zalderix.police.Moudle.Ggimg;
import com.zalderix.police.Moudle.NewInfo;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.R;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Mmcplugin;
import com.zalderix.police.Utils.MyActivityManager;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.View.editmenu.Sfutilsedit;
import com.zalderix.police.demon.utils.StringUtils;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.widget.XUIObservableScrollView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FistViewUtils {
    /**
     * Every function with its current state, read from sfUtilsEdit; it is filled only when a
     * stored selection already exists.
     */
    private List<FunctionItem> allData;
    /**
     * Adapter made by the latest menuinit call; each call replaces it.
     */
    public EditMenuRecycleAdapter3 editMenuRecycleAdapter;
    /**
     * Current home menu selection; menuinit and menuRefresh reload it and finish it with a freshly
     * added 更多 item.
     */
    private List<FunctionItem> selData;
    /**
     * Context given at construction; the instance methods use it to inflate views, load drawables
     * and start activities.
     */
    private Context context;
    /** Whether the banner set up by initlbt turns its pictures by itself. */
    private boolean autoPlay = true;

    public FistViewUtils(Context context) {
        this.context = context;
    }

    /**
     * Builds a first home selection from a Root. Only entries of kind chajian or shebeilei whose
     * available is "1" are kept, and shebeilei names containing 扫一扫, 留言板 or 公安内网 are dropped. Each
     * kept entry becomes an unselected FunctionItem that carries its source MenuList. The list
     * then goes to dealdata, which saves it, so an empty menu list saves an empty selection.
     */
    public static void selFun(Root root) {
        //遍历root中的菜单列表，按类型筛选可用菜单
        ArrayList<FunctionItem> functions = new ArrayList<>();
        FunctionItem function;
        List<MenuList> menuList = root.getMenuList();
        if (menuList.size() > 0) {
            for (MenuList bean : menuList) {
                String kind = bean.getKind();
                if (kind.equals("chajian")) {
                    //通过字段判断是否对当前用户禁用，禁用状态不展示该菜单
                    if ("1".equals(bean.getAvailable())) {
                        String name = bean.getName();
                        function = new FunctionItem(name, false, bean.getUrl(), "#86c751", bean);
                        functions.add(function);
                    }
                } else if (kind.equals("shebeilei")) {
                    //判断是否有这三个功能，排除改三种功能
                    if (!bean.getName().contains("扫一扫") && !bean.getName().contains("留言板") && !bean.getName().contains("公安内网")) {
                        if ("1".equals(bean.getAvailable())) {
                            String name1 = bean.getName();
                            function = new FunctionItem(name1, false, bean.getUrl(), "#86c751", bean);
                            functions.add(function);
                        }
                    }
                }
            }
        }
        dealdata(functions);
    }

    /**
     * 展示首页编辑菜单
     */
    public EditMenuRecycleAdapter3 menuinit(Root root, RecyclerView gridViews, Context context, String s) {
        // An empty stored selection means first use: selFun builds and saves one, and the list is
        // read back so selData matches what was stored. Otherwise the stored list is matched
        // against every function, so stale items drop out and the rest pick up their current
        // state.
        selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(App.PHONE);
        if (selData.size() == 0) {
            selFun(root);
            selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(App.PHONE);
        } else {
            allData = MainActivity.sfUtilsEdit.getAllFunctionWithState();
            selData = dealData(selData, allData, MainActivity.sfUtilsEdit);
        }
        //去除原来选中的数据中的“更多”菜单
        for (int i = 0; i < selData.size(); i++) {
            if (selData.get(i).name.contains("更多")) {
                selData.remove(i);
            }
        }
        //添加一个新的“更多”菜单到选中的数据中
        selData.add(new FunctionItem("更多", false,
                "更多", "#86c751", null));
        //添加间隔
        HashMap<String, Integer> spaceValues = new HashMap<>(16);
//定义左右间距
        spaceValues.put("left_decoration", 0);
        spaceValues.put("right_decoration", 0);
//设置底部间距
        spaceValues.put("bottom_decoration", 10);
        // Left and right spacing are zero and bottom spacing is 10, passed by key to
        // RecyclerViewSpacesItemDecoration.
        gridViews.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceValues));
        // One-column grid built on the current activity from MyActivityManager, not on the context
        // argument.
        gridViews.setLayoutManager(new GridLayoutManager(MyActivityManager.getInstance().getCurrentActivity(), 1));
        // The adapter is kept in the field as well as returned, so callers can reach it either
        // way.
        editMenuRecycleAdapter = new EditMenuRecycleAdapter3(context, null, selData);
        gridViews.setAdapter(editMenuRecycleAdapter);
        return editMenuRecycleAdapter;
    }

    /**
     * 点击跳转功能事件
     */
    public static void openMenuList(Context mContext, MenuList menuList) {
        //如果到期日期不为空则先判断是否过期
        String endTime = menuList.getEndTime();
        // An empty endTime means there is no expiry. Both dates are parsed with a day-only
        // pattern, so a menu whose end date equals today still opens, because compareTo gives 0.
        // Only an end date before today shows the expired toast.
        if (!endTime.equals("")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // parse reads the pattern from the start of the string and ignores any trailing text,
            // so a time part after the date is not counted.
            String today = TimeUtils.getNowString();
            // A parse failure is caught and ignored, so the menu neither opens nor shows a toast.
            try {
                Date day = format.parse(endTime);
                Date day2 = format.parse(today);
                if (day.compareTo(day2) < 0) {
                    Xtoastutils.info("菜单已过期，不可用");
                } else {
                    openMenu(mContext, menuList);
                }
            } catch (Exception e) {
            }
        } else {
            //如果没有到期日期则走旧页面逻辑
            openMenu(mContext, menuList);
        }
    }

    //选择功能模块
    private List<FunctionItem> dealData(List<FunctionItem> selData, List<FunctionItem> allData, Sfutilsedit sfUtilsEdit) {
        // Rebuilds the stored selection against allData by name. A match is swapped in at the same
        // index, so it carries allData's current state and MenuList. An item with no match is
        // removed and i steps back, so the item that moves into its place is still checked.
        // Example: stored [A, X, B] with allData holding A and B gives [A, B].
        for (int i = 0; i < selData.size(); i++) {
            boolean found = false;
            for (int j = 0; j < allData.size(); j++) {
                //如果有基站查询，则将基站数字存入sp使用
                if (allData.get(j).name.equals("基站查询")) {
                    // Stores the 基站查询 number under jzData whenever the inner scan reaches that
                    // entry before a match breaks out.
                    Sputils.put("jzData", allData.get(j).getMenuList().getNumber());
                }
                if (selData.get(i).name.equals(allData.get(j).name)) {
                    selData.remove(selData.get(i));
                    selData.add(i, allData.get(j));
                    found = true;
                    break;
                }
            }
            if (!found) {
                selData.remove(selData.get(i));
                i--;
            }
        }
        // Saves the distinct list with tag 7; dealdata then saves again with tag 8, and its result
        // is de-duplicated once more for the caller.
        sfUtilsEdit.saveSelectFunctionItem(listDistinct(selData), App.PHONE, 7);
        return listDistinct(dealdata(selData));
    }

    //去重方法listDistinct
    public static List<FunctionItem> listDistinct(List<FunctionItem> list) {
        // Keeps the first of each equal item in input order, with equality decided by
        // FunctionItem's equals and hashCode. An empty list returns an empty new list.
        Set set = new HashSet();
        List newList = new ArrayList();
        for (FunctionItem cd : list) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }

    /**
     * 按每行5个计算行数，截取后保存首页菜单，返回原列表
     */
    private static List<FunctionItem> dealdata(List<FunctionItem> selData) {
        // Rounds the count up to whole rows of five: div gives the count over five to two places,
        // Math.ceil gives the row count i, and k is i times five. Example: 7 items give 1.40, so i
        // = 2 and k = 10. Below four rows, which means at most 15 items, every item is saved,
        // because subList(0, k) is taken only when size equals k. Zero items give i = 0 and k = 0,
        // so an empty list is saved.
        int num = selData.size();
        double i = Math.ceil(Float.valueOf(div(num, 5f).toString()).floatValue());
        int k = (int) i * 5;
        int size = selData.size();
        List<FunctionItem> saveData = selData;
        if (i < 4) {
            if (size == k) {
                saveData = selData.subList(0, k);
            }
        } else {
            if (Sputils.get("first_open", true)) {
                // This branch needs at least 16 items, since 16 / 5 = 3.20 rounds up to 4, so
                // subList(0, 14) stays in range.
                saveData = selData.subList(0, 14);
            } else {
                saveData = selData.subList(0, selData.size());
            }
        }
        // This save with tag 8 happens on every call, including the first build from selFun, and
        // the caller always gets the full selData back.
        MainActivity.sfUtilsEdit.saveSelectFunctionItem(saveData, App.PHONE, 8);
        return selData;
    }

    /**
     * Divides to scale 2, rounding half up. new BigDecimal(double)
     * takes the exact binary value. A v2 of zero throws ArithmeticException.
     */
    public static BigDecimal div(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Example: div(7, 5) gives 1.40 and div(16, 5) gives 3.20.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
    }

    //跳转相应功能页面
    private static void openMenu(Context mContext, MenuList menuList) {
        // Only available values "1" and "2" do anything; with any other value a click has no
        // effect. Under "1", names containing 公安内网 return at once.
        if ("1".equals(menuList.getAvailable())) {//正常可以使用
            if (menuList.getName().contains("公安内网")) {
                return;
            }
            // These five exact names are posted under OPEN_WEB_USE_TOOKEN with only the name, not
            // the URLs.
            if ("手持信息查询".equals(menuList.getName()) || "电子车牌".equals(menuList.getName()) || "留言板".equals(menuList.getName()) || "APP定位".equals(menuList.getName()) || "微信定位".equals(menuList.getName())) {
                //可以使用但是，只能通过令牌+openid登录
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_WEB_USE_TOOKEN, menuList.getName()));
            } else {
                //基站查询打开原生页面
                if (menuList.getShowName().equals("基站查询")) {
                    // This branch matches on getShowName, while the others match on getName.
                    mContext.startActivity(new Intent(mContext, JzQueryActivity1.class));
                } else if (menuList.getShowName().equals("移动终端管控")) {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_WEBSENSITIVE));
                } else if (menuList.getName().equals("账单分析")) {
                    // 账单分析 needs the network because getQx asks the server for a permission code
                    // before the page opens.
                    if (!NetWorkUtils.isNetworkConnected(mContext)) {
                        Xtoastutils.info("网络已断开，请检查");
                        return;
                    }
                    //是否有权限
                    getQx(mContext);
                } else {
                    //可以使用则打开
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_WEB, menuList.getCallUrl(), menuList.getName(), menuList.getUrl()));
                }
            }
        } else if ("2".equals(menuList.getAvailable())) {//可以点击但是不可以使用
            //判断是不是预警
            if (((String) Sputils.get("level", "0")).equals("6")) {
                // A stored level of "6" shows the pre-warning dialog instead of starting login.
                new AlertDialogs(mContext).showPrePolice();
            } else {
                // With a stored phone, login restarts with the phone encoded for confirmation and
                // request code 5, and Utils.checkRZ is set. With no stored phone nothing happens.
                String phone = Sputils.get("phone", "");
                if (!StringUtils.isEmpty(phone)) {
                    LoginUtils.startlogin(mContext, Utils.dataencode(mContext, phone, "", "confirm"), 5);
                    Utils.checkRZ = true;
                }
            }
        }
    }

    /**
     * Asks Constant.ZDQX for the user's permission code, sending the stored openid and phone as
     * query values. OkHttp runs the call on its own background thread. content must be an
     * Activity, because the failure toasts go through runOnUiThread.
     */
    private static void getQx(Context content) {
        OkHttpClient client = new OkHttpClient();
        String openid = Sputils.get("openid", "");
        String phone = Sputils.get("phone", "");
        Request request = new Request.Builder()
                .url(Constant.ZDQX + "?username=" + openid + "&phone=" + phone)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((Activity) content).runOnUiThread(() -> Xtoastutils.info("权限码异常，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The whole body is read as text. A body or parse error, or a missing code
                    // that fails on unboxing, lands in the catch and shows the same toast as a
                    // network failure.
                    String string = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(string);
                    int code = jsonObject.getInteger("code");
                    // Only code 200 with non-empty data goes on; any other response ends with no
                    // message.
                    if (code == 200) {
                        String data = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject1 = JSON.parseObject(data);
                            String userqxm = jsonObject1.getString("userqxm");
                            LogUtils.iTag("当前权限码", userqxm);
                            // The code is stored under qxm even when it is empty; it then decides
                            // between the no-permission toast and opening OrderAnalyseActivity.
                            Sputils.put("qxm", userqxm);
                            if (TextUtils.isEmpty(userqxm)) {
                                Xtoastutils.info("您没有使用权限");
                            } else {
                                content.startActivity(new Intent(content, OrderAnalyseActivity.class));
                            }
                        }
                    }
                } catch (Exception e) {
                    ((Activity) content).runOnUiThread(() -> Xtoastutils.info("权限码异常，请稍后重试"));
                }

            }
        });
    }

    //打开插件菜单，先做过期判断
    public static void openchajianList(Chajian chajian, Context mContext) {
        // Uses the same day-level expiry check as openMenuList: an end date before today shows a
        // toast, a parse failure does nothing, and an empty end date skips the check.
        String pluginName = chajian.getPluginName();
        //过期控制
        String endTime = chajian.getEndTime();
        if (!endTime.equals("")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String today = TimeUtils.getNowString();
            try {
                Date day = format.parse(endTime);
                Date day2 = format.parse(today);
                if (day.compareTo(day2) < 0) {
                    Xtoastutils.info("菜单已过期，不可用");
                } else {
                    openChajian(chajian, pluginName);
                }
            } catch (Exception e) {
            }
        } else {
            //如果没有到期日期则走旧页面逻辑
            openChajian(chajian, pluginName);
        }
    }

    //打开插件
    private static void openChajian(Chajian chajian, String pluginName) {
        // offlineLogin reads true when it is unset. Online, a plugin for which checkapp returns
        // true always opens; otherwise "1" opens, "2" warns that it cannot be set and any other
        // value warns that it is not installed. Offline, when checkapp is false, "1" and "2" both
        // open. Opening posts OPEN_CHAJIAN with the plugin and the current activity.
        if (!Sputils.get("offlineLogin", true)) {
            if (!Mmcplugin.getInstance().checkapp(pluginName)) {
                boolean available = "1".equals(chajian.getAvailable());
                if (available) {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_CHAJIAN, chajian, MyActivityManager.getInstance().getCurrentActivity()));
                } else {
                    boolean available2 = "2".equals(chajian.getAvailable());
                    if (available2) {
                        Xtoastutils.warning("该功能不支持设置");
                    } else {
                        Xtoastutils.warning("该服务尚未安装");
                    }
                }
            } else {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_CHAJIAN, chajian, MyActivityManager.getInstance().getCurrentActivity()));
            }
        } else {
            //无网登录的话，已安装或可用状态为1、2的插件均可以点击使用
            if (!Mmcplugin.getInstance().checkapp(pluginName)) {
                boolean available = "1".equals(chajian.getAvailable());
                boolean available2 = "2".equals(chajian.getAvailable());
                if (available || available2) {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_CHAJIAN, chajian, MyActivityManager.getInstance().getCurrentActivity()));

                } else {
                    Xtoastutils.warning("该服务尚未安装");
                }
            } else {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_CHAJIAN, chajian, MyActivityManager.getInstance().getCurrentActivity()));
            }
        }
    }

    /**
     * 刷新本地数据
     */
    public List<FunctionItem> menuRefresh(Root root) {
        // Follows the same selection steps as menuinit without touching any view, and returns the
        // list ending with a new 更多 item.
        selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(App.PHONE);
        if (selData.size() == 0) {
            selFun(root);
            selData = MainActivity.sfUtilsEdit.getSelectFunctionItem(App.PHONE);
        } else {
            allData = MainActivity.sfUtilsEdit.getAllFunctionWithState();
            selData = dealData(selData, allData, MainActivity.sfUtilsEdit);
        }
        //去除原来选中的数据中的“更多”菜单
        for (int i = 0; i < selData.size(); i++) {
            if (selData.get(i).name.contains("更多")) {
                selData.remove(i);
            }
        }
        //添加一个新的“更多”菜单到选中的数据中
        selData.add(new FunctionItem("更多", false,
                "更多", "#86c751", null));
        return selData;
    }


    /**
     * 设置标题根据滑动状态
     */
    public void setxuiscrollListing(RelativeLayout mainSearchField, XUIObservableScrollView page1HomeScroll, LinearLayout ll_point_group) {
        // Fades the search bar background with scroll offset t: clear up to 50, opaque above 280,
        // and alpha = 255 * t / 280 truncated in between, so t = 140 gives 127.
        page1HomeScroll.addOnScrollChangedListener(new XUIObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(XUIObservableScrollView scrollView, int l, int t, int oldL, int oldT) {
                //判断当前高度
                if (t <= 50) {
                    mainSearchField.getBackground().setAlpha(0);
                } else if (t > 50 && t <= 280) {
                    //滑动过程中渐变
                    float scale = (float) t / 280;
                    float alpha = (255 * scale);
                    LogUtils.eTag("fasaefafe", "----" + t + "-----" + alpha);
                    mainSearchField.getBackground().setAlpha((int) alpha);
                    // App.alpha changes only inside the fading band, so it keeps the last
                    // in-between value once the bar is fully clear or opaque.
                    App.alpha = (int) alpha;
                } else {
                    mainSearchField.getBackground().setAlpha(255);
                }
            }
        });
    }


    public void initMsg(ViewFlipper fista_msg) {
        // Fills the flipper from App.temp_list_new with one inflated row per item, showing its
        // title, tag, time and image. Old rows are removed first, so repeated calls do not stack
        // rows. A null list leaves the flipper empty.
        List<NewInfo> mList = App.temp_list_new;
        if (fista_msg != null) {
            fista_msg.removeAllViews();
        }
        if (mList != null && fista_msg != null) {
            for (int i = 0; i < mList.size(); i++) {
                NewInfo newInfo = mList.get(i);
                newInfo.getSummary();
                View view = View.inflate(context, R.layout.view_flipper_content, null);
                fista_msg.addView(view);
                ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                TextView contentView = (TextView) view.findViewById(R.id.content);//内容
                TextView sourceView = (TextView) view.findViewById(R.id.source);//来源
                TextView timeView = (TextView) view.findViewById(R.id.time);//时间
                contentView.setText(newInfo.getTitle());
                sourceView.setText(newInfo.getTag());
                timeView.setText(newInfo.getTime());
                Utils.initImg(context, newInfo.getImageurl(), imageView);
                // A click logs the detail URL and posts OPEN_TAB; the URL itself is not passed on.
                view.setOnClickListener(v -> {
                    LogUtils.eTag("fasasefaf--1", newInfo.getDetailurl());
                    //打开资讯
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_TAB));
                });
            }

            // Each row stays for 3000 ms while the flipper is flipping.
            fista_msg.setFlipInterval(3000);
        }
    }

    /**
     * 活动初始化
     */
    public void initgg(List<Ggimg> mggList, RadiusImageView NewsIVPic, LottieAnimationView lottie_anmation) {
        // With no items, the default picture shows and the Lottie view is hidden. Otherwise the
        // picture becomes the entry point to the certification flow.
        if (mggList == null || mggList.size() == 0) {
            NewsIVPic.setImageDrawable(context.getDrawable(R.drawable.xa_icon2));
            lottie_anmation.setVisibility(View.GONE);
            return;
        }
        if (App.isShow) {
            //弹出广告，消息通知去已关闭
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.QD_CANCEL));
        }
        try {
            NewsIVPic.setVisibility(View.VISIBLE);
            lottie_anmation.setVisibility(View.GONE);
            NewsIVPic.setOnClickListener(v -> {
                //如果广告还在，则关闭广告
                if (App.isShow) {
                    //弹出广告，消息通知去已关闭
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.QD_CANCEL));
                }
                //根据认证状态处理点击
                int requestCode = Sputils.get("requestCode", 0);
                // The requestCode from Sputils picks the action: 200 opens AccountsSafeActivity
                // with a URL carrying openid, 204 to 206 show the certification dialog for that
                // code, and any other value does nothing.
                switch (requestCode) {
                    case 200:
                        String openid = Sputils.get("openid", "");
                        context.startActivity(new Intent(context, AccountsSafeActivity.class)
                                .putExtra("key_url", "https://wx.app.example/static/dist/demos/list.html?wxid=" + openid));
                        break;
                    case 204:
                        new AlertDialogs(context).showCerDialog(requestCode, context);
                        break;
                    case 205:
                        //提示预警规划刷脸
                        new AlertDialogs(context).showCerDialog(requestCode, context);
                        break;
                    case 206:
                        //提示预警刷脸
                        new AlertDialogs(context).showCerDialog(requestCode, context);
                        break;
                }
            });
        } catch (Exception e) {
            NewsIVPic.setVisibility(View.VISIBLE);
            lottie_anmation.setVisibility(View.GONE);
        }
    }

    /**
     * The question-feedback carousel: the same banner entries and clicks as the home carousel.
     */
    public void initQFBClbt(Banner banner, List<BannerGbean> mBannerList, Activity activity) {
        // Passes null for the arc view and the layout, and uses whatever autoPlay an earlier
        // initlbt(boolean, ...) call left on this instance.
        initlbt(banner, mBannerList, activity, null, null);
    }

    /**
     * 设置顶部滚动图; autoPlay: whether the pictures turn by themselves.
     */
    public void initlbt(boolean autoPlay, Banner banner, List<BannerGbean> mBannerList, Activity activity) {
        // The flag stays in the field, so later initlbt and initQFBClbt calls on this instance use
        // it too.
        this.autoPlay = autoPlay;
        initlbt(banner, mBannerList, activity, null, null);
    }

    /**
     * 设置顶部滚动图
     */
    public void initlbt(Banner banner, List<BannerGbean> mBannerList, Activity activity, ArcGradualView arcView, RelativeLayout mv) {
        // A null list leaves the banner untouched. Only entries of type banner are collected, into
        // six lists filled in step, so each index matches the banner position the click handler
        // receives.
        if (mBannerList == null) return;
        //设置图片集合
        List<String> titles = new ArrayList<>();
        List<String> linkurls = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        List<String> checkFlag = new ArrayList<>();
        List<Integer> activityIds = new ArrayList<>();
        List<Boolean> isAndroidFlag = new ArrayList<>();
        for (BannerGbean banGb : mBannerList) {
            if (!banGb.getType().equals("banner")) {//不是轮播图类型，跳过继续
                continue;
            }
            titles.add(banGb.getActivityName());
            imgs.add(banGb.getPicUrl());
            linkurls.add(banGb.getLinkUrl());
            // A non-zero isAndroid makes the link an in-app target for SpConstant.jumpIntent; zero
            // makes it a web page.
            isAndroidFlag.add(banGb.getIsAndroid() != 0);
            activityIds.add(banGb.getActivityId());//点击统计使用
            checkFlag.add(banGb.getCheckFlag().toString());
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(6);//小白点位置
        banner.setBannerTitles(titles);
        banner.setImages(imgs);
        banner.setBannerAnimation(Transformer.Default);
        // Auto play follows the field, and each picture stays for 3500 ms.
        banner.isAutoPlay(autoPlay);
        banner.setDelayTime(3500);
        //点击轮播图跳转
        banner.setOnBannerListener(position -> {
            //点击事件、加跳转网页和安卓原生页面
            String urlIntent = linkurls.get(position);
            String title = titles.get(position);
            Boolean isAndroid = isAndroidFlag.get(position);
            //点击一次轮播图就统计一次
            int activityId = activityIds.get(position);
            // An activityId of 0 skips the click count.
            if (activityId != 0) {
                Utils utils = new Utils();
                utils.collectClick("1", activityId);
            }
            //判断登录认证状态
            String authRes = checkFlag.get(position);
            // checkFlag "0" opens with no certification. "1" opens only at requestCode 200, and
            // 204 to 206 show the certification dialog. Any other checkFlag or requestCode does
            // nothing.
            if (authRes.equals("0")) {//无需认证即可访问
                String phone = Sputils.get("phone", "");
                String openid = Sputils.get("openid", "");
                if (isAndroid) {//跳转安卓原生功能
                    if (urlIntent != null && !TextUtils.isEmpty(urlIntent)) {
                        SpConstant.jumpIntent(activity, urlIntent);
                    }
                } else {
                    if (urlIntent != null && !TextUtils.isEmpty(urlIntent)) {
                        // A web link gets a ? added when it has none, then wxid, phoneNum and a
                        // random r from 100000 to 999999; for example, Math.random() of 0.5 gives
                        // (0.5 * 9 + 1) * 100000 = 550000.
                        Utils.goWeb(activity, urlIntent + (urlIntent.contains("?") ? "" : "?") + "wxid=" + openid + "&phoneNum=" + phone + "&r=" + (int) ((Math.random() * 9 + 1) * 100000), title);
                    } else {
                        Xtoastutils.info("参数异常，请稍后重试");
                    }
                }
            } else if (authRes.equals("1")) {//需要认证
                int requestCode = Sputils.get("requestCode", 0);
                switch (requestCode) {
                    case 200:
                        String phone = Sputils.get("phone", "");
                        String openid = Sputils.get("openid", "");
                        if (isAndroid) {//跳转安卓原生功能
                            if (urlIntent != null && !TextUtils.isEmpty(urlIntent)) {
                                SpConstant.jumpIntent(activity, urlIntent);
                            }
                        } else {
                            if (urlIntent != null && !TextUtils.isEmpty(urlIntent)) {
                                Utils.goWeb(activity, urlIntent + (urlIntent.contains("?") ? "" : "?") + "wxid=" + openid + "&phoneNum=" + phone + "&r=" + (int) ((Math.random() * 9 + 1) * 100000), title);
                            } else {
                                Xtoastutils.info("参数异常，请稍后重试");
                            }
                        }
                        break;
                    case 204:
                    case 205:
                    case 206:
                        new AlertDialogs(activity).showCerDialog(requestCode, activity);
                        //提示
                        break;
                }
            }
        }).start();
        // 页面切换监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
