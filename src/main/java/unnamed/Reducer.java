package unnamed;

/**
 * Folds one element into an accumulated value.
 */
public interface Reducer<A, E, R> {
  R reduce(A acc, E element);
}
