/*
 * Stand-in for the song files of the music servers: a real, small MP3 of the asked length, made on
 * request. An ID3v2.3 tag (title, artist, album) is followed by silent MPEG-2 Layer III frames, mono,
 * 16 kHz, 8 kbit/s: 36 bytes for each 36 ms, about 1 kB a second of sound.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class SongFile
{
	private static final int FRAME_BYTES = 36;
	private static final int FRAME_MILLIS = 36;

	private SongFile()
	{
	}

	static byte[] mp3(String title, String artist, String album, int seconds) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream frames = new ByteArrayOutputStream();
		textFrame(frames, "TIT2", title);
		textFrame(frames, "TPE1", artist);
		textFrame(frames, "TALB", album);
		int size = frames.size();
		out.write(new byte[] { 'I', 'D', '3', 3, 0, 0 });
		// the tag's size in four 7-bit bytes
		out.write(new byte[] { (byte) (size >> 21 & 0x7f), (byte) (size >> 14 & 0x7f), (byte) (size >> 7 & 0x7f),
				(byte) (size & 0x7f) });
		frames.writeTo(out);
		// frame header: sync, MPEG-2, Layer III, no CRC; 8 kbit/s, 16 kHz, no padding; mono.
		// Side information (9 bytes) and main data all zero: no granule carries sound.
		byte[] frame = new byte[FRAME_BYTES];
		frame[0] = (byte) 0xff;
		frame[1] = (byte) 0xf3;
		frame[2] = (byte) 0x18;
		frame[3] = (byte) 0xc0;
		long count = Math.max(1, ((long) seconds * 1000 + FRAME_MILLIS - 1) / FRAME_MILLIS);
		for (long i = 0; i < count; i++)
			out.write(frame);
		return out.toByteArray();
	}

	/** A text frame in UTF-16 with a byte order mark; nothing for an empty text. */
	private static void textFrame(ByteArrayOutputStream tag, String id, String text) throws IOException
	{
		if (text == null || text.isEmpty())
			return;
		byte[] value = text.getBytes("UTF-16LE");
		int size = 3 + value.length;
		tag.write(id.getBytes("US-ASCII"));
		tag.write(new byte[] { (byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size, 0, 0 });
		tag.write(new byte[] { 1, (byte) 0xff, (byte) 0xfe });
		tag.write(value);
	}
}
