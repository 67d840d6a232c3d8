/*
 * Broadcast receiver that turns player control broadcasts into MusicPlayerManager calls. Custom
 * action strings and the audio-becoming-noisy broadcast are matched by name, while media button
 * broadcasts are unpacked to their KeyEvent and dispatched by key code. Unknown actions and keys
 * are ignored.
 */
package com.health.bloodsugar.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import java.util.Objects;

public class MusicPlayerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("Player", "=PlayerReceiver= " + intent.getAction());

        // Any action other than a media button goes to the name switch; the noisy broadcast, sent
        // when audio output is about to switch to the speaker, pauses just like the pause action.
        if (!Objects.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON)) {
            assert intent.getAction() != null;
            switch (intent.getAction()) {
                case "pure_music.kunminx.play" -> MusicPlayerManager.playAudio();
                case "pure_music.kunminx.pause", "android.media.AUDIO_BECOMING_NOISY" ->
                        MusicPlayerManager.pauseAudio();
                case "pure_music.kunminx.next" -> MusicPlayerManager.playNext();
                case "pure_music.kunminx.close" -> MusicPlayerManager.clear();
                case "pure_music.kunminx.previous" -> MusicPlayerManager.playPrevious();
            }
        } else {
            // A media button broadcast with no extras or no KeyEvent has nothing to dispatch.
            if (intent.getExtras() == null) {
                return;
            }
            KeyEvent keyEvent = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            if (keyEvent == null) {
                return;
            }
            // Each button press arrives as a down and an up event; acting only on ACTION_DOWN
            // keeps one press from triggering twice.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            switch (keyEvent.getKeyCode()) {
                // The headset hook button shares the play/pause toggle.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    MusicPlayerManager.togglePlay();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    MusicPlayerManager.playAudio();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    MusicPlayerManager.pauseAudio();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    MusicPlayerManager.playNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    MusicPlayerManager.playPrevious();
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    MusicPlayerManager.clear();
                    break;
            }
        }
    }

}
