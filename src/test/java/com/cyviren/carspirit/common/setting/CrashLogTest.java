/*
 * Crashes a worker thread and checks what the crash handling leaves behind: exactly one exit
 * request with status 2, no service instance, and the exception's line in the first log file.
 * System.exit is intercepted by a security manager that records the status and throws, so the
 * test's JVM goes on. The previous manager is restored in finally even if the thread handling
 * fails.
 */
package com.cyviren.carspirit.common.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyviren.utils.VLog;
import com.cyviren.vdrivo.VDrivoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** A crash is written to the log file, the service is released and the process ends. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON) // the app starts with its storage mounted, so it logs to a file
public class CrashLogTest
{
	@Test
	public void aCrashIsWrittenToTheLogAndReleasesTheService() throws Exception
	{
		SettingsTest.homeWithStorage();
		assertNotNull(VDrivoService.getInstance());

		final List<Integer> exits = new ArrayList<Integer>();
		SecurityManager before = System.getSecurityManager();
		// checkPermission is left empty so that installing this manager blocks nothing else the
		// test does.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission)
			{
			}

			@Override
			public void checkExit(int status)
			{
				exits.add(status);
				throw new SecurityException("the test's JVM goes on");
			}
		});
		try {
			Thread worker = new Thread(new Runnable() {
				@Override
				public void run()
				{
					throw new IllegalStateException("broken on purpose");
				}
			}, "crashing-worker");
			worker.start();
			// join returns only after the uncaught exception has been handled on the worker
			// thread, so the assertions below see the handler's work.
			worker.join();
		} finally {
			System.setSecurityManager(before);
		}

		assertEquals("[2]", exits.toString());
		assertNull(VDrivoService.getInstance());
		File[] logs = new File(VLog.getLogFileSavePath()).listFiles();
		String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(log.contains("E/VDrivoApplicationCrash: java.lang.IllegalStateException: broken on purpose"));
	}
}
