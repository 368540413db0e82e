package com.yq008.basepro.util.image;

import com.bumptech.glide.request.animation.ViewPropertyAnimation;

/**
 * Options that ImageLoader applies to a Glide request; build them with ImageLoaderBuilder.
 */
public class ImageLoaderOptions {
    /**
     * -1: none.
     */
    int placeHolder = -1;
    int errorDrawable = -1;
    boolean isCrossFade;
    boolean isSkipMemoryCache;
    ViewPropertyAnimation.Animator animator;
    /**
     * null: Glide sizes the image to the view.
     */
    ImageReSize size;

    static class ImageReSize {
        int reWidth;
        int reHeight;
    }
}
