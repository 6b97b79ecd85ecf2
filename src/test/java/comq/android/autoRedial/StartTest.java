/*
 * Checks that starting Content restores the last number, extension, timers, radio choices, SIM,
 * speaker, switch and colour from shared preferences, and that a start with nothing stored falls
 * back to defaults. Each value is committed synchronously before Host.startContent builds the
 * activity, so it is stored before being read. Robolectric gives each test fresh preferences, so
 * the second test sees none of the first test's values.
 */
package comq.android.autoRedial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startRestoresTheLastCallAndSettings() {
		Host.prefs("test").edit().putString("name", "0912345678").commit();
		Host.prefs("test2").edit().putString("ext", "12").commit();
		// The two seek bar values are stored as longs under the key "name".
		Host.prefs("seekbar1").edit().putLong("name", 20).commit();
		Host.prefs("setradiogp").edit().putString("name", "radio2").commit();
		Host.prefs("seekbar2").edit().putLong("name", 30).commit();
		Host.prefs("setradiogp2").edit().putString("name", "radio21").commit();
		// SIMNO 1 is expected to select the sim2 background checked below.
		Host.prefs("SIMNO").edit().putInt("simno", 1).commit();
		Host.prefs("Content").edit().putBoolean("button_state", true).commit();
		Host.prefs("settings").edit().putBoolean("stopAutoHangupEnabled", true).commit();
		PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putString("list_preference", "blue").commit();

		Content content = Host.startContent().get();

		assertEquals("0912345678", Host.text(content, R.id.autoCompleteTextView1));
		assertEquals("12", Host.text(content, R.id.ext));
		assertEquals(20, ((SeekBar) content.findViewById(R.id.seekBar1)).getProgress());
		assertTrue(((RadioButton) content.findViewById(R.id.radio1)).isChecked());
		// The first seek bar counts seconds, so 20 shows as "20 sec" and sets setHangupSecond to
		// 20.
		assertEquals("Hang up after: 20 sec", Host.text(content, R.id.textView1));
		assertEquals(20, content.setHangupSecond);
		assertEquals(30, ((SeekBar) content.findViewById(R.id.seekBar2)).getProgress());
		assertTrue(((RadioButton) content.findViewById(R.id.radio21)).isChecked());
		// The second seek bar counts minutes, so 30 shows as "30 min" and gives redialSecond 30 ×
		// 60 = 1800.
		assertEquals("Redial after: 30 min", Host.text(content, R.id.textView3));
		assertEquals(1800, content.redialSecond);
		// getCreatedFromResId reports which drawable resource the background was inflated from.
		assertEquals(R.drawable.sim2, shadowOf(((Button) content.findViewById(R.id.simbtn)).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.speak_on, shadowOf(((ImageView) content.findViewById(R.id.speakoff)).getDrawable()).getCreatedFromResId());
		assertTrue(((Switch) content.findViewById(R.id.stopAutoHangupSwitch)).isChecked());
		// The stored "blue" in list_preference is expected to colour the root layout with
		// R.color.blue.
		assertEquals(content.getColor(R.color.blue), ((ColorDrawable) content.findViewById(R.id.LinearLayout1).getBackground()).getColor());
	}

	@Test
	public void firstStartShowsDefaultsOnHeavyGray() {
		Content content = Host.startContent().get();

		assertEquals(600, content.setHangupSecond);
		assertEquals(5, content.redialSecond);
		// The 600 seconds of hang-up time show as "10 min" (600 / 60), while the 5 seconds of
		// redial time stay "5 sec".
		assertEquals("Hang up after: 10 min", Host.text(content, R.id.textView1));
		assertEquals("Redial after: 5 sec", Host.text(content, R.id.textView3));
		assertEquals(R.drawable.sim1, shadowOf(((Button) content.findViewById(R.id.simbtn)).getBackground()).getCreatedFromResId());
		// With no list_preference stored, the root layout gets heavygray.
		assertEquals(content.getColor(R.color.heavygray), ((ColorDrawable) content.findViewById(R.id.LinearLayout1).getBackground()).getColor());
	}
}
