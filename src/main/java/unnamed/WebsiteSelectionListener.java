/*
 * Passes the website spinner's selected position to the home fragment. A cleared selection is not
 * reported.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.rallemex.terminus.ui.home.homefragment.HomeFragment;
import com.rallemex.terminus.ui.home.homefragment.HomeFragment_ViewBinding;

/**
 * The website spinner's selection (HomeFragment_ViewBinding): the position goes to
 * onWebSiteSelected.
 */
public class WebsiteSelectionListener implements AdapterView.OnItemSelectedListener {
  public final HomeFragment_ViewBinding binding;

  public final HomeFragment target;

  public WebsiteSelectionListener(HomeFragment_ViewBinding binding, HomeFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
    // p2 is the adapter position. It is what onWebSiteSelected receives.
    target.onWebSiteSelected(p2);
  }

  @Override
  public void onNothingSelected(AdapterView<?> p0) {
  }
}
