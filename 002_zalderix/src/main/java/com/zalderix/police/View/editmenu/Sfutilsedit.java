package com.zalderix.police.View.editmenu;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.Root;
import com.zalderix.police.Utils.Sputils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the user's menu: the full list built from the login's menu entries, and the entries chosen
 * for the home page, saved per phone number as JSON in the settings store.
 */
public class Sfutilsedit {
    /** Chosen home-page entries, per phone. */
    private static final String SELECT_KEY = "selData_";
    /** The home-page entries to fall back on while none are chosen, per phone. */
    private static final String DEFAULT_KEY = "defaultMenu_";
    /** Name to availability of the chosen entries, per phone. */
    private static final String SELECT_MENU_KEY = "selectMenu_";
    private static final String BACKGROUND = "#86c751";

    private final List<MenuList> menuList;

    public Sfutilsedit(Context context, Root root) {
        this.menuList = root == null || root.getMenuList() == null ? new ArrayList<>() : root.getMenuList();
    }

    /**
     * The entries chosen for the home page of phone (empty when none are saved).
     */
    public List<FunctionItem> getSelectFunctionItem(String phone) {
        String json = Sputils.get(SELECT_KEY + phone, "");
        if (TextUtils.isEmpty(json)) {
            json = Sputils.get(DEFAULT_KEY + phone, "");
        }
        List<FunctionItem> items = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, FunctionItem.class);
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /**
     * Saves the home-page entries of phone; from only tells the log which screen saved.
     */
    public void saveSelectFunctionItem(List<FunctionItem> items, String phone, int from) {
        LogUtils.iTag("菜单保存", from + ": " + (items == null ? 0 : items.size()));
        Sputils.put(SELECT_KEY + phone, JSON.toJSONString(items));
    }

    /**
     * Saves, as JSON, the home-page entries of phone to use while none are chosen.
     */
    public void setDefaultMenu(String phone, String json) {
        Sputils.put(DEFAULT_KEY + phone, json);
    }

    /**
     * Saves the chosen entries' availability by name, for the signed-in phone.
     */
    public void saveSelectMenu(Map<String, String> menu) {
        Sputils.put(SELECT_MENU_KEY + App.PHONE, JSON.toJSONString(menu));
    }

    /**
     * All menu entries the user may see (available "1" or "2", not the scan, message-board and
     * police-intranet entries, which have their own buttons), grouped by kind under a title entry;
     * isSelect tells whether an entry is on the home page of App.PHONE.
     */
    public List<FunctionItem> getAllFunctionWithState() {
        Set<String> selected = new HashSet<>();
        for (FunctionItem item : getSelectFunctionItem(App.PHONE)) {
            selected.add(item.name);
        }
        Map<String, List<FunctionItem>> groups = new LinkedHashMap<>();
        for (MenuList bean : menuList) {
            String name = bean.getName();
            if (name == null || !("1".equals(bean.getAvailable()) || "2".equals(bean.getAvailable()))
                    || name.contains("扫一扫") || name.contains("留言板") || name.contains("公安内网")) {
                continue;
            }
            String kind = bean.getKind() == null ? "" : bean.getKind();
            List<FunctionItem> group = groups.get(kind);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(kind, group);
            }
            group.add(new FunctionItem(name, selected.contains(name), bean.getUrl(), BACKGROUND, bean));
        }
        List<FunctionItem> all = new ArrayList<>();
        for (Map.Entry<String, List<FunctionItem>> group : groups.entrySet()) {
            all.add(new FunctionItem(title(group.getKey()), true, group.getValue().size()));
            all.addAll(group.getValue());
        }
        return all;
    }

    private static String title(String kind) {
        switch (kind) {
            case "shebeilei":
                return "常用功能";
            case "chajian":
                return "插件服务";
            default:
                return kind.isEmpty() ? "其他" : kind;
        }
    }

    /**
     * The list without repeats, each kept where it first stands.
     */
    public static <T> List<T> removeDuplicateWithOrder(List<T> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
