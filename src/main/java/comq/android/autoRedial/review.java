package comq.android.autoRedial;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks Google Play for the in-app review flow, launches it when it comes, and closes when the flow
 * ends or the request fails.
 */
public class review extends Activity {
	String TAG = "review";
	ReviewManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		manager = ReviewManagerFactory.create(this);
		manager.requestReviewFlow().addOnCompleteListener(request -> {
			if (request.isSuccessful()) {
				ReviewInfo reviewInfo = request.getResult();
				manager.launchReviewFlow(review.this, reviewInfo).addOnCompleteListener(flow -> finish());
			} else {
				Log.e(TAG, "requestReviewFlow failed", request.getException());
				finish();
			}
		});
	}
}
