/*
 * Checks formatProgress on a stub player: 30 000 of 120 000 ms gives "0.25", and a duration of -1
 * gives "0.0".
 */
package app.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import tv.danmaku.ijk.media.player.IMediaPlayer

class PlayerProgressTest {
    private fun player(position: Long, duration: Long) = object : IMediaPlayer {
        override fun getDuration() = duration
        override fun getCurrentPosition() = position
    }

    @Test
    fun progressIsThePlayedFractionAndZeroWithoutALength() {
        assertEquals("0.25", player(30_000, 120_000).formatProgress())
        assertEquals("0.0", player(5_000, -1).formatProgress())
    }
}
