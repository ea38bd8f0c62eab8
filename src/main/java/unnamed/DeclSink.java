package unnamed;

/**
 * A parser handler type that NullHandler answers to.
 */
public interface DeclSink {
}
