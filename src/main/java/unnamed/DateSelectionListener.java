package unnamed;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * A date picked in a search calendar lets the range search go.
 */
public class DateSelectionListener implements OnDateSelectedListener {

    public final SearchView view;

    public DateSelectionListener(SearchView view) {
        this.view = view;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        view.enableFilterButton();
    }
}
