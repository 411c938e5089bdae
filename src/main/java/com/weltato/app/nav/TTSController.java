package com.weltato.app.nav;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Speaks the app's voice prompts through Android's TextToSpeech. Phrases are queued and spoken one
 * at a time: the next starts when the engine reports the last one done (or failed). Phrases added
 * before the engine is ready wait for it.
 */
public class TTSController extends UtteranceProgressListener implements TextToSpeech.OnInitListener {

    private final TextToSpeech mTts;
    private final LinkedList<String> mQueue = new LinkedList<>();
    /**
     * Stays false if onInit reports failure, and queued phrases then wait forever.
     */
    private boolean isReady = false;
    private boolean isSpeaking = false;
    /**
     * Each speak gets a new id ("1", "2", ...), so every callback refers to exactly one phrase.
     */
    private int mUtteranceCount = 0;

    public TTSController(Context context) {
        // onInit may come later on another thread. All queue and flag access is synchronized on
        // this object.
        mTts = new TextToSpeech(context, this);
        mTts.setOnUtteranceProgressListener(this);
    }

    public synchronized void addText(String text) {
        mQueue.add(text);
        speakNext();
    }

    @Override
    public synchronized void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Every phrase is spoken with the Chinese locale.
            mTts.setLanguage(Locale.CHINA);
            isReady = true;
            speakNext();
        }
    }

    private void speakNext() {
        // Because of the isSpeaking gate, the engine's own queue never holds more than one phrase
        // from here.
        while (isReady && !isSpeaking && !mQueue.isEmpty()) {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, String.valueOf(++mUtteranceCount));
            // A phrase the engine refuses is dropped, so it cannot hold up the ones behind it.
            isSpeaking = mTts.speak(mQueue.poll(), TextToSpeech.QUEUE_ADD, params) == TextToSpeech.SUCCESS;
        }
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public synchronized void onDone(String utteranceId) {
        isSpeaking = false;
        speakNext();
    }

    @Override
    public synchronized void onError(String utteranceId) {
        isSpeaking = false;
        speakNext();
    }
}
