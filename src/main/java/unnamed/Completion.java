package unnamed;

/**
 * What a lambda continues into once it has run (see LambdaBase).
 */
public interface Completion<T> {
}
