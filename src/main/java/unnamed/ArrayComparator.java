package unnamed;

import java.util.Comparator;

/**
 * Delegates to ComparatorUtils.compareBySelectors with the stored selector array. The array is
 * held, not copied.
 */
public final class ArrayComparator<T> implements Comparator<T> {
   public final ValueSelector[] comparators;

   @Override
   public final int compare(T x, T y) {
      return ComparatorUtils.compareBySelectors(x, y, this.comparators);
   }

   public ArrayComparator(ValueSelector[] comparators) {
      this.comparators = comparators;
   }
}
