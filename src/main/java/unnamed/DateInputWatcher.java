/*
 * Reacts to the outcome of TextWatcherBase's check of one date field. A valid date, possibly null,
 * is stored with DatePickerController.setDate, and an invalid entry stores null. Both cases then
 * call updateRangeInputs with the start and end layouts and the callback.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.material.datepicker.CalendarConstraints.DateValidator;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class DateInputWatcher extends TextWatcherBase {

  public final DatePickerController owner;
  public final TextInputLayout startLayout;
  public final TextInputLayout endLayout;
  public final DateSelectionCallback callback;

  public DateInputWatcher(
      DatePickerController owner,
      String dateFormat,
      DateFormat dateFormatter,
      TextInputLayout dateInputLayout,
      DateValidator dateValidator,
      TextInputLayout startInputLayout,
      TextInputLayout endInputLayout,
      DateSelectionCallback callback) {
    super(dateFormat, dateFormatter, dateInputLayout, dateValidator);
    this.owner = owner;
    this.startLayout = startInputLayout;
    this.endLayout = endInputLayout;
    this.callback = callback;
  }

  @Override
  public void onValidDate(@Nullable Long date) {
    DatePickerController.setDate(owner, date);
    DatePickerController.updateRangeInputs(owner, startLayout, endLayout, callback);
  }

  @Override
  public void onInvalidDate() {
    // Storing null means a date typed earlier does not stay selected once the text stops being
    // valid.
    DatePickerController.setDate(owner, null);
    DatePickerController.updateRangeInputs(owner, startLayout, endLayout, callback);
  }
}
