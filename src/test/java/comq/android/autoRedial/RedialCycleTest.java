/*
 * Runs Content's redial cycle under Robolectric, from the call button through connected and ended
 * calls to the next dial. Call states are pushed through the shadow TelephonyManager to Content's
 * listener. The results are read back from shadows: alarms aimed at PlayReceiver, call intents,
 * toasts, dialogs, the wake lock, the media recorder and the floating countdown window. Two custom
 * shadows count ended calls and keep the last sound pool.
 */
package comq.android.autoRedial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Config installs both shadows for every test here, so endCall and SoundPool.load go through them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RedialCycleTest.CountedEndCall.class, RedialCycleTest.LastSoundPool.class})
public class RedialCycleTest {

	/** Counts the calls that the app ends through TelecomManager. */
	@Implements(TelecomManager.class)
	public static class CountedEndCall extends ShadowTelecomManager {
		/**
		 * Static, so a test that counts ends resets it to 0 first.
		 */
		static int ended;

		@Implementation
		@Override
		public boolean endCall() {
			ended++;
			return true;
		}
	}

	/** Keeps the sound pool that last loaded a sound. */
	@Implements(SoundPool.class)
	public static class LastSoundPool extends ShadowSoundPool {
		static ShadowSoundPool last;

		@Implementation
		@Override
		protected int load(Context context, int resId, int priority) {
			// Overwritten on each load, so it holds the pool that loaded most recently.
			last = this;
			return super.load(context, resId, priority);
		}
	}

	// Types the number, presses the call button and idles the main looper so work posted by the
	// click runs before the test checks anything.
	private static Content pressCall(Content content, String number) {
		((TextView) content.findViewById(R.id.autoCompleteTextView1)).setText(number);
		content.findViewById(R.id.imageButton3).performClick();
		Host.idle();
		return content;
	}

	private static void callState(int state) {
		// Setting the shadow's call state notifies the registered listener, which is how Content
		// learns that a call connected or ended.
		shadowOf(Host.app().getSystemService(TelephonyManager.class)).setCallState(state);
	}

	private static List<ScheduledAlarm> alarms() {
		return shadowOf(Host.app().getSystemService(AlarmManager.class)).getScheduledAlarms();
	}

