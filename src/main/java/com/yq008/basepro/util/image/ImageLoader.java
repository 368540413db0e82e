/*
 * Static helpers that load a drawable resource id, Uri, File or path string into a view through
 * Glide, either plain or cropped to a circle, with rounded corners, grayed, or a mix of these.
 * Each two-argument overload forwards to its options-taking twin with defaultOptions, and every
 * request passes through applyOptions, which chooses the explicit options, else defaultOptions,
 * else none. A bitmap transformation is then added where the method calls for one, and into starts
 * the load. Views that are not ImageView instances are skipped without any load or error.
 */
package com.yq008.basepro.util.image;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.yq008.basepro.util.autolayout.utils.AutoUtils;
import com.yq008.basepro.util.image.glide.CropCircleTransformation;
import com.yq008.basepro.util.image.glide.GrayscaleTransformation;
import com.yq008.basepro.util.image.glide.RoundedCornersTransformation;
import com.yq008.basepro.util.image.glide.RoundedCornersTransformation.CornerType;

import java.io.File;

public class ImageLoader {
    /**
     * Shared by every call in the process and null until setDefaultLoaderOptions runs; it is read
     * afresh at each load, so a change only affects loads started afterwards.
     */
    private static ImageLoaderOptions defaultOptions;

    /**
     * The explicit argument wins, otherwise defaultOptions, otherwise the request is left
     * untouched. Since the two-argument overloads already pass defaultOptions, passing null to an
     * options-taking overload gives the same result. The same request object is returned so the
     * caller can keep chaining on it.
     */
    private static DrawableTypeRequest applyOptions(DrawableTypeRequest request, ImageLoaderOptions imageLoaderOptions) {
        if (imageLoaderOptions != null) {
            setRequestOptions(request, imageLoaderOptions);
        } else if (defaultOptions != null) {
            setRequestOptions(request, defaultOptions);
        }
        return request;
    }

    /**
     * Copies each set field onto the request; fields left at their unset value are skipped so
     * Glide keeps its own behaviour for them.
     */
    private static void setRequestOptions(DrawableTypeRequest request, ImageLoaderOptions imageLoaderOptions) {
        // -1 marks no placeholder; any other value is passed on as a drawable resource id.
        if (imageLoaderOptions.placeHolder != -1) {
            request.placeholder(imageLoaderOptions.placeHolder);
        }

        // Same -1 rule for the drawable shown when loading fails.
        if (imageLoaderOptions.errorDrawable != -1) {
            request.error(imageLoaderOptions.errorDrawable);
        }

        // Only the false case needs a call: dontAnimate turns the transition off, and true leaves
        // Glide's default transition in place.
        if (!imageLoaderOptions.isCrossFade) {
            request.dontAnimate();
        }

        // Only true is forwarded; false leaves the memory cache setting as Glide already has it.
        if (imageLoaderOptions.isSkipMemoryCache) {
            request.skipMemoryCache(imageLoaderOptions.isSkipMemoryCache);
        }

        // Runs after the dontAnimate step, so both end up applied to the same request when
        // isCrossFade is false and an animator is set.
        if (imageLoaderOptions.animator != null) {
            request.animate(imageLoaderOptions.animator);
        }

        // Requests a fixed decoded size of reWidth by reHeight, so a size of 200 by 200 asks Glide
        // for a 200 by 200 result whatever the view measures.
        if (imageLoaderOptions.size != null) {
            request.override(imageLoaderOptions.size.reWidth, imageLoaderOptions.size.reHeight);
        }
    }

    /**
     * Replaces the shared fallback; passing null means later loads without explicit options get no
     * options at all.
     */
    public static void setDefaultLoaderOptions(ImageLoaderOptions options) {
        defaultOptions = options;
    }

    public static void showCircleImage(View imageView, int drawableResId) {
        // Relies on defaultOptions, which may still be null, in which case the request goes out
        // with Glide's defaults.
        showCircleImage(imageView, drawableResId, defaultOptions);
    }

