package com.zalderix.police;

import com.zalderix.police.Moudle.Ggimg;
import com.zalderix.police.Moudle.YBgg;
import com.zalderix.police.Moudle.firstpage.MenuList;

import java.util.List;

/**
 * The menu answer of the login (kept as "finalresult"): the user's menu entries, the home-page
 * activity pictures and side adverts, and the menu numbers chosen for the home page.
 */
public class Root {
    private List<MenuList> menuList;
    private List<Ggimg> GGimg;
    private List<YBgg> YBgg;
    /** The chosen menu numbers as text, e.g. "[1, 5, 7]". */
    private String numberList;

    public List<MenuList> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuList> menuList) {
        this.menuList = menuList;
    }

    public List<Ggimg> getGGimg() {
        return GGimg;
    }

    public void setGGimg(List<Ggimg> GGimg) {
        this.GGimg = GGimg;
    }

    public List<YBgg> getYBgg() {
        return YBgg;
    }

    public void setYBgg(List<YBgg> YBgg) {
        this.YBgg = YBgg;
    }

    public String getNumberList() {
        return numberList;
    }

    public void setNumberList(String numberList) {
        this.numberList = numberList;
    }
}
