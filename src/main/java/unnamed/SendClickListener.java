/*
 * Forwards a debounced click on the message detail screen's send button to the activity it was
 * created for.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.rallemex.terminus.ui.messagedetail.MessageDetailActivity;
import com.rallemex.terminus.ui.messagedetail.MessageDetailActivity_ViewBinding;

/**
 * The send button's click listener of MessageDetailActivity_ViewBinding: calls onSendClick.
 */
public class SendClickListener extends DebouncingOnClickListener {
  public final MessageDetailActivity_ViewBinding binding;

  public final MessageDetailActivity target;

  public SendClickListener(MessageDetailActivity_ViewBinding binding, MessageDetailActivity target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * Called by DebouncingOnClickListener.onClick, so quick repeated taps produce one onSendClick.
   */
  @Override
  public void doClick(View p0) {
    target.onSendClick();
  }
}
