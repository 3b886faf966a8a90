/*
 * Gives an ExoPlayer's or IJK player's position over its duration as text, e.g. 30000 of 120000 ms
 * gives "0.25"; a zero or negative duration gives "0.0".
 */
package app.extensions

import androidx.media3.exoplayer.ExoPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer

fun ExoPlayer.formatProgress(): String {
    val dur: Long = duration
    val pos: Long = currentPosition
    return (if (dur > 0) pos.toFloat() / dur else 0f).toString()
}

fun IMediaPlayer.formatProgress(): String {
    val dur: Long = duration
    val pos: Long = currentPosition
    return (if (dur > 0) pos.toFloat() / dur else 0f).toString()
}