	@Test
	public void callAsksForMissingPermissionsAndDialsNothing() {
		Content content = pressCall(Host.startContent().get(), "0912345678");

		// The three phone permissions are asked for together. The permission request is the only
		// activity started, so nothing is dialed, and the call button stays enabled.
		List<String> asked = List.of(shadowOf(content).getLastRequestedPermission().requestedPermissions);
		assertTrue(asked.containsAll(List.of(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS)));
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(content).getNextStartedActivity().getAction());
		assertNull(shadowOf(content).getNextStartedActivity());
		assertTrue(content.findViewById(R.id.imageButton3).isEnabled());
	}

	@Test
	public void callWithoutExactAlarmAccessShowsTheSettingsDialog() {
		Host.grantCalls();
		// The phone permissions are in place but exact alarms are refused, which stops the call at
		// a dialog.
		ShadowAlarmManager.setCanScheduleExactAlarms(false);
		Content content = pressCall(Host.startContent().get(), "0912345678");

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Its positive button opens the exact-alarm settings screen, and no call intent follows.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(content).getNextStartedActivity().getAction());
		assertNull(shadowOf(content).getNextStartedActivity());
	}

	@Test
	public void emptyNumberAndZeroTimesGiveTheirToasts() {
		Host.grantCalls();
		Content content = pressCall(Host.startContent().get(), "");
		assertEquals(content.getString(R.string.noNumberEnter), ShadowToast.getTextOfLatestToast());

		// After the empty number gives noNumberEnter, a hang-up time of 0 gives endcallalarm. With
		// hang-up back at 1, a redial time of 0 gives redialsecalarm.
		Host.slide(content, R.id.seekBar1, 0);
		pressCall(content, "0912345678");
		assertEquals(content.getString(R.string.endcallalarm), ShadowToast.getTextOfLatestToast());

		Host.slide(content, R.id.seekBar1, 1);
		Host.slide(content, R.id.seekBar2, 0);
		pressCall(content, "0912345678");
		assertEquals(content.getString(R.string.redialsecalarm), ShadowToast.getTextOfLatestToast());
		// None of the three presses started an activity, so nothing was dialed.
		assertNull(shadowOf(content).getNextStartedActivity());
	}

	@Test
	public void callDialsNumberAndExtensionOnTheChosenSimWithSpeaker() {
		Host.grantCalls();
		// SIM slot 1 and speaker on are stored before start so Content reads them when it is
		// created.
		Host.prefs("SIMNO").edit().putInt("simno", 1).commit();
		Host.prefs("Content").edit().putBoolean("button_state", true).commit();
		Content content = Host.startContent().get();
		((TextView) content.findViewById(R.id.ext)).setText("99");
		pressCall(content, "0912345678");

		Intent call = shadowOf(content).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0912345678,99", call.getDataString());
		// The slot goes into two extras, and the speaker flag asks the dialer to start on
		// speakerphone.
		assertEquals(1, call.getIntExtra("com.android.phone.extra.slot", -1));
		assertEquals(1, call.getIntExtra("simSlot", -1));
		assertTrue(call.getBooleanExtra(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false));
		// Number and extension are saved for the next start; the call button is disabled, End is
		// enabled and a wake lock is held.
		assertEquals("0912345678", Host.prefs("test").getString("name", null));
		assertEquals("99", Host.prefs("test2").getString("ext", null));
		assertFalse(content.findViewById(R.id.imageButton3).isEnabled());
		assertTrue(content.findViewById(R.id.imageButton2).isEnabled());
		assertTrue(shadowOf(Host.app().getSystemService(PowerManager.class)).getLatestWakeLock().isHeld());
	}

	@Test
	public void connectedCallSetsTheHangUpAlarmAndWarningsTenSecondsBefore() {
		Host.grantCalls();
		Content content = pressCall(Host.startContent().get(), "0912345678");
		// Robolectric's clock only moves when told, so now is also the time at which the alarms
		// are scheduled.
		long now = SystemClock.elapsedRealtime();
		callState(TelephonyManager.CALL_STATE_OFFHOOK);

		// The default hang-up of 10 min gives one alarm at 600 000 ms and two at 590 000 ms, ten
		// seconds before; all three are aimed at PlayReceiver.
		assertEquals(List.of(now + 590_000, now + 590_000, now + 600_000), alarms().stream().map(a -> a.triggerAtTime).sorted().collect(Collectors.toList()));
		assertTrue(alarms().stream().allMatch(a -> PlayReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())));

		// After End, radio1 switches the hang-up to 10 s, and the next connected call sets only
		// the single alarm at 10 000 ms.
		content.findViewById(R.id.imageButton2).performClick();
		content.findViewById(R.id.radio1).performClick();
		pressCall(content, "0912345678");
		callState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertEquals(List.of(now + 10_000), alarms().stream().map(a -> a.triggerAtTime).collect(Collectors.toList()));
		content.findViewById(R.id.imageButton2).performClick();
	}

	@Test
	public void alarmsEndTheCallVibrateAndPlayThePrompt() {
		CountedEndCall.ended = 0;
		Context app = Host.app();
		// Each msg extra selects one task of PlayReceiver: ending the call, vibrating or playing
		// the prompt.
		for (String msg : new String[] { "bc_endcall", "bc_vibrator", "bc_playalarm" }) {
			app.sendBroadcast(new Intent(app, PlayReceiver.class).putExtra("msg", msg));
		}
		Host.idle();

		assertEquals(1, CountedEndCall.ended);
		assertEquals(500, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
		// harm plays only once its load is reported complete, and the prompt10second toast is
		// shown.
		assertFalse(LastSoundPool.last.wasResourcePlayed(R.raw.harm));
		LastSoundPool.last.notifyResourceLoaded(R.raw.harm, true);
		assertTrue(LastSoundPool.last.wasResourcePlayed(R.raw.harm));
		assertEquals(app.getString(R.string.prompt10second), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void endedCallCancelsAlarmsCountsDownAndRedialsTheSameNumber() throws Exception {
		Host.grantCalls();
		// Redial after 1 s, since seekBar2 counts seconds by default.
		Host.prefs("seekbar2").edit().putLong("name", 1).commit();
		Content content = pressCall(Host.startContent().get(), "0912345678");
		// Discards the first dial so the next started intent is the redial.
		shadowOf(content).getNextStartedActivity();
		callState(TelephonyManager.CALL_STATE_OFFHOOK);
		// Going off-hook and back to idle ends the call, cancels its alarms and starts the
		// countdown.
		callState(TelephonyManager.CALL_STATE_IDLE);

		// The countdown runs off the main thread, so the test polls for up to 10 s until the
		// redial is started.
		Host.waitFor(() -> shadowOf(content).peekNextStartedActivity() != null);
		// The redial uses the same number with no extension.
		assertEquals("tel:0912345678", shadowOf(content).getNextStartedActivity().getDataString());
		assertTrue(alarms().isEmpty());
		Host.idle();
		// The countdown logs its 1 s and leaves textView4 at 0.
		assertTrue(ShadowLog.getLogsForTag("Content").stream().anyMatch(log -> log.msg.equals("countdown data:1")));
		assertEquals("0", Host.text(content, R.id.textView4));
		content.findViewById(R.id.imageButton2).performClick();
	}

	@Test
	public void endStopsRedialingAndTheThirdPressShowsTheAdDialog() throws Exception {
		CountedEndCall.ended = 0;
		Host.grantCalls();
		// With 2 presses counted under 3TIMES, this End is the third and shows the dialog.
		Host.prefs("3TIMES").edit().putInt("3times", 2).commit();
		Content content = pressCall(Host.startContent().get(), "0912345678");
		callState(TelephonyManager.CALL_STATE_OFFHOOK);
		content.findViewById(R.id.imageButton2).performClick();

		// End during a connected call stops redialing, ends the call once, cancels the alarms,
		// releases the wake lock and swaps the buttons back.
		assertFalse(content.toRedial);
		assertEquals(1, CountedEndCall.ended);
		assertTrue(alarms().isEmpty());
		assertFalse(shadowOf(Host.app().getSystemService(PowerManager.class)).getLatestWakeLock().isHeld());
		assertTrue(content.findViewById(R.id.imageButton3).isEnabled());
		assertFalse(content.findViewById(R.id.imageButton2).isEnabled());

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Waits until Content logs xx ggggggggggg before pressing the positive button.
		Host.waitFor(() -> ShadowLog.getLogsForTag("Content").stream().anyMatch(log -> log.msg.equals("xx ggggggggggg")));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		// The positive answer resets the count to 0 and logs that the interstitial ad is shown.
		assertEquals(0, Host.prefs("3TIMES").getInt("3times", -1));
		assertTrue(ShadowLog.getLogsForTag("Content").stream().anyMatch(log -> log.msg.equals("xxxx show InterstitialAd")));
	}

	@Test
	public void stopAutoHangupSwitchIsStoredAndFollowsTheOverlayGrant() {
		Content content = Host.startContent().get();
		Switch stopSwitch = content.findViewById(R.id.stopAutoHangupSwitch);
		// Turning the switch on saves stopAutoHangupEnabled and opens the overlay permission
		// settings.
		stopSwitch.setChecked(true);
		Intent settings = shadowOf(content).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
		assertTrue(Host.prefs("settings").getBoolean("stopAutoHangupEnabled", false));

		// Both returns come back as RESULT_CANCELED, so the switch follows the overlay grant
		// alone: off and false without it, on and true with it.
		shadowOf(content).receiveResult(settings, Activity.RESULT_CANCELED, null);
		assertFalse(stopSwitch.isChecked());
		assertFalse(Host.prefs("settings").getBoolean("stopAutoHangupEnabled", true));

		stopSwitch.setChecked(true);
		ShadowSettings.setCanDrawOverlays(true);
		shadowOf(content).receiveResult(shadowOf(content).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertTrue(stopSwitch.isChecked());
		assertTrue(Host.prefs("settings").getBoolean("stopAutoHangupEnabled", false));
	}

	@Test
	public void floatingCountdownDragsAndItsCancelStopsRedialing() {
		Host.grantCalls();
		// The overlay grant plus the saved switch make a connected call show the floating
		// countdown.
		ShadowSettings.setCanDrawOverlays(true);
		Host.prefs("settings").edit().putBoolean("stopAutoHangupEnabled", true).commit();
		Content content = pressCall(Host.startContent().get(), "0912345678");
		callState(TelephonyManager.CALL_STATE_OFFHOOK);
		Host.idle();

		ShadowWindowManagerImpl windows = Shadow.extract(content.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
		View desk = windows.getViews().stream().filter(view -> view instanceof Content.DesktopLayout).findFirst().get();
		// The countdown starts at the 10 min hang-up; the seconds line may read 0 or 1.
		assertTrue(((TextView) desk.findViewById(R.id.countdownid)).getText().toString().matches(" 10 min\n[01] sec"));
		long time = SystemClock.uptimeMillis();
		// A drag from (10, 10) to (40, 60) moves the window by (30, 50) from its start at (0, 0).
		desk.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
		desk.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 40, 60, 0));
		WindowManager.LayoutParams position = (WindowManager.LayoutParams) desk.getLayoutParams();
		assertEquals(30, position.x);
		assertEquals(50, position.y);

		// Cancel stops redialing, removes the window, cancels the alarms, re-enables the call
		// button and shows keeptalking.
		desk.findViewById(R.id.cancelBtn).performClick();
		assertFalse(content.toRedial);
		assertFalse(windows.getViews().contains(desk));
		assertTrue(alarms().isEmpty());
		assertTrue(content.findViewById(R.id.imageButton3).isEnabled());
		assertEquals(content.getString(R.string.keeptalking), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recorderRecordsAConnectedCallIntoAFileNamedAfterItsTime() {
		Host.grantCalls();
		PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("apply_callrecorder", true).commit();
		Content content = pressCall(Host.startContent().get(), "0912345678");
		// The file name uses this pattern, whose text order matches time order, so a name between
		// before and after proves it was named when the call connected.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HHmmss");
		String before = format.format(new Date());
		callState(TelephonyManager.CALL_STATE_OFFHOOK);
		String after = format.format(new Date());

		ShadowMediaRecorder recorder = shadowOf(content.audioRecorder.recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		File file = new File(recorder.getOutputPath());
		assertTrue(file.getParentFile().isDirectory());
		String name = file.getName().replace(".3gp", "");
		assertTrue(name.compareTo(before) >= 0 && name.compareTo(after) <= 0);

		// Returning to idle stops and releases the recorder.
		callState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		content.findViewById(R.id.imageButton2).performClick();
	}

	@Test
	public void endDuringAConnectedCallStillStopsItsRecorderSpeakerAndOverlayAtIdle() throws Exception {
		Host.grantCalls();
		ShadowSettings.setCanDrawOverlays(true);
		Host.prefs("settings").edit().putBoolean("stopAutoHangupEnabled", true).commit();
		Host.prefs("Content").edit().putBoolean("button_state", true).commit();
		// Recorder, speaker and overlay are all turned on so the test can see each one torn down.
		PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("apply_callrecorder", true).commit();
		Content content = pressCall(Host.startContent().get(), "0912345678");
		callState(TelephonyManager.CALL_STATE_OFFHOOK);
		AudioManager audio = Host.app().getSystemService(AudioManager.class);
		assertTrue(audio.isSpeakerphoneOn());
		content.findViewById(R.id.imageButton2).performClick();
		// End comes during the connected call; the idle that follows still releases the recorder,
		// turns the speaker off and removes the overlay.
		callState(TelephonyManager.CALL_STATE_IDLE);

		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(content.audioRecorder.recorder).getState());
		assertFalse(audio.isSpeakerphoneOn());
		ShadowWindowManagerImpl windows = Shadow.extract(content.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
		assertFalse(windows.getViews().stream().anyMatch(view -> view instanceof Content.DesktopLayout));
		// After 200 ms no callLoop has run, so End kept the idle from starting a redial.
		Thread.sleep(200);
		assertFalse(ShadowLog.getLogsForTag("Content").stream().anyMatch(log -> log.msg.equals("rrrrrun callLoop")));
	}
}
