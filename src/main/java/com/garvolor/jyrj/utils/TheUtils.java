package com.garvolor.jyrj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class TheUtils {
    /**
     * Loads the image at url into the view, cropped to a circle; placeholder shows until it arrives.
     */
    public static void loadCircleCrop(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
