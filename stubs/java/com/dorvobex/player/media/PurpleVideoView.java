// Stand-in for the Purple player's video view (com.dorvobex.player.media, an ijkplayer-based player
// library that no registry here serves): the calls the EPG screen makes, played through the
// framework's VideoView (MediaPlayer), with the stream's User-Agent sent on its requests.
package com.dorvobex.player.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

public class PurpleVideoView extends VideoView {
    private MediaPlayer mediaPlayer;
    private boolean muted;

    public PurpleVideoView(Context context) {
        super(context);
        setOnPreparedListener(player -> {
            mediaPlayer = player;
            applyVolume();
        });
    }

    /** Plays the stream at path, sending userAgent (when given) as its User-Agent header. */
    public void setVideoPath(String path, String userAgent) {
        Map<String, String> headers = new HashMap<>();
        if (userAgent != null) {
            headers.put("User-Agent", userAgent);
        }
        mediaPlayer = null;
        setVideoURI(Uri.parse(path), headers);
        start();
    }

    /** Live streams have no seek controls; this view shows no controller, so nothing changes. */
    public void setLiveContent(boolean live) {
    }

    /** Stops playback and frees the player. */
    public void release(boolean clearTargetState) {
        stopPlayback();
        mediaPlayer = null;
    }

    public void disableVolume() {
        muted = true;
        applyVolume();
    }

    public void enableVolume() {
        muted = false;
        applyVolume();
    }

    /** Hides the picture and mutes the sound, or shows and unmutes them again. */
    public void hideShowPlayer(boolean hide) {
        setVisibility(hide ? INVISIBLE : VISIBLE);
        if (hide) {
            disableVolume();
        } else {
            enableVolume();
        }
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
