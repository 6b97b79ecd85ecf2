/*
 * Shows an exit confirmation screen that also loads a native ad into it. onCreate sets the layout,
 * logs whether Google Play services is available, starts an asynchronous native-ad load, and wires
 * the two buttons. The load callback stores the ad and binds it to the ad view, and onDestroy
 * releases it.
 */
package comq.android.autoRedial;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class ExitAds extends Activity{
	String TAG="ExitAds";
	private AdView adView;
	private AdLoader adLoader;
	private NativeAd nativeAd;
	private Button yesButton,noButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
	     setContentView(R.layout.activity_exit);
	     
	     // The availability result is only logged; the ad load below runs either way.
	     int availability=GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
	     if(availability!=ConnectionResult.SUCCESS){
	    	 Log.e(TAG,"xxload fail");
	     }
	     else{
	    	 Log.e(TAG,"xxload success");
	     }
		 	adLoader = new AdLoader.Builder(this, getResources().getString(R.string.native_exit))
			         .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
			             @Override
			             public void onNativeAdLoaded(NativeAd loadedAd) {
			                 // Kept in a field so onDestroy can destroy it when the screen closes.
			                 nativeAd = loadedAd;
			                 NativeAdView nativeview=findViewById(R.id.adView_exit);
							  nativeview.setNativeAd(nativeAd);
							  // The view is made visible only after an ad has loaded; a failed
							  // load does nothing, so the view stays as the layout defines it.
							  nativeview.setVisibility(View.VISIBLE);
			             }
			         })
			         .withAdListener(new AdListener() {
			             @Override
			             public void onAdFailedToLoad(LoadAdError loadAdError) {
			             }
			         })
			         .withNativeAdOptions(new NativeAdOptions.Builder()
			                 .build())
			         .build();

			//request Native Ad
			adLoader.loadAd(new AdRequest.Builder().build());
			yesButton=findViewById(R.id.button_exit_yes);
			noButton=findViewById(R.id.button_exit_no);
			yesButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Closes this activity and every activity below it in the task, which leaves
					// the app; the no button instead closes only this screen and returns to the
					// previous one.
					finishAffinity();
				}
			});
			noButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	}//on create
	
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Stays null when no ad finished loading before the screen closed; the ad is destroyed
		// before super.onDestroy so its resources are released.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.onDestroy();
	}

}
