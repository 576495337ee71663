/*
 * Binds the views of an inflated layout to fields of a FragmentHome, and wires five of those views
 * to its onViewClicked method; unbind undoes both. The constructor looks up each view by resource
 * id in the given source view and writes it straight into the target's fields, so those fields
 * must be reachable from this class and the layout must contain every id. The five clickable views
 * are also kept in this object, because unbind must still reach them to detach their listeners
 * after the target's fields are nulled. Call the constructor once after inflation and unbind once
 * afterwards, since a second unbind throws.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.webkit.WebView;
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
import com.zalderix.police.R;
import com.zalderix.police.View.ArcGradualView;
import com.zalderix.police.View.DragFloatActionButton;
import com.zalderix.police.View.pagemenulibrary.PageMenuLayout;
import com.xuexiang.xui.widget.XUIObservableScrollView;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowImageView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how unbind detects that it
   * already ran.
   */
  private FragmentHome target;

  /**
   * Kept apart from target.yhimg so unbind can still reach the view to remove its listener after
   * that field is nulled; the other ClickView fields below follow the same rule.
   */
  private View yhimgClickView;

  private View saoyisaoClickView;

  private View qiandaoClickView;

  private View inlayoutClickView;

  private View newYearPackClickView;

  /**
   * source is the root of the inflated layout. Each lookup throws IllegalStateException, with the
   * quoted description in its message, when the id is absent or the view has another type. A throw
   * partway leaves the fields and listeners assigned before it in place.
   */
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed both as the raw View for the listener and
    // cast into the target's typed field.
    View view;
    target.blHorizontal = Utils.findRequiredViewAsType(source, R.id.bl_horizontal, "field 'blHorizontal'", Banner.class);
    // This id comes from the xui library's R class, not the app's, so the layout must give this
    // view that library id.
    target.titlebar = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.xuiscroll = Utils.findRequiredViewAsType(source, R.id.xuiscroll, "field 'xuiscroll'", XUIObservableScrollView.class);
    target.layoutForTest = Utils.findRequiredViewAsType(source, R.id.layout_for_test, "field 'layoutForTest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yhimg, "field 'yhimg' and method 'onViewClicked'");
    target.yhimg = Utils.castView(view, R.id.yhimg, "field 'yhimg'", LinearLayout.class);
    yhimgClickView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // fragment reachable, which is why unbind removes it. The debouncing base drops a repeat click
    // that arrives before the main thread re-enables clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners in this constructor call this same method with the clicked view, so
        // onViewClicked has to tell the controls apart from that view.
        target.onViewClicked(p0);
      }
    });
    target.msgs = Utils.findRequiredViewAsType(source, R.id.msgs, "field 'msgs'", LinearLayout.class);
    target.devmenuRd = Utils.findRequiredViewAsType(source, R.id.devmenu_rd, "field 'devmenuRd'", PageMenuLayout.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.ggimg = Utils.findRequiredViewAsType(source, R.id.ggimg, "field 'ggimg'", RadiusImageView.class);
    target.lottieLayerName = Utils.findRequiredViewAsType(source, R.id.lottie_layer_name, "field 'lottieLayerName'", LottieAnimationView.class);
    // Field name and id differ here (gradualView from ArcView), so renaming either one must keep
    // this pairing; mWebView and emptyWeb below are bound the same way from other ids.
    target.gradualView = Utils.findRequiredViewAsType(source, R.id.ArcView, "field 'gradualView'", ArcGradualView.class);
    target.guanggao = Utils.findRequiredViewAsType(source, R.id.guanggao, "field 'guanggao'", LinearLayout.class);
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.zhixun = Utils.findRequiredViewAsType(source, R.id.zhixun, "field 'zhixun'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'onViewClicked'");
    target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", ShadowImageView.class);
    saoyisaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onViewClicked'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", ShadowImageView.class);
    qiandaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inlayout, "field 'inlayout' and method 'onViewClicked'");
    target.inlayout = Utils.castView(view, R.id.inlayout, "field 'inlayout'", LinearLayout.class);
    inlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.titleHeight = Utils.findRequiredViewAsType(source, R.id.title_height, "field 'titleHeight'", RelativeLayout.class);
    target.wenjuan = Utils.findRequiredViewAsType(source, R.id.wenjuan, "field 'wenjuan'", ImageView.class);
    target.policenw = Utils.findRequiredViewAsType(source, R.id.policenw, "field 'policenw'", LinearLayout.class);
    target.originLayout = Utils.findRequiredViewAsType(source, R.id.originLayout, "field 'originLayout'", LinearLayout.class);
    target.policenwimg = Utils.findRequiredViewAsType(source, R.id.policenwimg, "field 'policenwimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.newYearPack, "field 'newYearPack' and method 'onViewClicked'");
    target.newYearPack = Utils.castView(view, R.id.newYearPack, "field 'newYearPack'", DragFloatActionButton.class);
    newYearPackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editmenu = Utils.findRequiredViewAsType(source, R.id.editmenu, "field 'editmenu'", RecyclerView.class);
    target.qdCancel = Utils.findRequiredViewAsType(source, R.id.qd_cancel, "field 'qdCancel'", TextView.class);
    target.qdSave = Utils.findRequiredViewAsType(source, R.id.qd_save, "field 'qdSave'", TextView.class);
    target.tittleEdit = Utils.findRequiredViewAsType(source, R.id.tittle_edit, "field 'tittleEdit'", LinearLayout.class);
    target.saveandcancel = Utils.findRequiredViewAsType(source, R.id.saveandcancel, "field 'saveandcancel'", RelativeLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", ImageView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.homeWebView, "field 'mWebView'", WebView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyWeb'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled by the
    // guard below.
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a second call hits the check above and throws instead
    // of running again.
    this.target = null;

    // After this the fragment no longer holds any of these views, so any FragmentHome code that
    // reads them after unbind sees null.
    target.blHorizontal = null;
    target.titlebar = null;
    target.xuiscroll = null;
    target.layoutForTest = null;
    target.yhimg = null;
    target.msgs = null;
    target.devmenuRd = null;
    target.vf = null;
    target.ggimg = null;
    target.lottieLayerName = null;
    target.gradualView = null;
    target.guanggao = null;
    target.imageTop = null;
    target.zhixun = null;
    target.saoyisao = null;
    target.qiandao = null;
    target.inlayout = null;
    target.location = null;
    target.titleHeight = null;
    target.wenjuan = null;
    target.policenw = null;
    target.originLayout = null;
    target.policenwimg = null;
    target.newYearPack = null;
    target.editmenu = null;
    target.qdCancel = null;
    target.qdSave = null;
    target.tittleEdit = null;
    target.saveandcancel = null;
    target.integral = null;
    target.invite = null;
    target.mWebView = null;
    target.exit = null;
    target.refresh = null;
    target.emptyWeb = null;

    // These fields are non-null here, because a constructor that returned normally set all five.
    // Removing the listeners breaks the link from each view back to the fragment.
    yhimgClickView.setOnClickListener(null);
    yhimgClickView = null;
    saoyisaoClickView.setOnClickListener(null);
    saoyisaoClickView = null;
    qiandaoClickView.setOnClickListener(null);
    qiandaoClickView = null;
    inlayoutClickView.setOnClickListener(null);
    inlayoutClickView = null;
    newYearPackClickView.setOnClickListener(null);
    newYearPackClickView = null;
  }
}
