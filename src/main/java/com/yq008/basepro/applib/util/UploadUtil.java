/*
 * Turns each picture path in the forms into a scaled JPEG on a background thread and attaches the
 * files to the request. It then sends the request with the call's form through HttpHelper from the
 * UI-thread step. A picture that can't be read, or a failed send, hides the loading view (when
 * loadingText is non-null), shows an error toast and calls onError with null; a result hides it
 * the same way and calls onSuccess. scale fits each picture in two stages: a power-of-two sample
 * size while decoding, then an exact scale down.
 */
package com.yq008.basepro.applib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yq008.basepro.applib.AppActivity;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.HttpHelper;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.http.rest.Request;
import com.yq008.basepro.util.rxjava.RxUtil;
import com.yq008.basepro.util.rxjava.bean.RxNewThreadUITask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Uploads pictures: each form entry (part name to picture path) is scaled to fit width x height,
 * as JPEG, and posted with the call's form as one multipart request.
 */
public class UploadUtil {

    public <T> void uploadPic(final AppActivity activity, final Request<T> request, final ParamsString params,
                              final List<Map<String, Object>> formFiles, final int width, final int height,
                              final String loadingText, final UploadListener<T> listener) {
        activity.showLoading(loadingText);
        // A one-element array, because the anonymous task can't assign a captured local. One
        // unreadable picture is enough to stop the upload, though the remaining pictures are still
        // scaled and attached before the check.
        final boolean[] read = {true};
        RxUtil.executeRxTaskInNewThread(new RxNewThreadUITask<Object>() {
            @Override
            public void doInNewThread() {
                // Each entry of each form map becomes one file part named by its key;
                // String.valueOf turns a null value into the text "null".
                for (Map<String, Object> form : formFiles) {
                    for (Map.Entry<String, Object> part : form.entrySet()) {
                        File picture = scale(activity, String.valueOf(part.getValue()), width, height);
                        if (picture == null) {
                            read[0] = false;
                        } else {
                            // Request keeps files in a map by name, so the same key in two forms
                            // keeps only the later picture.
                            request.addFile(part.getKey(), picture);
                        }
                    }
                }
            }

            @Override
            public void doInUIThread() {
                if (!read[0]) {
                    failed("图片读取失败，请选择其它图片");
                    return;
                }
                // send adds the form and runs the request on its own thread pool, so this
                // UI-thread step doesn't block.
                HttpHelper.getInstance().send(request, params, new HttpHelper.ResponseListener<T>() {
                    @Override
                    public void onResult(T result) {
                        if (loadingText != null) activity.hideLoading();
                        listener.onSuccess(result);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        failed("上传失败，请稍后重试");
                    }
                });
            }

            private void failed(String msg) {
                if (loadingText != null) activity.hideLoading();
                MyToast.showError(msg);
                listener.onError(null);
            }
        });
    }

    /**
     * The picture fitted into width x height (never enlarged) as a JPEG in the cache; null when it
     * can't be read.
     */
    private static File scale(Context context, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The bounds-only decode fills in the size without loading pixels; a size of zero or less
        // means the file isn't a picture the decoder can read.
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sample = 1;
        // Doubles the sample while halving once more would still leave both sides at least the
        // target. Example: 4000x3000 into 1000x1000: sample 2 passes (2000 and 1500), sample 4
        // stops because 3000/4 = 750 < 1000, so the picture is decoded at about 2000x1500.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        // Taken from the decoded bitmap's own size. For the example, min(1000/2000, 1000/1500) =
        // 0.5 gives 1000x750; a ratio of 1 or more leaves the bitmap as decoded.
        float ratio = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        if (ratio < 1) {
            // Math.max keeps each side at least one pixel after rounding.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        // System.nanoTime keeps each call's file name apart in the cache directory.
        File file = new File(context.getCacheDir(), "upload_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure counts as an unreadable picture in uploadPic.
            return null;
        }
        return file;
    }

    public interface UploadListener<T> {
        void onSuccess(T response);

        /**
         * The upload didn't go through (the user has been told); response is null.
         */
        void onError(T response);
    }
}
