package unnamed;

import androidx.core.util.Pair;

import com.rallemex.terminus.models.BaseKeyValue;

import java.util.Date;
import java.util.List;

/**
 * What SearchPresenter (and the calendars' DateSelectionListener) show on AbsSearchActivity.
 */
public interface SearchView {

    /** first: the websites, second: the order statuses. */
    void populateSpinners(Pair<List<BaseKeyValue>, List<BaseKeyValue>> pair);

    /** The calendars: start picks from start to current, end from current to end. */
    void setupCalendars(Date start, Date end, Date current);

    /** Shows date in both date views. */
    void setDate(Date date);

    void setDateRangeVisible(Boolean dateRangeVisible);

    /** The range search may go: a date was picked. */
    void enableFilterButton();

    /** The range searched holds orders: open them in the order list. */
    void openOrderList();

    void showRangeNotFoundDialog();

    void openOrderDetail(Integer orderId);

    void openDriverOrderDetail(Integer orderId);

    void showOrderNotFoundDialog();
}
