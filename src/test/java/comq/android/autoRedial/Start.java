/*
 * Providers are registered before the activity is built, so that any query the activity makes
 * while it is created finds them. setup() then takes the activity through create, start, resume
 * and visible, which gives its decor view a measured size. That view is drawn into a bitmap with
 * native graphics and written as a PNG under target/start, named after the launcher class.
 */
package comq.android.autoRedial;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README), not a test: with Robolectric as the host it creates the
 * manifest's providers, starts the launcher activity that the manifest names in the application
 * that Robolectric created, and saves a picture of the first screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// GET_PROVIDERS makes the package info carry the providers that the manifest declares,
		// each with the class name and authority used below.
		for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
			Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
		}
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent is the one for the manifest's main launcher activity, and its
		// component names the class to load.
		Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		View screen = activity.getWindow().getDecorView();
		// The size comes from the layout done by setup(), and ARGB_8888 keeps full colour and
		// alpha in the picture.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The relative path resolves against the working directory and is made absolute so that
		// the printed message shows the full location.
		File file = new File("target/start/" + launcher.getSimpleName() + ".png").getAbsoluteFile();
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 does not change the output.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(app.getClass().getSimpleName() + " started " + launcher.getSimpleName() + "; first screen saved to " + file);
	}
}
