/*
 * Turns a debounced tap into a call to AbsHomeFragment.onClickShowOrder. The tapped view is
 * dropped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment;
import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment_ViewBinding;

/**
 * The click of the to-be-delivered count (AbsHomeFragment_ViewBinding).
 */
public class HomeShowOrderClickListener extends DebouncingOnClickListener {
  public final AbsHomeFragment_ViewBinding binding;

  public final AbsHomeFragment target;

  public HomeShowOrderClickListener(AbsHomeFragment_ViewBinding binding, AbsHomeFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // Runs once per tap that gets past the debounce, so a quick double tap calls this once.
    target.onClickShowOrder();
  }
}
