package com.zalderix.police.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BannerGbean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.PerfectArcView;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.mine.questionfeedback.QuestionfeedbackHome;
import com.zalderix.police.okhttp.Constant;
import java.util.ArrayList;
import java.util.List;

public class FragmentHomeLast extends Fragment implements View.OnClickListener, OnDownloadListener, OnButtonClickListener {
    private float dX;
    private float dY;
    ViewPager viewPager;
    List<String> images = new ArrayList<>();
    private int currentPage = 0;
    LinearLayout indicator;
    private List<BannerGbean> bannerGbeans;

    @BindView(R.id.draggable_ball)
    ImageView draggableball;


    private void goToVip() {
        Boolean isPro = Sputils.get(SpConstant.isPro, false);
        Boolean zj = Sputils.get(SpConstant.isJzPro, false);
        String wxid = Sputils.get("openid", "");
        String phone = Sputils.get("phone", "");
        String types = Constant.VIPINFO + "?wxid=" + wxid + "&phone=" + phone + "&t=" + App.appDetailInfo.getAppInviteType();
        LogUtils.iTag("kaitonghuiyuandi", wxid, phone);
        String aa;
        // Either flag counts as a member and only changes the page title. The URL is the same in
        // both cases.
        if (isPro || zj) {
            aa = "会员详情";
        } else {
            aa = "开通会员";
        }
        Utils.goTBSWeb(getActivity(), types, aa, false);
    }

    ///轮播图开始
    private void initBanner(final View view, List<String> images) {
        viewPager = view.findViewById(R.id.header_view);
        indicator = view.findViewById(R.id.indicator);

        // A single banner hides the indicator but keeps its space, so the layout does not shift.
        if (images.size() == 1) {
            indicator.setVisibility(View.INVISIBLE);
        }
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(images);
        viewPager.setAdapter(imagePagerAdapter);
        if (images.size() != 0) {
            addIndicatorDots(0, images);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int p) {

                if (images.size() != 0) {
                    addIndicatorDots(p, images);
                }
                currentPage = p;

            }

            @Override
            public void onPageScrolled(int p1, float p2, int p3) {

            }

            @Override
            public void onPageScrollStateChanged(int p1) {

            }
        });

        if (images.size() != 0) {
            autoPlay(images);
        }

    }

    /**
     * Each tick goes to currentPage and then advances it, wrapping to 0 once it equals the image
     * count. The runnable reposts itself every 3000 ms on the field handler, so it keeps running
     * until its callbacks are removed from that handler.
     */
    private void autoPlay(final List<String> images) {
        final int delayMillis = 3000;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (currentPage == images.size()) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(runnable, delayMillis);
    }

    private Handler handler = new Handler();


    //图片适配器
    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> images;

        ImagePagerAdapter(List<String> images) {
            this.images = images;
        }


        //返回轮播图个数
        @Override
        public int getCount() {
            // With no images the pager still reports one page, which instantiateItem fills with
            // the default image.
            return images.size() == 0 ? 1 : images.size();
        }

        //每一个轮播图的布局
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            PerfectArcView img = new PerfectArcView(MainActivity.getInstance(), null);

            //轮播图赋值
            if (images == null || images.size() == 0) {
                img.setImageUrlDefault();
            } else {
                // Images are indexed by position but read from bannerGbeans, so bannerGbeans needs
                // at least as many entries as images.
                img.setImageUrl(bannerGbeans.get(position));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 270);
            img.setLayoutParams(layoutParams);
            container.addView(img);

            return img;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((PerfectArcView) object);
        }
    }

    /**
     * All dots are rebuilt on every call, with only the dot at index highlighted. An index at or
     * past the image count throws inside the try and is only printed.
     */
    private void addIndicatorDots(int index, List<String> images) {
        try {
            ImageView[] indicators = new ImageView[images.size()];

            indicator.removeAllViews();
            for (int i = 0; i < indicators.length; i++) {
                indicators[i] = new ImageView(MainActivity.getInstance());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(40, 40));
                params.setMargins(10, 0, 10, 0);
                indicators[i].setLayoutParams(params);

                indicators[i].setImageResource(R.mipmap.yd21);
                indicator.addView(indicators[i]);
            }
            if (indicators.length > 0) {
                indicators[index].setImageResource(R.mipmap.yd2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //轮播图结束

    //拖拽事件
    private void initDraggAbleBall() {
        //按住移动
        draggableball.setOnTouchListener(new View.OnTouchListener() {

            // These shadow the fragment's dX and dY. The drag reads only these listener-local
            // copies.
            private float dX;
            private float dY;
            private float initialTouchX;
            private float initialTouchY;
            private static final int CLICK_THRESHOLD = 10; // 点击阈值

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录触摸点的初始位置
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // 记录触摸点相对于按钮的偏移
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        animateGlow(v, 1.2f);
                        // Returning true on down is what delivers the later move and up events to
                        // this listener.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // 计算移动距离
                        float moveX = Math.abs(event.getRawX() - initialTouchX);
                        float moveY = Math.abs(event.getRawY() - initialTouchY);

                        // 如果移动距离小于阈值，则不处理为移动事件，而是点击事件
                        if (moveX > CLICK_THRESHOLD || moveY > CLICK_THRESHOLD) {
                            // 拖动
                            float newX = event.getRawX() + dX;
                            float newY = event.getRawY() + dY;

                            // 限制按钮不超出屏幕边界
                            if (newX < 0) newX = 0;
                            if (newY < 0) newY = 0;
                            // Clamping to the screen size minus the view size keeps the whole view
                            // visible. For example, a 150 px wide view on a 1080 px screen stops
                            // at x=930.
                            if (newX > screenWidth - v.getWidth())
                                newX = screenWidth - v.getWidth();
                            if (newY > screenHeight - v.getHeight())
                                newY = screenHeight - v.getHeight();

                            v.animate()
                                    .x(newX)
                                    .y(newY)
                                    .setDuration(0)
                                    .start();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // 判断是拖动还是点击
                        float dx = Math.abs(event.getRawX() - initialTouchX);
                        float dy = Math.abs(event.getRawY() - initialTouchY);

                        // 如果移动距离小于阈值，则执行点击事件
                        if (dx <= CLICK_THRESHOLD && dy <= CLICK_THRESHOLD) {
                            // 执行点击事件
                            v.performClick();
                        }
                        animateGlow(v, 1f);
                        return true;
                    default:
                        return false;
                }
            }
        });

        //点击回调
        draggableball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), QuestionfeedbackHome.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Each animation starts from scale 1 whatever the current scale is. Both axes run for 100 ms.
     */
    private void animateGlow(View view, float scale) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale);
        animatorX.setDuration(100);
        animatorX.start();

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale);
        animatorY.setDuration(100);
        animatorY.start();
    }

    @Override
    public void onButtonClick(int id) {

    }
}
