// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (a device): keeps each text it is asked to speak in
// `spoken` and reports onSpeakBegin, then onCompleted(null), on the main thread. Once destroyed it speaks
// nothing and answers an error code.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeechSynthesizer {
    /** Every text given to startSpeaking, in order. */
    public static final List<String> spoken = Collections.synchronizedList(new ArrayList<String>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.main.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return synthesizer;
    }

    /** Voice, speed, volume and pitch make no difference to the stand-in. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        if (destroyed) {
            return -1;
        }
        spoken.add(text);
        main.post(() -> {
            listener.onSpeakBegin();
            listener.onCompleted(null);
        });
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
    }

    public boolean destroy() {
        destroyed = true;
        return true;
    }
}
