// Stand-in for ImagePicker's ImageLoader (not served): how the app draws a picked image; the system picker used here draws its own thumbnails, so the picker only keeps it.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);
}
