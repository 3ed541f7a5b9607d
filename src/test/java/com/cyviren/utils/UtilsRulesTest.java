/*
 * Pins the spoken Chinese forms that StringUtil builds for integers, decimal strings and
 * distances. It also checks that Compress and Decompress round-trip a folder of log files byte for
 * byte. The first three tests are equality tables. The last writes a binary file, a text file and
 * an empty one, zips them, unzips into a fresh folder and compares names and contents.
 */
package com.cyviren.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Spoken number text as the navigator builds its prompts, and the log archive of the feedback
 * upload.
 */
public class UtilsRulesTest {

	/**
	 * JUnit creates fresh folders for each test and deletes them afterwards.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void integersAreSpokenAsChineseWords() {
		assertEquals("零", StringUtil.IntToTtsString(0));
		assertEquals("七", StringUtil.IntToTtsString(7));
		// 10-19 drop the leading "一"
		assertEquals("十", StringUtil.IntToTtsString(10));
		assertEquals("十五", StringUtil.IntToTtsString(15));
		assertEquals("二十", StringUtil.IntToTtsString(20));
		assertEquals("一百", StringUtil.IntToTtsString(100));
		assertEquals("一百一十", StringUtil.IntToTtsString(110));
		// A missing tens digit between hundreds and units is read as one 零.
		assertEquals("三百零五", StringUtil.IntToTtsString(305));
		assertEquals("一千", StringUtil.IntToTtsString(1000));
		// Here the missing hundreds put 零 before 五十, and the trailing zero unit adds nothing.
		assertEquals("一千零五十", StringUtil.IntToTtsString(1050));
		assertEquals("二千零八", StringUtil.IntToTtsString(2008));
		assertEquals("一万", StringUtil.IntToTtsString(10000));
		assertEquals("一万零五", StringUtil.IntToTtsString(10005));
		assertEquals("一万一千", StringUtil.IntToTtsString(11000));
		assertEquals("一万二千三百四十五", StringUtil.IntToTtsString(12345));
		// The ten-thousands group 10 is read without 一, as in 10 to 19, then 零 covers the empty
		// thousands.
		assertEquals("十万零二百", StringUtil.IntToTtsString(100200));
		// Seven zero digits between 亿 and the units collapse into a single 零.
		assertEquals("一亿零一", StringUtil.IntToTtsString(100000001));
		assertEquals("负五", StringUtil.IntToTtsString(-5));
	}

	@Test
	public void decimalsAreSpokenDigitByDigitAfterThePoint() {
		assertEquals("二点五", StringUtil.TtsFloatString("2.5"));
		assertEquals("十二点零五", StringUtil.TtsFloatString("12.05"));
		// A missing integer part is read as 零.
		assertEquals("零点八", StringUtil.TtsFloatString(".8"));
		// The navigator's pattern also matches a number followed by a bare point
		assertEquals("三", StringUtil.TtsFloatString("3."));
	}

	@Test
	public void distancesAreMetersBelowOneKilometerElseKilometersWithOneDecimal() {
		// Zero and negative distances give the empty string rather than a spoken zero.
		assertEquals("", StringUtil.DistanceToString(0));
		assertEquals("", StringUtil.DistanceToString(-20));
		assertEquals("五十米", StringUtil.DistanceToString(50));
		assertEquals("七百米", StringUtil.DistanceToString(700));
		assertEquals("九百九十九米", StringUtil.DistanceToString(999));
		assertEquals("一公里", StringUtil.DistanceToString(1000));
		// Tenths are cut, not rounded; no tenth means no point
		assertEquals("一公里", StringUtil.DistanceToString(1099));
		// 3250 m is 3.25 km, cut to 3.2 and read as 三点二公里.
		assertEquals("三点二公里", StringUtil.DistanceToString(3250));
		assertEquals("十公里", StringUtil.DistanceToString(10000));
		assertEquals("十二点五公里", StringUtil.DistanceToString(12500));
		// 102300 m gives 102.3 km, and the hundreds rule adds 零 for the missing tens.
		assertEquals("一百零二点三公里", StringUtil.DistanceToString(102300));
	}

	@Test
	public void logFilesZippedForFeedbackUnzipToTheSameFiles() throws Exception {
		// The feedback upload zips the .txt files of the log folder
		File logDir = temp.newFolder("logs");
		// 5000 bytes of i*31 cut to a byte, a pattern that covers all byte values, so the archive
		// must handle non-text data.
		byte[] big = new byte[5000];
		for (int i = 0; i < big.length; i++) {
			big[i] = (byte) (i * 31);
		}
		Files.write(new File(logDir, "log_2015-03-01.txt").toPath(), big);
		Files.write(new File(logDir, "log_2015-03-02.txt").toPath(), "启动 ok\n".getBytes(StandardCharsets.UTF_8));
		// An empty file checks that a zero-length entry is kept.
		Files.write(new File(logDir, "log_2015-03-03.txt").toPath(), new byte[0]);
		// Keeps only .txt files, as the feedback upload does.
		File[] logFiles = logDir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				return file.getName().endsWith(".txt");
			}
		});
		List<File> files = Arrays.asList(logFiles);
		File archive = new File(temp.newFolder("archive"), "log_2015-03-03_12-00-00.zip");

		new Compress(files, archive).zip();

		File out = temp.newFolder("out");
		new Decompress().unzip(archive.getAbsolutePath(), out.getAbsolutePath());
		// Entries are flat: each file lands directly in the target folder
		String[] names = out.list();
		// File.list returns names in no fixed order, so they are sorted before comparing.
		Arrays.sort(names);
		assertArrayEquals(new String[] { "log_2015-03-01.txt", "log_2015-03-02.txt", "log_2015-03-03.txt" }, names);
		for (File file : files) {
			// The file name serves as the assertion message, so a failure says which file differs.
			assertArrayEquals(file.getName(), Files.readAllBytes(file.toPath()),
					Files.readAllBytes(new File(out, file.getName()).toPath()));
		}
	}
}
