package comq.android.autoRedial;

/**
 * Names of the custom permissions declared by this application.
 */
public final class Manifest {

	/**
	 * Lowercase nested name mirrors android.Manifest.permission, giving references like
	 * Manifest.permission.C2D_MESSAGE.
	 */
	public static final class permission {

		/** Name of the permission required to receive Google Cloud Messaging messages. */
		public static final String C2D_MESSAGE = "comq.android.autoRedial.permission.C2D_MESSAGE";
	}
}
