package unnamed;

import android.view.Menu;

import com.rallemex.terminus.models.BaseKeyValue;

import java.util.List;

/**
 * The home screen as HomePresenter sees it (AbsHomeFragment and HomeFragment).
 */
public interface HomeFragmentView {

    void setWelcomeName(String name);

    void setWebsiteList(List<BaseKeyValue> list);

    void setStatusList(List<BaseKeyValue> list);

    void setFloristMode(boolean isFlorist);

    void setDriverMode(boolean isDriver);

    void setFloristButtonVisible(boolean visible);

    void setFranchiseButtonVisible(boolean visible);

    void setChangeToBranchVisible(Boolean visible);

    void setChangeToDriverVisible(boolean visible);

    void setOrderCount(int orderCount);

    void setDeliveredOrderCount(int orderCount);

    /** The counts are out of date: the host reloads them for the selected website and status. */
    void onOrdersUpdated();

    void setMessagesMenuVisible(boolean visible, Menu menu);

    /** Driver names, and their user ids in the same order. */
    void showDriverList(List<String> list, List<Integer> ids);
}
