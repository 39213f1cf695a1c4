/*
 * Forwards a debounced click on the start-date field to the search activity's start-date handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.search.AbsSearchActivity;
import com.rallemex.terminus.ui.search.AbsSearchActivity_ViewBinding;

/**
 * AbsSearchActivity_ViewBinding's click listener on R.id.search_date_start: calls target.onClickStartDate().
 */
public class StartDateClickListener extends DebouncingOnClickListener {
  public final AbsSearchActivity_ViewBinding binding;

  public final AbsSearchActivity target;

  public StartDateClickListener(AbsSearchActivity_ViewBinding binding, AbsSearchActivity target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * Runs only when DebouncingOnClickListener.onClick lets the click through, so rapid taps open
   * the picker once.
   */
  @Override
  public void doClick(View p0) {
    target.onClickStartDate();
  }
}
