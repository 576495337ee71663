/*
 * Looks up a fixed set of text, edit, layout, tab and pager views in an inflated view tree and
 * stores each in a field of FragmentJzcjnr, then nulls those same fields when unbind is called. No
 * listeners are attached, so this binding keeps no views of its own and the fragment holds every
 * reference. The required order is to construct once, then unbind at most once.
 */
package com.zalderix.jzcx.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalderix.jzcx.R;
import com.zalderix.police.View.NoScrollViewPager;

public class FragmentJzcjnr_ViewBinding implements Unbinder {
  private FragmentJzcjnr target;

  /**
   * Each lookup throws if its id is missing from source or the view is not of the named class. All
   * these ids must therefore exist in whatever layout is passed as source, even views that a
   * screen keeps hidden.
   */
  public FragmentJzcjnr_ViewBinding(FragmentJzcjnr target, View source) {
    this.target = target;

    target.jzeditcheck = Utils.findRequiredViewAsType(source, R.id.jzeditcheck, "field 'jzeditcheck'", EditText.class);
    target.jzbtcheck = Utils.findRequiredViewAsType(source, R.id.jzbtcheck, "field 'jzbtcheck'", TextView.class);
    // Field names and ids do not always match: phoneTitle comes from phone_title and tvaddress
    // from tv_address, so search by id when tracing a view.
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    target.phonemsg = Utils.findRequiredViewAsType(source, R.id.phonemsg, "field 'phonemsg'", RelativeLayout.class);
    target.tvPhonemodel = Utils.findRequiredViewAsType(source, R.id.tv_phonemodel, "field 'tvPhonemodel'", TextView.class);
    target.tvPhoneos = Utils.findRequiredViewAsType(source, R.id.tv_phoneos, "field 'tvPhoneos'", TextView.class);
    target.tvImsi = Utils.findRequiredViewAsType(source, R.id.tv_imsi, "field 'tvImsi'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
    target.tvImsi2 = Utils.findRequiredViewAsType(source, R.id.tv_imsi2, "field 'tvImsi2'", TextView.class);
    target.tvImei2 = Utils.findRequiredViewAsType(source, R.id.tv_imei2, "field 'tvImei2'", TextView.class);
    target.line_card1 = Utils.findRequiredViewAsType(source, R.id.line_card1, "field 'line_card1'", LinearLayout.class);
    target.line_card2 = Utils.findRequiredViewAsType(source, R.id.line_card2, "field 'line_card2'", LinearLayout.class);
    target.select_card = Utils.findRequiredViewAsType(source, R.id.select_card, "field 'select_card'", LinearLayout.class);
    target.tvNetworktype = Utils.findRequiredViewAsType(source, R.id.tv_networktype, "field 'tvNetworktype'", TextView.class);
    target.tvPhonetype = Utils.findRequiredViewAsType(source, R.id.tv_phonetype, "field 'tvPhonetype'", TextView.class);
    target.tvDatastate = Utils.findRequiredViewAsType(source, R.id.tv_datastate, "field 'tvDatastate'", TextView.class);
    target.tvDataactivity = Utils.findRequiredViewAsType(source, R.id.tv_dataactivity, "field 'tvDataactivity'", TextView.class);
    target.phoneSubLayout = Utils.findRequiredViewAsType(source, R.id.phone_sub_layout, "field 'phoneSubLayout'", LinearLayout.class);
    target.gpsTitle = Utils.findRequiredViewAsType(source, R.id.gps_title, "field 'gpsTitle'", TextView.class);
    target.jwmsg = Utils.findRequiredViewAsType(source, R.id.jwmsg, "field 'jwmsg'", RelativeLayout.class);
    target.tvLat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tvLat'", TextView.class);
    target.tvLon = Utils.findRequiredViewAsType(source, R.id.tv_lon, "field 'tvLon'", TextView.class);
    target.gpsSubLayout = Utils.findRequiredViewAsType(source, R.id.gps_sub_layout, "field 'gpsSubLayout'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvaddress'", TextView.class);
    // The pager is looked up as NoScrollViewPager, so the layout element with id view_pager3 must
    // be that class or a subclass for the cast to pass.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager3, "field 'mViewPager'", NoScrollViewPager.class);
    // The id tab_layout must point to a flyco SlidingTabLayout, not a material TabLayout, or the
    // class check fails.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw IllegalStateException instead
    // of running again.
    FragmentJzcjnr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are nulled here; the constructor attached no listeners, so
    // nothing on the views themselves needs undoing.
    target.jzeditcheck = null;
    target.jzbtcheck = null;
    target.phoneTitle = null;
    target.phonemsg = null;
    target.tvPhonemodel = null;
    target.tvPhoneos = null;
    target.tvImsi = null;
    target.tvImei = null;
    target.tvImsi2 = null;
    target.tvImei2 = null;
    target.line_card1 = null;
    target.line_card2 = null;
    target.select_card = null;
    target.tvNetworktype = null;
    target.tvPhonetype = null;
    target.tvDatastate = null;
    target.tvDataactivity = null;
    target.phoneSubLayout = null;
    target.gpsTitle = null;
    target.jwmsg = null;
    target.tvLat = null;
    target.tvLon = null;
    target.gpsSubLayout = null;
    target.tvDate = null;
    target.bottom = null;
    target.tvaddress = null;
    target.mViewPager = null;
    target.tablayout = null;
  }
}
