package unnamed;

/**
 * Picks the value an item is compared by; the value may be null.
 */
public interface ValueSelector {
  Comparable<?> select(Object item);
}
