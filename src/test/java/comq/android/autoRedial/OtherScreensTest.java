/*
 * Checks the screens around Content. The review menu item starts the review activity, which
 * finishes once Play's review request settles. ExitAds shows its ad and either button closes it,
 * and DesktopLayout lays out vertically with ggg as its first child.
 */
package comq.android.autoRedial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	@Test
	public void reviewItemOpensReviewWhichClosesAfterPlaysAnswer() {
		Content content = Host.startContent().get();
		RoboMenu menu = new RoboMenu(content);
		assertTrue(content.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.review));

		assertTrue(shadowOf(content).clickMenuItem(R.id.review));
		Intent intent = shadowOf(content).getNextStartedActivity();
		assertEquals(review.class.getName(), intent.getComponent().getClassName());
		// The screen is built from the intent that the menu click started, as the launch would
		// deliver it.
		review screen = Robolectric.buildActivity(review.class, intent).setup().get();
		// Idling the main looper runs the review request's completion listener, after which the
		// screen finishes.
		Host.idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void exitScreenShowsItsAdAndYesOrNoCloseIt() {
		// A fresh screen is used for each button, since the first is already finishing after yes.
		ExitAds yes = Robolectric.buildActivity(ExitAds.class).setup().get();
		assertEquals(View.VISIBLE, yes.findViewById(R.id.adView_exit).getVisibility());
		yes.findViewById(R.id.button_exit_yes).performClick();
		assertTrue(yes.isFinishing());

		ExitAds no = Robolectric.buildActivity(ExitAds.class).setup().get();
		no.findViewById(R.id.button_exit_no).performClick();
		assertTrue(no.isFinishing());
	}

	@Test
	public void desktopLayoutShowsGggVertically() {
		// Built straight from the application context, without an activity.
		DesktopLayout layout = new DesktopLayout(Host.app());

		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		assertEquals(R.drawable.ggg, shadowOf(((ImageView) layout.getChildAt(0)).getDrawable()).getCreatedFromResId());
	}
}
