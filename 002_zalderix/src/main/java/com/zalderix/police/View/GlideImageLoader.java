/*
 * Loads banner pictures with Glide for the carousel that FistViewUtils sets up. Each picture is
 * fitted to its view and loaded at high priority, with one drawable shown while loading and on
 * error, and both the source and the transformed results are kept in the disk cache.
 */
package com.zalderix.police.View;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.image5)//轮播图加载中的默认图
                .error(R.mipmap.image5)//轮播图加载失败的默认图
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存原图和转换后的图
        Glide.with(context).load(path).apply(options).into(imageView);

    }
}
