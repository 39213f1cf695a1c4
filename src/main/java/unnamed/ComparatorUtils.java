package unnamed;

public final class ComparatorUtils {

  private ComparatorUtils() {}

  /**
   * Compares by each selector's values in turn; the first selector that tells the two apart
   * decides. A null value sorts before any other.
   */
  @SuppressWarnings("unchecked")
  public static <T> int compareBySelectors(T x, T y, ValueSelector[] selectors) {
    for (ValueSelector selector : selectors) {
      Comparable<Object> a = (Comparable<Object>) selector.select(x);
      Comparable<Object> b = (Comparable<Object>) selector.select(y);
      int diff = a == b ? 0 : a == null ? -1 : b == null ? 1 : a.compareTo(b);
      if (diff != 0) {
        return diff;
      }
    }
    return 0;
  }
}
