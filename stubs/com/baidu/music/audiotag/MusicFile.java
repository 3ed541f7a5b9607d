/* Stand-in for the Baidu audiotag library's MusicFile: a song file and the tags MediaDecoder read from it. */
package com.baidu.music.audiotag;

public class MusicFile {
    public String path;
    public String title;
    public String artist;
}
