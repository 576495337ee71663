package com.zalderix.police.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.widget.ClearEditText;
import com.zalderix.walkietalkie.base.widget.VerifyCodeButton;
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel;

public abstract class ActivityLogin3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final AppCompatCheckBox chexkbox;

  @NonNull
  public final ClearEditText code;

  @NonNull
  public final LinearLayout editOneLayout;

  @NonNull
  public final LinearLayout editTwoLayout;

  @NonNull
  public final VerifyCodeButton getCodeButton;

  @NonNull
  public final Button loginbtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout logoBody;

  @NonNull
  public final ClearEditText phoneNum;

  @NonNull
  public final TextView privacyPolicyUrl;

  @NonNull
  public final TextView subscriberAgreementUrl;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected MainViewModel mVm;

  protected ActivityLogin3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, AppCompatCheckBox chexkbox, ClearEditText code,
      LinearLayout editOneLayout, LinearLayout editTwoLayout, VerifyCodeButton getCodeButton,
      Button loginbtn, ImageView logo, LinearLayout logoBody, ClearEditText phoneNum,
      TextView privacyPolicyUrl, TextView subscriberAgreementUrl,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.chexkbox = chexkbox;
    this.code = code;
    this.editOneLayout = editOneLayout;
    this.editTwoLayout = editTwoLayout;
    this.getCodeButton = getCodeButton;
    this.loginbtn = loginbtn;
    this.logo = logo;
    this.logoBody = logoBody;
    this.phoneNum = phoneNum;
    this.privacyPolicyUrl = privacyPolicyUrl;
    this.subscriberAgreementUrl = subscriberAgreementUrl;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogin3Binding>inflateInternal(inflater, R.layout.activity_login3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogin3Binding>inflateInternal(inflater, R.layout.activity_login3, null, false, component);
  }

  public static ActivityLogin3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogin3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogin3Binding)bind(component, view, R.layout.activity_login3);
  }
}
