package unnamed;

import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment;
import com.rallemex.terminus.ui.home.homefragment.AbsHomeFragment_ViewBinding;

/**
 * A side-menu entry's click: the same handler, onLeftMenuClick, as HomeLogoutClickListener.
 */
public class HomeChangeToBranchClickListener extends HomeLogoutClickListener {
  public HomeChangeToBranchClickListener(AbsHomeFragment_ViewBinding binding, AbsHomeFragment target) {
    super(binding, target);
  }
}
