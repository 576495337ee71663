package com.zalderix.police.mine;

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

/**
 * Binds FragmentNewMore's views in the generated form and routes share and setting clicks to
 * onViewClicked.
 */
public class FragmentNewMore_ViewBinding implements Unbinder {
  private FragmentNewMore target;

  private View settingClickView;

  private View shareClickView;

  public FragmentNewMore_ViewBinding(final FragmentNewMore target, View source) {
    this.target = target;

    View view;
    target.signImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'signImg'", ImageView.class);
    target.showname = Utils.findRequiredViewAsType(source, R.id.showname, "field 'showname'", TextView.class);
    target.zhaq = Utils.findRequiredViewAsType(source, R.id.zhaq, "field 'zhaq'", SuperTextView.class);
    target.szzx = Utils.findRequiredViewAsType(source, R.id.szzx, "field 'szzx'", SuperTextView.class);
    target.tcrj = Utils.findRequiredViewAsType(source, R.id.tcrj, "field 'tcrj'", SuperTextView.class);
    target.cjwt = Utils.findRequiredViewAsType(source, R.id.cjwt, "field 'cjwt'", SuperTextView.class);
    target.userMoney = Utils.findRequiredViewAsType(source, R.id.user_wallet, "field 'userMoney'", SuperTextView.class);
    target.myorder = Utils.findRequiredViewAsType(source, R.id.myorder, "field 'myorder'", SuperTextView.class);
    target.jfsc = Utils.findRequiredViewAsType(source, R.id.jfsc, "field 'jfsc'", SuperTextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", SuperTextView.class);
    target.addressmg = Utils.findRequiredViewAsType(source, R.id.addressmg, "field 'addressmg'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sharelayout = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'sharelayout'", LinearLayout.class);
    target.getPhoto = Utils.findRequiredViewAsType(source, R.id.getPhoto, "field 'getPhoto'", RadiusImageView.class);
    target.daysIn = Utils.findRequiredViewAsType(source, R.id.tv_in_days, "field 'daysIn'", TextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", SuperTextView.class);
    target.invitePro = Utils.findRequiredViewAsType(source, R.id.invite_pro, "field 'invitePro'", SuperTextView.class);
    target.userzone = Utils.findRequiredViewAsType(source, R.id.userzone, "field 'userzone'", SuperTextView.class);
    target.statusShape = Utils.findRequiredViewAsType(source, R.id.statusShape, "field 'statusShape'", TextView.class);
    target.statusShapeTips = Utils.findRequiredViewAsType(source, R.id.statusShapeTips, "field 'statusShapeTips'", TextView.class);
    target.yjzx = Utils.findRequiredViewAsType(source, R.id.yjzx, "field 'yjzx'", SuperTextView.class);
    target.preInfo = Utils.findRequiredViewAsType(source, R.id.preInfo, "field 'preInfo'", SuperTextView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.signLayout, "field 'signLayout'", LinearLayout.class);
    target.uerInfoLayout = Utils.findRequiredViewAsType(source, R.id.uerInfoLayout, "field 'uerInfoLayout'", LinearLayout.class);
    target.vipImageType = Utils.findRequiredViewAsType(source, R.id.vipImageType, "field 'vipImageType'", ImageView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.tips4, "field 'vipType'", TextView.class);
    target.proEndTime = Utils.findRequiredViewAsType(source, R.id.proEndTime, "field 'proEndTime'", TextView.class);
    target.releaseVip = Utils.findRequiredViewAsType(source, R.id.releaseVip, "field 'releaseVip'", LinearLayout.class);
    target.jumpVip = Utils.findRequiredViewAsType(source, R.id.jumpVip, "field 'jumpVip'", LinearLayout.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.signRecyLayout = Utils.findRequiredViewAsType(source, R.id.signRecyLayout, "field 'signRecyLayout'", ConstraintLayout.class);
    target.vipTipsLayout = Utils.findRequiredViewAsType(source, R.id.vipTipsLayout, "field 'vipTipsLayout'", ConstraintLayout.class);
    target.pointPayLayout = Utils.findRequiredViewAsType(source, R.id.point_pay_layout, "field 'pointPayLayout'", ConstraintLayout.class);
    target.point_in = Utils.findRequiredViewAsType(source, R.id.point_po, "field 'point_in'", TextView.class);
    target.point_card = Utils.findRequiredViewAsType(source, R.id.point_card, "field 'point_card'", TextView.class);
    target.point_yue = Utils.findRequiredViewAsType(source, R.id.point_yue, "field 'point_yue'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentNewMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signImg = null;
    target.showname = null;
    target.zhaq = null;
    target.szzx = null;
    target.tcrj = null;
    target.cjwt = null;
    target.userMoney = null;
    target.myorder = null;
    target.jfsc = null;
    target.about = null;
    target.addressmg = null;
    target.setting = null;
    target.share = null;
    target.sharelayout = null;
    target.getPhoto = null;
    target.daysIn = null;
    target.invite = null;
    target.invitePro = null;
    target.userzone = null;
    target.statusShape = null;
    target.statusShapeTips = null;
    target.yjzx = null;
    target.preInfo = null;
    target.signLayout = null;
    target.uerInfoLayout = null;
    target.vipImageType = null;
    target.vipType = null;
    target.proEndTime = null;
    target.releaseVip = null;
    target.jumpVip = null;
    target.signTv = null;
    target.signRecyLayout = null;
    target.vipTipsLayout = null;
    target.pointPayLayout = null;
    target.point_in = null;
    target.point_card = null;
    target.point_yue = null;
    target.lay1 = null;
    target.lay2 = null;
    target.lay3 = null;

    settingClickView.setOnClickListener(null);
    settingClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
