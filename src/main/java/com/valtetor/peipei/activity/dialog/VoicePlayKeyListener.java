package com.valtetor.peipei.activity.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

/**
 * Consumes the back key for VoicePlayDialog. All other keys go to the default handling.
 */
class VoicePlayKeyListener implements OnKeyListener {

    private final VoicePlayDialog voiceDialog;

    VoicePlayKeyListener(VoicePlayDialog voiceDialog) {
        this.voiceDialog = voiceDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // the back key is consumed, so the dialog closes only through its button
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first back event is consumed. Repeats from a held key return false.
            return true;
        }
        return false;
    }

}
