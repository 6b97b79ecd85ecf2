package comq.android.autoRedial;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class MyApplication extends Application implements LifecycleObserver {

	@Override
	public void onCreate() {
		super.onCreate();
		// MyApplication_LifecycleAdapter delivers ON_START of the whole process to
		// onMoveToForeground.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	/**
	 * Records when the app came to the foreground, in seconds since 1970. Content.onStart reads it.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	void onMoveToForeground() {
		long curSeconds = System.currentTimeMillis() / 1000;
		getSharedPreferences("appInfo", Context.MODE_PRIVATE).edit().putLong("keySec1970", curSeconds).apply();
	}
}
