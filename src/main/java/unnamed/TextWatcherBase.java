package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.google.android.material.datepicker.CalendarConstraints.DateValidator;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Parses a date field on each change. Empty text gives onValidDate(null); text the formatter
 * parses and the validator accepts gives onValidDate(time in ms); anything else shows the
 * expected format as the field's error and calls onInvalidDate().
 */
public abstract class TextWatcherBase implements TextWatcher {
  public final String dateFormat;
  public final DateFormat dateFormatter;
  public final TextInputLayout dateInputLayout;
  public final DateValidator dateValidator;

  public TextWatcherBase(String dateFormat, DateFormat dateFormatter,
      TextInputLayout dateInputLayout, DateValidator dateValidator) {
    this.dateFormat = dateFormat;
    this.dateFormatter = dateFormatter;
    this.dateInputLayout = dateInputLayout;
    this.dateValidator = dateValidator;
  }

  public abstract void onValidDate(@Nullable Long date);

  public abstract void onInvalidDate();

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    dateInputLayout.setError(null);
    if (s.length() == 0) {
      onValidDate(null);
      return;
    }
    try {
      Date date = dateFormatter.parse(s.toString());
      if (dateValidator.isValid(date.getTime())) {
        onValidDate(date.getTime());
        return;
      }
    } catch (ParseException e) {
      // falls through to the invalid case
    }
    dateInputLayout.setError(dateFormat);
    onInvalidDate();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void afterTextChanged(Editable s) {}
}
