/*
 * Stand-in for the scanner screen's BeepManager: a short beep when a code is read (no vibration).
 */
package com.tormerix.zxing.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

public class BeepManager {
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
    }

    public void playBeepSoundAndVibrate() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    }

    public void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
