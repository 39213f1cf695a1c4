package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Delegates to ComparisonsKt.compareValuesBy with the stored selector array. The array is
 * held, not copied.
 */
public final class ArrayComparator<T> implements Comparator<T> {
   public final Function1[] comparators;

   @Override
   public final int compare(T x, T y) {
      return ComparisonsKt.compareValuesBy(x, y, this.comparators);
   }

   public ArrayComparator(Function1[] comparators) {
      this.comparators = comparators;
   }
}
