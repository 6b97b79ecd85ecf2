/*
 * Handles broadcasts whose "msg" extra picks an action: ending the current call, a short
 * vibration, or an alert sound with an on-screen prompt. From API 28 on, call ending uses
 * TelecomManager; below that it uses the static Content.iTelephony handle, and when that handle is
 * null it falls back to a failure toast and a 3-second vibration. The sound path shares one static
 * SoundPool across broadcasts, and both toast helpers switch layout by API level.
 */
package comq.android.autoRedial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Vibrator;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class PlayReceiver extends BroadcastReceiver{
	 String TAG="PlayReceiver";
	private static final int REQUEST_READ_PHONE_STATE = 2;
	 @Override
	    public void onReceive(Context context, Intent intent) {
	        Bundle extras = intent.getExtras();
	        // The three checks are separate ifs, but msg can equal at most one of the strings, so
	        // each broadcast triggers one action.
	        if (extras.get("msg").equals("bc_endcall")) {
	        	Log.e(TAG,  "bc_endcall");	
	        	try {
        	        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.P )
        	        { 	        	
            			TelecomManager tm = (TelecomManager)context.getSystemService(Context.TELECOM_SERVICE);
						if(tm!=null) {
							
	                        // The returned flag is only logged; nothing is shown to the user if no
	                        // call was ended.
	                        boolean ended =tm.endCall();
	                        Log.e(TAG, "tm.endcall() success is:"+ended);
	        	        }
        	        }
            		else{
            			// Below API 28 the call is ended through this shared handle, which this
            			// class never sets; without it the user gets the fail toast and a 3000 ms
            			// vibration instead.
            			if(Content.iTelephony==null)
            				{
            					Log.e(TAG, "null");
            					failmsg(context);
            					vibrator(context,3000);
            				}
            			else
            			{		
                            	Log.e(TAG, "endCall()");
            				    boolean ended =Content.iTelephony.endCall();
                                Log.e(TAG, "iTelephony.endCall() success is:"+ended);	
            			}
            		}
                    } catch (RemoteException e) {
                    	Log.e(TAG, "e:"+e.getMessage());    
                        e.printStackTrace();
                    }
	        	
            }
	        if (extras.get("msg").equals("bc_vibrator")) {
	        	Log.e(TAG,  "bc_vibrator");	
	        	   vibrator(context,500);
            }
	        if (extras.get("msg").equals("bc_playalarm")) {
	        	Log.e(TAG,  "bc_playalarm");	
	        	playvoice(context);
	        	promptmsg(context);
            }
	    }//onreceiver
	 public void vibrator(Context context,long vibrationtime) {
		 	 Vibrator v = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		     // Vibrates once for the given number of milliseconds: 500 for bc_vibrator, or 3000
		     // when ending a call fails.
		     v.vibrate(vibrationtime);
	 }
	 // The pool of the last prompt, released when the next prompt makes its own.
	 private static SoundPool lastPool;
	 public void playvoice(Context context) {
		 Log.e(TAG,  "playvoice");	
		  AudioManager audio=(AudioManager)  context.getSystemService(Context.AUDIO_SERVICE );
		  // Releasing the previous pool before replacing it keeps repeated alarms from piling up
		  // SoundPools. The field is static because the receiver object need not outlive one
		  // broadcast.
		  if (lastPool != null) lastPool.release();
		  SoundPool sp= new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
		  lastPool = sp;
	      float streamVolumeCurrent = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
	      float streamVolumeMax = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	      // The sound plays at the music stream's current share of its maximum; for example, level
	      // 7 of 15 gives about 0.47 for both channels.
	      float volume = streamVolumeCurrent/streamVolumeMax;
	      // Loading is asynchronous, so the sound is played once it is ready: priority 1, loop 0
	      // (play once), normal rate 1.0.
	      sp.setOnLoadCompleteListener((pool, sound, status) -> pool.play(sound, volume,  volume, 1, 0, 1.0f));
	      sp.load( context, R.raw.harm, 1 );
		 
	    }
	 
	public void promptmsg(Context context) {
		// From API 30 a plain text toast is shown, since the platform no longer shows custom-view
		// toasts posted from the background. Below that, the customtoast layout is shown near the
		// bottom, lifted 30 pixels.
		if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.R) //30
        {
			Toast.makeText(context,context.getResources().getString(R.string.prompt10second),Toast. LENGTH_LONG).show();
        }
        else{
        	  LayoutInflater inflater = LayoutInflater.from(context);
	          View v = inflater.inflate(R.layout.customtoast, null);
	          Toast toast = new Toast(context);
	          toast.setGravity(Gravity.BOTTOM, 0, 30);
	          toast.setDuration(Toast.LENGTH_LONG);
	          toast.setView(v);
	          toast.show();	
        }
		
	}
	public void failmsg(Context context) {
		// Uses the same API split as promptmsg, with the failendcall text or the failtoast layout.
		if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.R) //30
        {
			Toast.makeText(context,context.getResources().getString(R.string.failendcall),Toast. LENGTH_LONG).show();
        }
        else{
        	  LayoutInflater inflater = LayoutInflater.from(context);
	          View v = inflater.inflate(R.layout.failtoast, null);
	          Toast toast = new Toast(context);
	          toast.setGravity(Gravity.BOTTOM, 0, 30);
	          toast.setDuration(Toast.LENGTH_LONG);
	          toast.setView(v);
	          toast.show();	
        }
		
	}
	 
}
