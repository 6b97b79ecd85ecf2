package comq.android.autoRedial;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Alone in its class: ProcessLifecycleOwner is process-wide, and Surefire gives each test class a fresh JVM, as a device gives each launch a fresh process. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTimeTest {

	@Test
	public void foregroundTimeIsRecordedForTheNextStart() {
		long now = System.currentTimeMillis() / 1000;
		ActivityController<Content> controller = Host.startContent();

		long recorded = Host.prefs("appInfo").getLong("keySec1970", 0);
		assertTrue(recorded >= now - 60 && recorded <= now + 60);
		controller.pause().stop().restart();
		assertTrue(ShadowLog.getLogsForTag("Content").stream().anyMatch(log -> log.msg.startsWith("lastSec2:" + recorded + " ")));
	}
}
