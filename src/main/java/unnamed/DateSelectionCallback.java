package unnamed;

import androidx.annotation.Nullable;

/**
 * Told the date a date input now holds; null when it holds none.
 */
public interface DateSelectionCallback {
  void onDateSelected(@Nullable Long date);
}
