package unnamed;

/**
 * Thrown when an object cannot be copied by serialization.
 */
public class SerializationException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public SerializationException(String message) {
        super(message);
    }
}