    public static void showCircleImage(View imageView, int drawableResId, ImageLoaderOptions imageLoaderOptions) {
        // Anything other than an ImageView is ignored: nothing is loaded and no error is raised.
        if (imageView instanceof ImageView) {
            // Options are applied to the request first, then the circle crop is added, and into
            // hands the request to the view; the request is bound to the view's own context.
            applyOptions(Glide.with(imageView.getContext()).load(drawableResId), imageLoaderOptions)
                    .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    public static void showCircleImage(View imageView, Uri uri) {
        showCircleImage(imageView, uri, defaultOptions);
    }

    public static void showCircleImage(View imageView, Uri uri, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Same chain as the resource-id overload with only the source handed to load changed,
            // so the four showCircleImage overloads must be edited together to stay alike.
            applyOptions(Glide.with(imageView.getContext()).load(uri), imageLoaderOptions)
                    .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    public static void showCircleImage(View imageView, File file) {
        showCircleImage(imageView, file, defaultOptions);
    }

    public static void showCircleImage(View imageView, File file, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(file), imageLoaderOptions)
                    .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    public static void showCircleImage(View imageView, String filePath) {
        showCircleImage(imageView, filePath, defaultOptions);
    }

    public static void showCircleImage(View imageView, String filePath, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // A String goes to Glide's string load, which is resolved by Glide itself rather than
            // checked here, so an empty or null path is left for Glide to handle.
            applyOptions(Glide.with(imageView.getContext()).load(filePath), imageLoaderOptions)
                    .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    /**
     * Gray circle variant; defaultOptions is used as in the other two-argument forms.
     */
    public static void showCircleImageToGray(View imageView, int drawableResId) {
        showCircleImageToGray(imageView, drawableResId, defaultOptions);
    }

    public static void showCircleImageToGray(View imageView, int drawableResId, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Both transformations are applied in the order given: the circle crop first, then
            // grayscale on the cropped result.
            applyOptions(Glide.with(imageView.getContext()).load(drawableResId), imageLoaderOptions)
                    .bitmapTransform(new CropCircleTransformation(imageView.getContext()),
                            new GrayscaleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    public static void showCircleImageToGray(View imageView, Uri uri) {
        showCircleImageToGray(imageView, uri, defaultOptions);
    }

    public static void showCircleImageToGray(View imageView, Uri uri, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Two new transformation objects are built on every call; none are cached between
            // loads.
            applyOptions(Glide.with(imageView.getContext()).load(uri), imageLoaderOptions)
                    .bitmapTransform(new CropCircleTransformation(imageView.getContext()),
                            new GrayscaleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    public static void showCircleImageToGray(View imageView, File file) {
        showCircleImageToGray(imageView, file, defaultOptions);
    }

    public static void showCircleImageToGray(View imageView, File file, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(file), imageLoaderOptions)
                    .bitmapTransform(new CropCircleTransformation(imageView.getContext()),
                            new GrayscaleTransformation(imageView.getContext())
                    ).into((ImageView) imageView);
        }
    }

    public static void showCircleImageToGray(View imageView, String filePath) {
        showCircleImageToGray(imageView, filePath, defaultOptions);
    }

    public static void showCircleImageToGray(View imageView, String filePath, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(filePath), imageLoaderOptions)
                    .bitmapTransform(new CropCircleTransformation(imageView.getContext()),
                            new GrayscaleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    /**
     * cornerRadius is forwarded untouched; the scaling happens in the four-argument form.
     */
    public static void showCornersImage(View imageView, int drawableResId, int cornerRadius) {
        showCornersImage(imageView, drawableResId, cornerRadius, defaultOptions);
    }

    public static void showCornersImage(View imageView, int drawableResId, int cornerRadius, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // The transformation gets the bitmap pool from Glide.get for the same context, then
            // AutoUtils.getWidthSize(cornerRadius) rather than the raw cornerRadius, then 0 and
            // CornerType.ALL; a change to how corners are sized has to be repeated in all eight
            // corner overloads.
            applyOptions(Glide.with(imageView.getContext()).load(drawableResId), imageLoaderOptions)
                    .bitmapTransform(new RoundedCornersTransformation(
                            Glide.get(imageView.getContext()).getBitmapPool(),
                            AutoUtils.getWidthSize(cornerRadius),
                            0,
                            CornerType.ALL))
                    .into((ImageView) imageView);
        }
    }

    public static void showCornersImage(View imageView, Uri uri, int cornerRadius) {
        showCornersImage(imageView, uri, cornerRadius, defaultOptions);
    }

    public static void showCornersImage(View imageView, Uri uri, int cornerRadius, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Identical to the resource-id version except for the Uri source; the radius goes
            // through the same AutoUtils.getWidthSize step.
            applyOptions(Glide.with(imageView.getContext()).load(uri), imageLoaderOptions)
                    .bitmapTransform(new RoundedCornersTransformation(
                            Glide.get(imageView.getContext()).getBitmapPool(),
                            AutoUtils.getWidthSize(cornerRadius),
                            0,
                            CornerType.ALL))
                    .into((ImageView) imageView);
        }
    }

    public static void showCornersImage(View imageView, File file, int cornerRadius) {
        showCornersImage(imageView, file, cornerRadius, defaultOptions);
    }

    public static void showCornersImage(View imageView, File file, int cornerRadius, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Glide.get is looked up on every call to reach the bitmap pool, so the pool and the
            // request share the view's context.
            applyOptions(Glide.with(imageView.getContext()).load(file), imageLoaderOptions)
                    .bitmapTransform(new RoundedCornersTransformation(
                            Glide.get(imageView.getContext()).getBitmapPool(),
                            AutoUtils.getWidthSize(cornerRadius),
                            0,
                            CornerType.ALL))
                    .into((ImageView) imageView);
        }
    }

    public static void showCornersImage(View imageView, String filePath, int cornerRadius) {
        showCornersImage(imageView, filePath, cornerRadius, defaultOptions);
    }

    public static void showCornersImage(View imageView, String filePath, int cornerRadius, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(filePath), imageLoaderOptions)
                    .bitmapTransform(new RoundedCornersTransformation(
                            Glide.get(imageView.getContext()).getBitmapPool(),
                            AutoUtils.getWidthSize(cornerRadius),
                            0,
                            CornerType.ALL))
                    .into((ImageView) imageView);
        }
    }

    /**
     * Gray rounded-corner variant, falling back to defaultOptions like the other short forms.
     */
    public static void showCornersImageToGray(View imageView, int drawableResId, int cornerRadius) {
        showCornersImageToGray(imageView, drawableResId, cornerRadius, defaultOptions);
    }

    public static void showCornersImageToGray(View imageView, int drawableResId, int cornerRadius, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Grayscale runs before the rounded-corner transformation here, the reverse of
            // showCircleImageToGray, where the crop comes first.
            applyOptions(Glide.with(imageView.getContext()).load(drawableResId), imageLoaderOptions)
                    .bitmapTransform(new GrayscaleTransformation(imageView.getContext()),
                            new RoundedCornersTransformation(
                                    Glide.get(imageView.getContext()).getBitmapPool(),
                                    AutoUtils.getWidthSize(cornerRadius),
                                    0,
                                    CornerType.ALL))
                    .into((ImageView) imageView);
        }
    }

    public static void showCornersImageToGray(View imageView, Uri uri, int cornerRadius) {
        showCornersImageToGray(imageView, uri, cornerRadius, defaultOptions);
    }

    public static void showCornersImageToGray(View imageView, Uri uri, int cornerRadius, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Same order as the resource-id version, grayscale first and rounded corners second,
            // with the Uri as the source.
            applyOptions(Glide.with(imageView.getContext()).load(uri), imageLoaderOptions)
                    .bitmapTransform(new GrayscaleTransformation(imageView.getContext()),
                            new RoundedCornersTransformation(
                                    Glide.get(imageView.getContext()).getBitmapPool(),
                                    AutoUtils.getWidthSize(cornerRadius),
                                    0,
                                    CornerType.ALL))
                    .into((ImageView) imageView);
        }
    }

