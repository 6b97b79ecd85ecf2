/*
 * Records the microphone into a 3GP file whose path is fixed when the instance is built. start
 * creates the parent folder and starts recording, and stop ends recording and releases the
 * recorder, so an instance records only once.
 */
package comq.android.autoRedial;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Records a call with MediaRecorder into a file named after name, in a folder on external storage.
 */
public class AudioRecorder {

	final MediaRecorder recorder = new MediaRecorder();
	final String path;

	public AudioRecorder(String name) {
		path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/autoRedial/" + name + ".3gp";
	}

	public void start() throws IOException {
		File directory = new File(path).getParentFile();
		if (!directory.exists() && !directory.mkdirs()) {
			throw new IOException("Path to file could not be created: " + directory);
		}
		// MediaRecorder needs the source, then the output format, then the encoder and file, all
		// before prepare and start.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(path);
		recorder.prepare();
		recorder.start();
	}

	public void stop() throws IOException {
		recorder.stop();
		recorder.release();
	}
}
