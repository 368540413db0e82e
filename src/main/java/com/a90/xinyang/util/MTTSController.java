/*
 * Queues text and speaks it one item at a time through a single static iFlytek SpeechSynthesizer.
 * addList appends to wordList and posts CHECK_TTS_PLAY, which posts TTS_PLAY when nothing is
 * playing. TTS_PLAY takes the first entry and starts speaking it, and each completion posts
 * TTS_PLAY again, so the queue drains in order. isPlaying keeps to one utterance at a time. All
 * state is static, so getInstance, the static queue methods and destroy share the same synthesizer
 * and queue; until getInstance creates mTts, TTS_PLAY leaves queued text untouched.
 */
package com.a90.xinyang.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.util.LinkedList;

public class MTTSController {
    private static final String appId = "YOUR_IFLYTEK_APP_ID";
    public static final int TTS_PLAY = 1;
    public static final int CHECK_TTS_PLAY = 2;
    public static SpeechSynthesizer mTts;
    private static Context mContext;
    public static MTTSController ttsManager;
    public static boolean isPlaying = false;
    /**
     * First-in, first-out queue of pending text: the add methods append at the end and the handler
     * removes from the front.
     */
    public static LinkedList<String> wordList = new LinkedList<String>();
    /**
     * Every playback step runs as a message on this handler, so each check of isPlaying and the
     * queue happens one message at a time.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TTS_PLAY:
                    //当没有TTS正在播放,且TTS不为空，且播报列表大于0
                    synchronized (wordList) {
                        // Example: with "A" and "B" queued and nothing playing, "A" is removed and
                        // spoken. Its onCompleted clears isPlaying and posts TTS_PLAY, which then
                        // removes and speaks "B". Once the list is empty the message does nothing.
                        if (!isPlaying && mTts != null && wordList.size() > 0) {
                            // Set before startSpeaking, so a CHECK_TTS_PLAY handled in the
                            // meantime does not start a second utterance.
                            isPlaying = true;
                            String playtts = wordList.removeFirst();
                            if (mTts == null) {
                                createSynthesizer();

                            }
                            int code = mTts.startSpeaking(playtts, new SynthesizerListener() {
                                @Override
                                public void onSpeakBegin() {
                                    isPlaying = true;
                                }

                                @Override
                                public void onSpeakPaused() {
                                }

                                @Override
                                public void onSpeakResumed() {
                                    isPlaying = true;
                                }

                                @Override
                                public void onSpeakProgress(int arg0, int arg1, int arg2) {
                                    isPlaying = true;
                                }

                                @Override
                                public void onCompleted(SpeechError arg0) {
                                    isPlaying = false;
                                    handler.obtainMessage(TTS_PLAY).sendToTarget();
                                }

                                @Override
                                public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
                                    isPlaying = true;
                                }

                                @Override
                                public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
                                }

                            });
                            // Speaking did not start, so no onCompleted comes: the next item is asked for here.
                            if (code != ErrorCode.SUCCESS) {
                                isPlaying = false;
                                handler.obtainMessage(TTS_PLAY).sendToTarget();
                            }

                        }

                    }
                    break;
                case CHECK_TTS_PLAY:
                    // While an utterance is playing, new text just waits in the queue, and the
                    // current utterance's onCompleted picks it up.
                    if (!isPlaying) {
                        handler.obtainMessage(TTS_PLAY).sendToTarget();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * mContext holds the application context so the static field keeps no activity alive. The
     * synthesizer is created only when there is none.
     */
    public MTTSController(Context context) {
        mContext = context.getApplicationContext();
        // 初始化合成对象
        SpeechUtility.createUtility(mContext, SpeechConstant.APPID + "=" + appId);
        if (mTts == null) {
            createSynthesizer();
        }
    }

    private static void createSynthesizer() {
        mTts = SpeechSynthesizer.createSynthesizer(mContext, new InitListener() {
            @Override
            public void onInit(int errorcode) {
                if (errorcode != ErrorCode.SUCCESS) {
                    Toast.makeText(mContext, "语音合成初始化失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Parameters are applied straight after creation, so every newly created synthesizer gets
        // the same voice and speed settings.
        init();
    }

    public static void init() {
        mTts.setParameter(SpeechConstant.VOICE_NAME, "vixy");
        mTts.setParameter(SpeechConstant.SPEED, "55");
        mTts.setParameter(SpeechConstant.VOLUME, "tts_volume");
        mTts.setParameter(SpeechConstant.PITCH, "tts_pitch");
    }

    /**
     * Lazily creates the single instance. The context passed on later calls is ignored while an
     * instance exists.
     */
    public static MTTSController getInstance(Context context) {
        if (ttsManager == null) {

            ttsManager = new MTTSController(context);
        }
        return ttsManager;
    }

    public static MTTSController addList(String str) {
        if (wordList != null) {
            wordList.addLast(str);
        }
        handler.obtainMessage(CHECK_TTS_PLAY).sendToTarget();
        return ttsManager;
    }

    /**
     * Behaves exactly like addList: it appends the text and posts CHECK_TTS_PLAY.
     */
    public static MTTSController stopaddList(String str) {
        if (wordList != null) {
            wordList.addLast(str);
        }
        handler.obtainMessage(CHECK_TTS_PLAY).sendToTarget();
        return ttsManager;
    }

    /**
     * Empties the queue and stops the current utterance but keeps the synthesizer, so later
     * addList calls play again.
     */
    public static void stopSpeaking() {
        if (wordList != null) {
            wordList.clear();
        }
        if (mTts != null) {

            mTts.stopSpeaking();
        }
        isPlaying = false;
    }

    /**
     * Unlike stopSpeaking, this also releases the synthesizer and drops the shared instance.
     */
    public void destroy() {
        if (wordList != null) {
            wordList.clear();
        }
        if (mTts != null) {

            mTts.destroy();
        }
        // The next getInstance makes a new synthesizer.
        mTts = null;
        ttsManager = null;
        isPlaying = false;
    }
}
