package com.yq008.basepro.applib.imageselector.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one picture through the system's picker, copies it into the app's cache and returns its
 * path in the "outputCrop" extra (missing when the picture couldn't be read). Cancelled: no data.
 */
public class ImageSelectorActivity extends Activity {
    private static final int PICK = 1;

    /**
     * The camera, preview and crop choices are the system picker's.
     */
    public static void startSingle(Activity activity, int requestCode, boolean showCamera, boolean enablePreview, boolean enableCrop) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        File file = new File(getCacheDir(), "image_selector_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("no stream for " + data.getData());
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            result.putExtra("outputCrop", file.getAbsolutePath());
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
