package comq.android.autoRedial;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.function.BooleanSupplier;

/** The host's part in the tests: the manifest's provider, the user's grants, the main looper. */
final class Host {

	private Host() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs(String name) {
		return app().getSharedPreferences(name, 0);
	}

	/** Starts Content as the launcher does, after the provider that the manifest declares. */
	static ActivityController<Content> startContent() {
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
		return Robolectric.buildActivity(Content.class).setup();
	}

	/** The phone permissions and exact-alarm access that a call needs. */
	static void grantCalls() {
		shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS);
		ShadowAlarmManager.setCanScheduleExactAlarms(true);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until what the app's own threads do shows, for at most 10 s. */
	static void waitFor(BooleanSupplier shown) throws InterruptedException {
		for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	/** The user moves a seek bar to progress and lets go. */
	static void slide(Activity activity, int seekBarId, int progress) {
		SeekBar bar = activity.findViewById(seekBarId);
		bar.setProgress(progress);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}
}
