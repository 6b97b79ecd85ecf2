/*
 * Drives Content's main screen under Robolectric and checks what each control shows and stores.
 * The timer seek bars and unit radio buttons set the hang-up and redial seconds. The SIM and
 * speaker buttons flip and save their state. The contact button picks from a fake contacts
 * provider registered under the real authority. Further tests cover the help dialogs, the volume
 * and back keys, the phone-state permission result and the configuration log written at startup.
 */
package comq.android.autoRedial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/** The contacts that the picker returns: contact 1 is Amy, with the phone rows that a test gives. */
	public static class Contacts extends ContentProvider {
		/**
		 * Phone rows for the next query, as {type, number} pairs in the cursor's column order;
		 * each test sets them before delivering a pick result.
		 */
		static Object[][] phones;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Phone queries are told apart by their URI prefix; any other URI, such as the picked
			// contact's, gets the one row for Amy with id 1.
			if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
				// Like the contacts provider: phone rows need READ_CONTACTS, while the picked
				// contact comes with a grant.
				if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
					throw new SecurityException(Manifest.permission.READ_CONTACTS);
				}
				MatrixCursor cursor = new MatrixCursor(new String[] { Phone.TYPE, Phone.NUMBER });
				for (Object[] phone : phones) {
					cursor.addRow(phone);
				}
				return cursor;
			}
			MatrixCursor cursor = new MatrixCursor(new String[] { ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID });
			cursor.addRow(new Object[] { "Amy", "1" });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Test
	public void timersShowTheirUnitAndSetTheSecondsOfTheNextCall() {
		Content content = Host.startContent().get();

		// seekBar1 starts in minutes, so progress 15 gives 15 × 60 = 900 hang-up seconds; the
		// progress itself is stored under seekbar1.
		Host.slide(content, R.id.seekBar1, 15);
		assertEquals("Hang up after: 15 min", Host.text(content, R.id.textView1));
		assertEquals(900, content.setHangupSecond);
		assertEquals(15, Host.prefs("seekbar1").getLong("name", 0));
		// Switching seekBar1's unit to seconds reuses the same progress, giving 15; the choice is
		// stored under setradiogp as radio2.
		content.findViewById(R.id.radio1).performClick();
		assertEquals("Hang up after: 15 sec", Host.text(content, R.id.textView1));
		assertEquals(15, content.setHangupSecond);
		assertEquals("radio2", Host.prefs("setradiogp").getString("name", null));

		// seekBar2 starts in seconds, so 20 gives 20; radio21 turns it into minutes, 20 × 60 =
		// 1200.
		Host.slide(content, R.id.seekBar2, 20);
		assertEquals("Redial after: 20 sec", Host.text(content, R.id.textView3));
		assertEquals(20, content.redialSecond);
		content.findViewById(R.id.radio21).performClick();
		assertEquals("Redial after: 20 min", Host.text(content, R.id.textView3));
		assertEquals(1200, content.redialSecond);
		assertEquals("radio21", Host.prefs("setradiogp2").getString("name", null));
	}

	@Test
	public void simAndSpeakerButtonsToggleAndStoreTheirState() {
		Content content = Host.startContent().get();

		// Each press flips the SIM between 0 and 1, saved under SIMNO, and shows sim2 for 1 and
		// sim1 for 0.
		content.findViewById(R.id.simbtn).performClick();
		assertEquals(R.drawable.sim2, shadowOf(content.findViewById(R.id.simbtn).getBackground()).getCreatedFromResId());
		assertEquals(1, Host.prefs("SIMNO").getInt("simno", -1));
		content.findViewById(R.id.simbtn).performClick();
		assertEquals(R.drawable.sim1, shadowOf(content.findViewById(R.id.simbtn).getBackground()).getCreatedFromResId());
		assertEquals(0, Host.prefs("SIMNO").getInt("simno", -1));

		// The speaker button flips button_state in the Content preferences and swaps its image
		// between speak_on and speak_off.
		ImageView speaker = content.findViewById(R.id.speakoff);
		speaker.performClick();
		assertEquals(R.drawable.speak_on, shadowOf(speaker.getDrawable()).getCreatedFromResId());
		assertTrue(Host.prefs("Content").getBoolean("button_state", false));
		speaker.performClick();
		assertEquals(R.drawable.speak_off, shadowOf(speaker.getDrawable()).getCreatedFromResId());
		assertFalse(Host.prefs("Content").getBoolean("button_state", true));
	}

	@Test
	public void pickedContactFillsTheNumberOrOffersItsNumbers() {
		// Registering under ContactsContract.AUTHORITY routes the activity's contact queries to
		// the fake provider.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Content content = Host.startContent().get();
		// The contact button asks for READ_CONTACTS and also starts the picker; the loop skips
		// other started intents, such as the permission request, until it finds ACTION_PICK.
		content.findViewById(R.id.imageButton1).performClick();
		assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(content).getLastRequestedPermission().requestedPermissions[0]);
		Intent picker = shadowOf(content).getNextStartedActivity();
		while (!Intent.ACTION_PICK.equals(picker.getAction())) {
			picker = shadowOf(content).getNextStartedActivity();
		}
		assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.getData());
		Intent picked = new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1"));

		// Without READ_CONTACTS the phone query throws, so the number field stays empty.
		Contacts.phones = new Object[][] { { Phone.TYPE_MOBILE, "0912 345 678" } };
		shadowOf(content).receiveResult(picker, Activity.RESULT_OK, picked);
		assertEquals("", Host.text(content, R.id.autoCompleteTextView1));

		// With the grant, the one mobile number is filled in with its spaces removed: 0912 345 678
		// becomes 0912345678.
		shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
		shadowOf(content).receiveResult(picker, Activity.RESULT_OK, picked);
		assertEquals("0912345678", Host.text(content, R.id.autoCompleteTextView1));

		// Two numbers open a chooser whose items read the type label, " : ", then the number
		// without spaces; picking item 1 fills in the home number.
		Contacts.phones = new Object[][] { { Phone.TYPE_MOBILE, "0911 111 111" }, { Phone.TYPE_HOME, "02 2222 2222" } };
		shadowOf(content).receiveResult(picker, Activity.RESULT_OK, picked);
		AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Home : 0222222222", shadowOf(chooser).getItems()[1].toString());
		shadowOf(chooser).clickOnItem(1);
		assertEquals("0222222222", Host.text(content, R.id.autoCompleteTextView1));
	}

	@Test
	public void infoButtonsOpenTheirHelp() {
		Content content = Host.startContent().get();

		// Each help button opens an AlertDialog whose view is a TextView holding that button's
		// string.
		content.findViewById(R.id.informationButton).performClick();
		assertEquals(content.getString(R.string.keeptalking2), ((TextView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).getText().toString());
		content.findViewById(R.id.informationButton2).performClick();
		assertEquals(content.getString(R.string.speckeron), ((TextView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).getText().toString());
	}

	@Test
	public void volumeKeysChangeTheMediaVolume() {
		Content content = Host.startContent().get();
		AudioManager audio = (AudioManager) content.getSystemService(Context.AUDIO_SERVICE);
		// Music volume starts at 5; each volume key is consumed and moves it by one step, to 6 and
		// back to 5.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

		assertTrue(content.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(content.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void secondBackPressWithinTheWindowCloses() throws Exception {
		Content content = Host.startContent().get();
		// The first press shows the Leave toast. After 1600 ms a second press counts as a new
		// first press and shows the toast again, but a press 300 ms later closes the screen, so
		// the window lies between those two gaps.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		content.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(content.getString(R.string.Leave), ShadowToast.getTextOfLatestToast());
		Thread.sleep(1600);
		content.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(content.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
		Thread.sleep(300);
		content.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(content.isFinishing());
	}

	@Test
	public void permissionResultRegistersTheCallListenerOrShowsTheDenial() {
		Content content = Host.startContent().get();
		TelephonyManager telephony = content.getSystemService(TelephonyManager.class);
		// No phone-state listener exists before the permission result arrives.
		assertNull(shadowOf(telephony).getListener());
		String[] asked = { Manifest.permission.READ_PHONE_STATE };

		// Request code 124 with a denial shows a custom toast whose toast_message view holds
		// phonestatepermission, and registers nothing.
		content.onRequestPermissionsResult(124, asked, new int[] { PackageManager.PERMISSION_DENIED });
		TextView denial = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
		assertEquals(content.getString(R.string.phonestatepermission), denial.getText().toString());
		assertNull(shadowOf(telephony).getListener());

		// Once the app holds READ_PHONE_STATE, a granted result registers the call listener.
		shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		content.onRequestPermissionsResult(124, asked, new int[] { PackageManager.PERMISSION_GRANTED });
		assertNotNull(shadowOf(telephony).getListener());
	}

	@Test
	public void checkConfigurationReadsTheTrackerFile() {
		// Starting Content is enough for it to log, under tag Content, that no tracking id was
		// found.
		Host.startContent();

		assertTrue(ShadowLog.getLogsForTag("Content").stream().anyMatch(log -> log.msg.equals("NOT have a tracking id")));
	}
}