    public static void showCornersImageToGray(View imageView, File file, int cornerRadius) {
        showCornersImageToGray(imageView, file, cornerRadius, defaultOptions);
    }

    public static void showCornersImageToGray(View imageView, File file, int cornerRadius, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Same chain again for a File source; keep the transformation order in step with the
            // other gray corner overloads.
            applyOptions(Glide.with(imageView.getContext()).load(file), imageLoaderOptions)
                    .bitmapTransform(new GrayscaleTransformation(imageView.getContext()),
                            new RoundedCornersTransformation(
                                    Glide.get(imageView.getContext()).getBitmapPool(),
                                    AutoUtils.getWidthSize(cornerRadius),
                                    0,
                                    CornerType.ALL))
                    .into((ImageView) imageView);
        }
    }

    public static void showCornersImageToGray(View imageView, String filePath, int cornerRadius) {
        showCornersImageToGray(imageView, filePath, cornerRadius, defaultOptions);
    }

    public static void showCornersImageToGray(View imageView, String filePath, int cornerRadius, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Path-string form of the gray rounded-corner load, with the same transformation order
            // and radius scaling.
            applyOptions(Glide.with(imageView.getContext()).load(filePath), imageLoaderOptions)
                    .bitmapTransform(new GrayscaleTransformation(imageView.getContext()),
                            new RoundedCornersTransformation(
                                    Glide.get(imageView.getContext()).getBitmapPool(),
                                    AutoUtils.getWidthSize(cornerRadius),
                                    0,
                                    CornerType.ALL))
                    .into((ImageView) imageView);
        }
    }

    /**
     * No overload takes options, so defaultOptions always applies; the request is built the same
     * way as in showImage, with no GIF-specific call, so how the source animates is left to
     * Glide's default handling.
     */
    public static void showGif(View imageView, int drawableResId) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(drawableResId), defaultOptions)
                    .into(((ImageView) imageView));
        }

    }

    /**
     * File source for the same options-free load, with the same non-ImageView skip.
     */
    public static void showGif(View imageView, File file) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(file), defaultOptions)
                    .into((ImageView) imageView);
        }

    }

    /**
     * Path-string source; behaves like showImage(imageView, filePath) because both end with
     * defaultOptions and no transformation.
     */
    public static void showGif(View imageView, String filePath) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(filePath), defaultOptions)
                    .into(((ImageView) imageView));
        }
    }

    /**
     * Plain load with no transformation, using defaultOptions.
     */
    public static void showImage(View imageView, int drawableResId) {
        showImage(imageView, drawableResId, defaultOptions);
    }

    /**
     * Only applyOptions shapes the request here, so the placeholder, error drawable, animation and
     * size all come from the chosen options.
     */
    public static void showImage(View imageView, int drawableResId, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(drawableResId), imageLoaderOptions)
                    .into(((ImageView) imageView));
        }
    }

    public static void showImage(View imageView, Uri uri) {
        showImage(imageView, uri, defaultOptions);
    }

    /**
     * Uri form of the plain load; same option precedence as the other overloads.
     */
    public static void showImage(View imageView, Uri uri, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(uri), imageLoaderOptions)
                    .into((ImageView) imageView);
        }
    }

    public static void showImage(View imageView, File file) {
        showImage(imageView, file, defaultOptions);
    }

    /**
     * File form of the plain load.
     */
    public static void showImage(View imageView, File file, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(file), imageLoaderOptions)
                    .into((ImageView) imageView);
        }
    }

    public static void showImage(View imageView, String filePath) {
        showImage(imageView, filePath, defaultOptions);
    }

    /**
     * Path-string form of the plain load.
     */
    public static void showImage(View imageView, String filePath, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            applyOptions(Glide.with(imageView.getContext()).load(filePath), imageLoaderOptions)
                    .into((ImageView) imageView);
        }
    }

    /**
     * Grayscale only, with no crop, using defaultOptions.
     */
    public static void showImageToGray(View imageView, int drawableResId) {
        showImageToGray(imageView, drawableResId, defaultOptions);
    }

    public static void showImageToGray(View imageView, int drawableResId, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // A single GrayscaleTransformation built from the view's context is added after the
            // options.
            applyOptions(Glide.with(imageView.getContext()).load(drawableResId), imageLoaderOptions)
                    .bitmapTransform(new GrayscaleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    public static void showImageToGray(View imageView, Uri uri) {
        showImageToGray(imageView, uri, defaultOptions);
    }

    public static void showImageToGray(View imageView, Uri uri, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Uri form of the grayscale-only load.
            applyOptions(Glide.with(imageView.getContext()).load(uri), imageLoaderOptions)
                    .bitmapTransform(new GrayscaleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    public static void showImageToGray(View imageView, File file) {
        showImageToGray(imageView, file, defaultOptions);
    }

    public static void showImageToGray(View imageView, File file, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // File form of the grayscale-only load.
            applyOptions(Glide.with(imageView.getContext()).load(file), imageLoaderOptions)
                    .bitmapTransform(new GrayscaleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }

    public static void showImageToGray(View imageView, String filePath) {
        showImageToGray(imageView, filePath, defaultOptions);
    }

    public static void showImageToGray(View imageView, String filePath, ImageLoaderOptions imageLoaderOptions) {
        if (imageView instanceof ImageView) {
            // Path-string form of the grayscale-only load; like every method here, it returns
            // nothing and gives no signal if the view was skipped.
            applyOptions(Glide.with(imageView.getContext()).load(filePath), imageLoaderOptions)
                    .bitmapTransform(new GrayscaleTransformation(imageView.getContext()))
                    .into((ImageView) imageView);
        }
    }
}
