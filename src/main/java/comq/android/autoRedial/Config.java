package comq.android.autoRedial;

/**
 * Master config file for YouTube Android Player API developer keys.
 * <p>
 * Developers using the YouTube Android API in their products must register
 * their applications with Google and obtain a developer key.
 * <p>
 * Once you have a registered application and an API key, you can use that key
 * by overwriting the string below.
 */
public final class Config {
	
	/**
	 * Compile-time constant, so classes reading it must be recompiled after it changes.
	 */
	public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
	
	
	/**
	 * Private constructor blocks instantiation, since the class only holds constants.
	 */
	private Config() {
		
	}
}
