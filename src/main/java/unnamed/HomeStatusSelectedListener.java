/*
 * Passes the spinner's selections to AbsHomeFragment. It is not debounced, unlike the home click
 * listeners.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment;
import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment_ViewBinding;

/**
 * The status spinner's selection (AbsHomeFragment_ViewBinding): the position goes to
 * onStatusSelected.
 */
public class HomeStatusSelectedListener implements AdapterView.OnItemSelectedListener {
  public final AbsHomeFragment_ViewBinding binding;

  public final AbsHomeFragment target;

  public HomeStatusSelectedListener(AbsHomeFragment_ViewBinding binding, AbsHomeFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
    // Only the position p2 is forwarded. The adapter view, row view and id are dropped, so the
    // position's meaning depends on the list the fragment gave the spinner.
    target.onStatusSelected(p2);
  }

  /**
   * A cleared selection is not reported to the fragment.
   */
  @Override
  public void onNothingSelected(AdapterView<?> p0) {
  }
}
