/*
 * Unchecked exception that can only be built with a message string, which it passes to
 * RuntimeException.
 */
package unnamed;

public class JarVerificationException extends RuntimeException {
	public JarVerificationException(String string) {
		super(string);
	}

}
