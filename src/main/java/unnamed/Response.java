package unnamed;

/**
 * What a Handler is handed.
 */
public interface Response {
}
