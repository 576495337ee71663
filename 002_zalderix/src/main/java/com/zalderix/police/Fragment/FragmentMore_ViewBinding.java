/*
 * Binds a FragmentMore's views from its inflated layout into the fragment's fields, and sends
 * clicks on two image views to its onViewClicked method; unbind nulls those fields and detaches
 * both listeners. Most bound views get no listener here. The constructor must run before the
 * fragment reads these fields, and unbind may run only once, because the nulled target is how a
 * repeat call is detected.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class FragmentMore_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is the state the guard in unbind checks.
   */
  private FragmentMore target;

  /**
   * Kept beside target.share so the listener can be removed after that field is nulled;
   * settingClickView below serves target.setting the same way.
   */
  private View shareClickView;

  private View settingClickView;

  /**
   * A missing id or wrong view type throws IllegalStateException naming the quoted field, leaving
   * the bindings made before it in place.
   */
  public FragmentMore_ViewBinding(final FragmentMore target, View source) {
    this.target = target;

    View view;
    // Bound by type only, with no listener attached.
    target.zhaq = Utils.findRequiredViewAsType(source, R.id.zhaq, "field 'zhaq'", SuperTextView.class);
    target.szzx = Utils.findRequiredViewAsType(source, R.id.szzx, "field 'szzx'", SuperTextView.class);
    target.cjwt = Utils.findRequiredViewAsType(source, R.id.cjwt, "field 'cjwt'", SuperTextView.class);
    target.tcrj = Utils.findRequiredViewAsType(source, R.id.tcrj, "field 'tcrj'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    // The anonymous listener holds target, which is why unbind detaches it. The debouncing base
    // drops a repeat click that comes before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners in this class call onViewClicked with the clicked view, so the method has
        // to distinguish share from setting by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", SuperTextView.class);
    target.jfsc = Utils.findRequiredViewAsType(source, R.id.jfsc, "field 'jfsc'", SuperTextView.class);
    target.getPhoto = Utils.findRequiredViewAsType(source, R.id.getPhoto, "field 'getPhoto'", RadiusImageView.class);
    target.showname = Utils.findRequiredViewAsType(source, R.id.showname, "field 'showname'", TextView.class);
    // The field name differs from its id (realname from img_realname, and below vipType from
    // tips4), so a rename on either side must keep these pairs matched.
    target.realname = Utils.findRequiredViewAsType(source, R.id.img_realname, "field 'realname'", ImageView.class);
    target.vipImageType = Utils.findRequiredViewAsType(source, R.id.vipImageType, "field 'vipImageType'", ImageView.class);
    target.historyapk = Utils.findRequiredViewAsType(source, R.id.historyapk, "field 'historyapk'", SuperTextView.class);
    target.preInfo = Utils.findRequiredViewAsType(source, R.id.preInfo, "field 'preInfo'", SuperTextView.class);
    target.yjzx = Utils.findRequiredViewAsType(source, R.id.yjzx, "field 'yjzx'", SuperTextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", SuperTextView.class);
    target.statusShape = Utils.findRequiredViewAsType(source, R.id.statusShape, "field 'statusShape'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.open_vip_tv = Utils.findRequiredViewAsType(source, R.id.open_vip_tv, "field 'open_vip_tv'", TextView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.signLayout, "field 'signLayout'", LinearLayout.class);
    target.cipPicLayout = Utils.findRequiredViewAsType(source, R.id.cipPicLayout, "field 'cipPicLayout'", LinearLayout.class);
    target.vipTipsLayout = Utils.findRequiredViewAsType(source, R.id.vipTipsLayout, "field 'vipTipsLayout'", ConstraintLayout.class);
    target.signRecyLayout = Utils.findRequiredViewAsType(source, R.id.signRecyLayout, "field 'signRecyLayout'", ConstraintLayout.class);
    target.statusShapeTips = Utils.findRequiredViewAsType(source, R.id.statusShapeTips, "field 'statusShapeTips'", TextView.class);
    target.proEndTime = Utils.findRequiredViewAsType(source, R.id.proEndTime, "field 'proEndTime'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.tips4, "field 'vipType'", TextView.class);
    target.releaseVip = Utils.findRequiredViewAsType(source, R.id.releaseVip, "field 'releaseVip'", LinearLayout.class);
    target.jumpVip = Utils.findRequiredViewAsType(source, R.id.jumpVip, "field 'jumpVip'", LinearLayout.class);
    target.uerInfoLayout = Utils.findRequiredViewAsType(source, R.id.uerInfoLayout, "field 'uerInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, because this.target is cleared before the fields are.
    FragmentMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any second call fail at the check above.
    this.target = null;

    // Fragment code that touches these fields after unbind gets null.
    target.zhaq = null;
    target.szzx = null;
    target.cjwt = null;
    target.tcrj = null;
    target.share = null;
    target.setting = null;
    target.about = null;
    target.jfsc = null;
    target.getPhoto = null;
    target.showname = null;
    target.realname = null;
    target.vipImageType = null;
    target.historyapk = null;
    target.preInfo = null;
    target.yjzx = null;
    target.invite = null;
    target.statusShape = null;
    target.signTv = null;
    target.open_vip_tv = null;
    target.signLayout = null;
    target.cipPicLayout = null;
    target.vipTipsLayout = null;
    target.signRecyLayout = null;
    target.statusShapeTips = null;
    target.proEndTime = null;
    target.vipType = null;
    target.releaseVip = null;
    target.jumpVip = null;
    target.uerInfoLayout = null;

    // Both click fields are non-null here, since a constructor that returned normally assigned
    // them. Clearing the listeners drops the views' hold on the fragment.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
  }
}
