/*
 * Checks two buffer pools and the recorder built on them. A released buffer comes back from its
 * pool with position and limit reset, and an emptied pool hands out a new buffer. A microphone
 * recording through a four-buffer pool must deliver every byte of a known signal to a listener and
 * save it as a WAV file.
 */
package com.cyviren.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Environment;

import com.cyviren.core.voicecore.AudioSourceListener;
import com.cyviren.core.voicecore.VoiceSink;
import com.cyviren.utils.ByteBufferPool;
import com.cyviren.utils.FileUtil;
import com.cyviren.utils.IndexedByteBuffer;
import com.cyviren.utils.IndexedShortBuffer;
import com.cyviren.utils.ShortBufferPool;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Buffer reuse and clearing in the pools, and a microphone recording through the voice enhancer
 * that lives on them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BufferPoolTest {

	/**
	 * The recorder is a singleton and the audio source is set on the shadow class, so both are
	 * reset after each test.
	 */
	@After
	public void tearDown() {
		MicrophoneVoiceRecord.resetInstance();
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void releasedBuffersComeBackClearedAndAnEmptyPoolGrows() {
		ByteBufferPool bytes = new ByteBufferPool(2, 320);
		IndexedByteBuffer first = bytes.getBuffer();
		IndexedByteBuffer second = bytes.getBuffer();
		// Both initial buffers are already taken, so this third call yields a new buffer with the
		// same 320-byte capacity.
		IndexedByteBuffer grown = bytes.getBuffer();
		assertNotSame(first, grown);
		assertNotSame(second, grown);
		assertEquals(320, grown.getBuffer().capacity());
		// As after a read: position and limit are the byte count
		first.getBuffer().put(new byte[200]).limit(200);
		// Release resets the buffer, so position 200 and limit 200 come back as position 0 and
		// limit 320.
		bytes.releaseBuffer(first);
		assertSame(first, bytes.getBuffer());
		assertEquals(0, first.getBuffer().position());
		assertEquals(320, first.getBuffer().limit());

		ShortBufferPool shorts = new ShortBufferPool(1, 160);
		IndexedShortBuffer samples = shorts.getBuffer();
		samples.getBuffer().put(new short[160]);
		shorts.releaseBuffer(samples);
		assertSame(samples, shorts.getBuffer());
		assertEquals(0, samples.getBuffer().position());
		assertEquals(160, samples.getBuffer().remaining());
	}

	@Test
	public void microphoneRecordingThroughTheEnhancerDeliversAndSavesEveryFrame() throws Exception {
		// 120 frames of 10 ms, loud enough that the noise gate lets them through unchanged
		final byte[] audio = new byte[120 * 320];
		ByteBuffer samples = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < audio.length / 2; i++) {
			// Each sample runs from -10000 up to 9900 in steps of 100 and repeats every 200
			// samples. For example, i = 1 gives -9900 and i = 200 gives -10000 again, and the
			// 38400 bytes hold 19200 samples.
			samples.putShort((short) ((i % 200) * 100 - 10000));
		}
		// The microphone hands out 700 bytes a read, so frames span reads
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			int offset = 0;

			@Override
			public int readInByteArray(byte[] data, int start, int size, boolean blocking) {
				// When size allows 700, 54 reads reach offset 37800, and the last read returns the
				// remaining 600 bytes.
				int count = Math.min(Math.min(size, 700), audio.length - offset);
				if (count <= 0) {
					try {
						Thread.sleep(5);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					// Once the signal is used up, each read returns no bytes after a 5 ms pause
					// rather than spinning until stopRecord.
					return 0;
				}
				System.arraycopy(audio, offset, data, start, count);
				offset += count;
				return count;
			}
		});
		// The saved WAV is read back from the sd card path below, so storage is reported as
		// mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		final ByteArrayOutputStream heard = new ByteArrayOutputStream();
		MicrophoneVoiceRecord record = MicrophoneVoiceRecord.getInstance();
		// A small pool, so that every buffer is taken again many times
		record.setBufferPool(new ByteBufferPool(4, VoiceRecord.computeFrameSize()));
		// As the place search sets it up
		VoiceSink sink = new VoiceSink();
		sink.setAudioSource(true, 2);
		sink.setRecognitionMode(true, 0);
		record.setVoiceSink(sink);
		record.setListener(new AudioSourceListener() {
			@Override
			public void onStartRecord() {
			}

			@Override
			public void onStopRecord() {
			}

			@Override
			public int PutAudio(byte[] data, int size) {
				heard.write(data, 0, size);
				return size;
			}
		});
		record.enableSaveVoiceData(true);

		record.prepareRecord();
		record.startRecord();
		long deadline = System.currentTimeMillis() + 10000;
		// Waits in real time, for at most 10 s, until all 38400 bytes have reached the listener.
		while (heard.size() < audio.length && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		record.stopRecord();

		// Byte-for-byte equality shows that frames pass through unchanged and in order, even
		// though the 700-byte reads split frames.
		assertArrayEquals(audio, heard.toByteArray());

		record.saveVoiceData("youkong-test/record.wav");
		byte[] wav = Files.readAllBytes(FileUtil.GetSdcardFile("youkong-test/record.wav").toPath());
		assertEquals(44 + audio.length, wav.length);
		// The canonical 44-byte WAV header stores the data length little-endian at bytes 40 to 43,
		// which here is 38400.
		assertEquals(audio.length, ByteBuffer.wrap(wav, 40, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
		assertArrayEquals(audio, Arrays.copyOfRange(wav, 44, wav.length));
	}
}
