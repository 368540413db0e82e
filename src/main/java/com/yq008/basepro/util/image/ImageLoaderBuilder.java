/*
 * Fluent setters for ImageLoaderOptions; each call writes one field and returns the builder.
 */
package com.yq008.basepro.util.image;

public class ImageLoaderBuilder {
    /**
     * Fields left unset keep the options' defaults.
     */
    private final ImageLoaderOptions options = new ImageLoaderOptions();

    public ImageLoaderBuilder placeHolder(int drawableResId) {
        options.placeHolder = drawableResId;
        return this;
    }

    public ImageLoaderBuilder errorDrawable(int drawableResId) {
        options.errorDrawable = drawableResId;
        return this;
    }

    public ImageLoaderOptions build() {
        return options;
    }
}
