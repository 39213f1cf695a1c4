package unnamed;

/**
 * Marks a lambda type as a function.
 */
public interface FunctionMarker {
}
