// Stand-in for Banner's OnBannerListener (1.4.x, not served): told the position of the banner image tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
