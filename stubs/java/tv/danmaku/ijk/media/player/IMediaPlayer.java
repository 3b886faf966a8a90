// Stand-in for ijkplayer's player interface (Bilibili's ijkplayer, not served by any registry
// here): the two members the app reads to show playback progress.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    long getDuration();

    long getCurrentPosition();
}
