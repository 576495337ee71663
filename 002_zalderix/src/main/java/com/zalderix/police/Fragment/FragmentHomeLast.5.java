package com.zalderix.police.fragment;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.AlertDialogs;

public class FragmentHomeLast extends Fragment implements OnDownloadListener,
        OnButtonClickListener, View.OnClickListener {
    private String queryType = "festivalCode";
    private Dialog dialogs;

    /**
     * Records the ad click, then acts on type. Type "0" opens the target directly. Type "1" first
     * checks the stored requestCode. Any other type, including null, only records the click and
     * dismisses.
     */
    public void handleBannerClick(BannerGbean dataBean, String type, boolean isJump, String actionUrl,
                                  String title, Dialog dialog, View layout) {
        // 点击广告收集数据
        int activityId = dataBean.getActivityId();
        // An activityId of 0 means no click is recorded.
        if (activityId != 0) {
            new Utils().collectClick("2", activityId);
        }
        // Read once up front. Only 204, 205 and 206 show the certification dialog, and 200
        // proceeds. Any other value, including the default 0, does nothing for type "1".
        int createFruitingStage = Sputils.get("requestCode", 0);
        if (type != null && type.equals("0")) {
            if (isJump) {
                // An empty actionUrl returns here, so the passed dialog stays open; dismissal
                // below is skipped.
                if (actionUrl.isEmpty()) {
                    return;
                }
                SpConstant.jumpIntent(getActivity(), actionUrl);
            } else {
                String phone = Sputils.get("phone", "");
                String openid = Sputils.get("openid", "");
                // Adds "?" only when the URL has none. The r value is a six-digit random int:
                // Math.random() in [0,1) gives 1..9.99 after *9+1, so 100000..999999 after
                // scaling.
                String url = actionUrl + (actionUrl.contains("?") ? "" : "?") + "wxid=" + openid + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                Utils.goTBSWeb(getContext(), url, title, true);
            }
        } else if (type != null && type.equals("1")) {
            if (createFruitingStage == 204) {
                new AlertDialogs(getActivity()).showCerDialog(createFruitingStage, getContext());
            } else if (createFruitingStage == 205) {
                new AlertDialogs(getActivity()).showCerDialog(createFruitingStage, getContext());
            } else if (createFruitingStage == 206) {
                new AlertDialogs(getActivity()).showCerDialog(createFruitingStage, getContext());
            } else if (createFruitingStage == 200) {
                if (isJump) {
                    if (actionUrl.isEmpty()) {
                        return;
                    }
                    SpConstant.jumpIntent(getActivity(), actionUrl);
                } else {
                    String phone = Sputils.get("phone", "");
                    String openid = Sputils.get("openid", "");
                    String url = actionUrl + (actionUrl.contains("?") ? "" : "?") + "wxid=" + openid + "&phoneNum=" + phone + "&t=" + App.appDetailInfo.getAppInviteType() + "&r=" + (int) ((Math.random() * 9 + 1) * 100000);
                    Utils.goTBSWeb(getContext(), url, title, true);
                }
            }
        }
        if (dialog != null) dialog.dismiss();
    }

    private void showDetectDialog() {
        // Dismiss any earlier dialog before the field is replaced, so it is not left showing with
        // no reference.
        if (dialogs != null && dialogs.isShowing()) {
            dialogs.dismiss();
        }
        dialogs = new Dialog(getContext(), R.style.CustomDialog);
        // Stays true while the dialog is up. Both buttons reset it.
        Sputils.put("isDetect", true);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_detect_ad, null, false);
        ImageView ivClose = layout.findViewById(R.id.iv_alert_ad_close);
        ImageView imgUrl = layout.findViewById(R.id.img_ad_content);
        ImageView receive = layout.findViewById(R.id.receive);

        ivClose.setOnClickListener(v -> {
            Sputils.put("isDetect", false);
            if (dialogs != null) {
                dialogs.dismiss();
            }
        });
        receive.setOnClickListener(v -> {
            int createFruitingStage = Sputils.get("requestCode", 0);
            if (createFruitingStage == 204) {
                new AlertDialogs(getActivity()).showCerDialog(createFruitingStage, getContext());
            } else if (createFruitingStage == 205) {
                new AlertDialogs(getActivity()).showCerDialog(createFruitingStage, getContext());
            } else if (createFruitingStage == 206) {
                new AlertDialogs(getActivity()).showCerDialog(createFruitingStage, getContext());
            } else if (createFruitingStage == 200) {
                // This overwrites the field's initial "festivalCode" for all later uses.
                queryType = "festival";
                queryDetect(queryType);
            }
            Sputils.put("isDetect", false);
            if (dialogs != null) {
                dialogs.dismiss();
            }
        });
        dialogs.setContentView(layout);
        dialogs.getWindow().setGravity(Gravity.CENTER);//设置弹出框居中显示
        WindowManager.LayoutParams params = dialogs.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogs.getWindow().setAttributes(params);
        // With cancelling disabled, only the two buttons close the dialog, so isDetect is always
        // reset on close.
        dialogs.setCanceledOnTouchOutside(false); // 不允许点击外部取消
        dialogs.setCancelable(false);
        dialogs.show();
    }
}
