/*
 * Appends coloured lines to one TextView. The plain overloads use black, and the in-UI-thread pair
 * posts the same append through the activity, so a worker thread can log without touching the view
 * itself.
 */
package com.ralretor.cmrlparking.cards;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * The on-screen message log of a card screen: each message is appended to the text view as a
 * line of its own, in its colour.
 */
public class MessageManager {

    private final Activity activity;
    private final TextView textView;

    public MessageManager(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    public void AppendInfoMessage(String message) {
        AppendInfoMessage(message, Color.BLACK);
    }

    public void AppendInfoMessage(String message, int color) {
        SpannableString line = new SpannableString(message + "\n");
        // The span runs over the whole line with exclusive bounds, so text appended later does not
        // take on this colour.
        line.setSpan(new ForegroundColorSpan(color), 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(line);
    }

    /** For the card thread: the message is appended on the UI thread. */
    public void AppendInfoMessageInUiThread(final String message) {
        AppendInfoMessageInUiThread(message, Color.BLACK);
    }

    public void AppendInfoMessageInUiThread(final String message, final int color) {
        // runOnUiThread runs the append at once when already on the UI thread and queues it
        // otherwise, so messages from one thread keep their order.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppendInfoMessage(message, color);
            }
        });
    }
}
