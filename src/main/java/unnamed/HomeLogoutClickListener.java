package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment;
import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment_ViewBinding;

/**
 * The click of a side-menu entry (AbsHomeFragment_ViewBinding): onLeftMenuClick tells the entries
 * apart by the view's id. The other side-menu listeners are this one.
 */
public class HomeLogoutClickListener extends DebouncingOnClickListener {
  public final AbsHomeFragment_ViewBinding binding;

  public final AbsHomeFragment target;

  public HomeLogoutClickListener(AbsHomeFragment_ViewBinding binding, AbsHomeFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onLeftMenuClick(p0);
  }
}
