/*
 * Holds one menu entry as public mutable fields, used both as a tile and as a section title row.
 * Each constructor fills a different subset of the fields, and every unset field keeps its
 * default: empty strings for the image and background, false flags and a zero count. The adapters
 * read name, imageUrl and isTitle directly, and null names are possible.
 */
package com.zalderix.police.View.editmenu;

import com.zalderix.police.Moudle.firstpage.MenuList;

public class FunctionItem {

    /**
     * The adapters shown here track selection through FragmentHome.mSelectorList, not this flag.
     */
    public boolean isSelect = false;

    public String name;//名字
    public String imageUrl = "";//图片地址
    public int localImgUrl;
    public String background = "";//背景颜色

    /**
     * When true, Functionadapterch shows the entry with the title layout, not as a selectable
     * item.
     */
    public boolean isTitle = false;//是否是抬头
    public int subItemCount = 0;//表示有几个子项

    public FunctionItem(String name, boolean isTitle, int subItemCount) {
        this.name = name;
        this.isTitle = isTitle;
        this.subItemCount = subItemCount;
    }

    public FunctionItem() {
    }

    public FunctionItem(String name, String imageUrl, String background,MenuList menuList) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.background = background;
        this.menuList=menuList;
    }

    public FunctionItem(String name, int localImgUrl) {
        this.name = name;
        this.localImgUrl = localImgUrl;
    }

    public FunctionItem(String name, boolean isSelect, String imageUrl, String background,MenuList menuList) {
        this.name = name;
        this.isSelect = isSelect;
        this.imageUrl = imageUrl;
        this.background = background;
        this.menuList=menuList;
    }

    public FunctionItem(String name, boolean isTitle, String imageUrl,MenuList menuList) {
        this.name = name;
        this.isTitle = isTitle;
        this.menuList=menuList;
    }

    public MenuList getMenuList() {
        return menuList;
    }

    public void setMenuList(MenuList menuList) {
        this.menuList = menuList;
    }

    /**
     * Null for the "更多" entry that Functionadapterch.getselData appends.
     */
    public MenuList menuList;

    public FunctionItem(String name, boolean isTitle,MenuList menuList) {
        this.name = name;
        this.isTitle = isTitle;
        this.menuList=menuList;
    }
}
