package unnamed;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the date typed into a date range's inputs; null when the text is no valid date.
 */
public class DatePickerController {
  @Nullable
  public Long date;

  public static void setDate(DatePickerController owner, @Nullable Long date) {
    owner.date = date;
  }

  /**
   * Without a date, each input that shows no error of its own is marked with a blank error; with
   * one, both errors are cleared. Then the callback gets the date (or null).
   */
  public static void updateRangeInputs(DatePickerController owner, TextInputLayout startLayout,
      TextInputLayout endLayout, DateSelectionCallback callback) {
    for (TextInputLayout layout : new TextInputLayout[] {startLayout, endLayout}) {
      if (owner.date != null) {
        layout.setError(null);
      } else if (layout.getError() == null) {
        layout.setError(" ");
      }
    }
    callback.onDateSelected(owner.date);
  }
}
