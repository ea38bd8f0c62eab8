/*
 * Unchecked exception, with or without a message, that JarSignatureVerifier throws when
 * certificate checks on a JAR fail.
 */
package unnamed;

public class JarSignatureException extends RuntimeException {

	public JarSignatureException() {
	}

	public JarSignatureException(String string) {
		super(string);
	}

}
