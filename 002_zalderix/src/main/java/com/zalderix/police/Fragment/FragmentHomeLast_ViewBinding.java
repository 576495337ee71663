package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.smtt.sdk.WebView;
import com.xaf.marqueelib.MarqueeView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;
import com.zalderix.police.R;
import com.zalderix.police.View.BounceNestedScrollView;
import com.zalderix.police.View.DragFloatActionButton;

/**
 * Binds FragmentHomeLast's view fields to the inflated page1last layout and routes the scan,
 * search and gift views to onViewClicked. unbind undoes both the fields and the listeners, once.
 */
public class FragmentHomeLast_ViewBinding implements Unbinder {
  private FragmentHomeLast target;

  private View saoyisaoClickView;

  private View inlayoutClickView;

  private View newYearPackClickView;

  /**
   * Every lookup is required: a missing id, or a view of another type, throws here.
   */
  public FragmentHomeLast_ViewBinding(final FragmentHomeLast target, View source) {
    this.target = target;

    View view;
    target.lastuse = Utils.findRequiredViewAsType(source, R.id.lastuse, "field 'lastuse'", TextView.class);
    target.ptname = Utils.findRequiredViewAsType(source, R.id.ptname, "field 'ptname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inlayout, "field 'inlayout' and method 'onViewClicked'");
    target.inlayout = Utils.castView(view, R.id.inlayout, "field 'inlayout'", LinearLayout.class);
    inlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.onekeyalarm = Utils.findRequiredViewAsType(source, R.id.onekeyalarm, "field 'onekeyalarm'", LinearLayout.class);
    target.onekeyalarmimg = Utils.findRequiredViewAsType(source, R.id.onekeyalarmimg, "field 'onekeyalarmimg'", ImageView.class);
    target.onekeyalarmtext = Utils.findRequiredViewAsType(source, R.id.onekeyalarmtext, "field 'onekeyalarmtext'", TextView.class);
    target.line0 = Utils.findRequiredViewAsType(source, R.id.line0, "field 'line0'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.allsearchresultlayout = Utils.findRequiredViewAsType(source, R.id.allsearchresultlayout, "field 'allsearchresultlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'onViewClicked'");
    target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", ImageView.class);
    saoyisaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.blHorizontallittle = Utils.findRequiredViewAsType(source, R.id.bl_horizontal_little, "field 'blHorizontallittle'", Banner.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.messagepoint = Utils.findRequiredViewAsType(source, R.id.messagepoint, "field 'messagepoint'", View.class);
    target.getPhoto = Utils.findRequiredViewAsType(source, R.id.getPhoto, "field 'getPhoto'", RadiusImageView.class);
    target.ggimg = Utils.findRequiredViewAsType(source, R.id.ggimg, "field 'ggimg'", RadiusImageView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", ImageView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", ImageView.class);
    target.wenjuan = Utils.findRequiredViewAsType(source, R.id.wenjuan, "field 'wenjuan'", ImageView.class);
    target.locationtext = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationtext'", TextView.class);
    target.lottieLayerName = Utils.findRequiredViewAsType(source, R.id.lottie_layer_name, "field 'lottieLayerName'", LottieAnimationView.class);
    target.draggableball = Utils.findRequiredViewAsType(source, R.id.draggable_ball, "field 'draggableball'", ImageView.class);
    target.xuiscroll = Utils.findRequiredViewAsType(source, R.id.xuiscroll, "field 'xuiscroll'", BounceNestedScrollView.class);
    target.goTop = Utils.findRequiredViewAsType(source, R.id.go_top, "field 'goTop'", ImageView.class);
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.yjzsvip = Utils.findRequiredViewAsType(source, R.id.yjzsvip, "field 'yjzsvip'", ImageView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.empty_web, "field 'emptyWeb'", FrameLayout.class);
    target.signimg = Utils.findRequiredViewAsType(source, R.id.signimg, "field 'signimg'", ImageView.class);
    target.marqueeViewvv = Utils.findRequiredViewAsType(source, R.id.marqueeViewvv, "field 'marqueeViewvv'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.newYearPack, "field 'newYearPack' and method 'onViewClicked'");
    target.newYearPack = Utils.castView(view, R.id.newYearPack, "field 'newYearPack'", DragFloatActionButton.class);
    newYearPackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhixun = Utils.findRequiredViewAsType(source, R.id.zhixun, "field 'zhixun'", LinearLayout.class);
    target.guanggao = Utils.findRequiredViewAsType(source, R.id.guanggao, "field 'guanggao'", LinearLayout.class);
    target.policenw = Utils.findRequiredViewAsType(source, R.id.policenw, "field 'policenw'", LinearLayout.class);
    target.policenwimg = Utils.findRequiredViewAsType(source, R.id.policenwimg, "field 'policenwimg'", ImageView.class);
    target.originLayout = Utils.findRequiredViewAsType(source, R.id.originLayout, "field 'originLayout'", LinearLayout.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.titleHeight = Utils.findRequiredViewAsType(source, R.id.title_height, "field 'titleHeight'", RelativeLayout.class);
    target.tittleEdit = Utils.findRequiredViewAsType(source, R.id.tittle_edit, "field 'tittleEdit'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.homeWebView, "field 'mWebView'", WebView.class);
    target.editmenu = Utils.findRequiredViewAsType(source, R.id.editmenu, "field 'editmenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentHomeLast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastuse = null;
    target.ptname = null;
    target.inlayout = null;
    target.onekeyalarm = null;
    target.onekeyalarmimg = null;
    target.onekeyalarmtext = null;
    target.line0 = null;
    target.line1 = null;
    target.allsearchresultlayout = null;
    target.saoyisao = null;
    target.blHorizontallittle = null;
    target.refresh = null;
    target.exit = null;
    target.messagepoint = null;
    target.getPhoto = null;
    target.ggimg = null;
    target.integral = null;
    target.invite = null;
    target.wenjuan = null;
    target.locationtext = null;
    target.lottieLayerName = null;
    target.draggableball = null;
    target.xuiscroll = null;
    target.goTop = null;
    target.imageTop = null;
    target.yjzsvip = null;
    target.emptyWeb = null;
    target.signimg = null;
    target.marqueeViewvv = null;
    target.newYearPack = null;
    target.zhixun = null;
    target.guanggao = null;
    target.policenw = null;
    target.policenwimg = null;
    target.originLayout = null;
    target.vf = null;
    target.titleHeight = null;
    target.tittleEdit = null;
    target.titlebar = null;
    target.mWebView = null;
    target.editmenu = null;

    saoyisaoClickView.setOnClickListener(null);
    saoyisaoClickView = null;
    inlayoutClickView.setOnClickListener(null);
    inlayoutClickView = null;
    newYearPackClickView.setOnClickListener(null);
    newYearPackClickView = null;
  }
}
