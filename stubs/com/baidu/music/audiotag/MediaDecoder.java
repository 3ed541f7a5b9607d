/*
 * Stand-in for the Baidu audiotag library's MediaDecoder: reads a song's title and artist tags
 * through jaudiotagger (mp3, m4a, flac, ogg, wma, wav, ...). A file it cannot read, or a tag that is
 * not there, leaves the field null.
 */
package com.baidu.music.audiotag;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;

public class MediaDecoder {

    public void decode(MusicFile music) {
        try {
            Tag tag = AudioFileIO.read(new File(music.path)).getTag();
            if (tag != null) {
                music.title = valueOrNull(tag.getFirst(FieldKey.TITLE));
                music.artist = valueOrNull(tag.getFirst(FieldKey.ARTIST));
            }
        } catch (Exception e) {
            // unreadable file or format: no tags
        }
    }

    private static String valueOrNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
