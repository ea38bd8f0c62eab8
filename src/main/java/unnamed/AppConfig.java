package unnamed;

/**
 * The directories that the trusted certificate's path is built from.
 */
public class AppConfig {
	/**
	 * Read once when the class loads. Later changes to the system property are not seen here.
	 */
	public static String homeDirName = System.getProperty("user.home");

	public static String tempDirName = System.getProperty("java.io.tmpdir");
}
