package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date as the home screen's welcome text shows it, e.g. 10.05.2024.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }
}
