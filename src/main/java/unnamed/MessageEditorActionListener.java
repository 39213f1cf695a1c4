package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.rallemex.terminus.ui.messagedetail.MessageDetailActivity;
import com.rallemex.terminus.ui.messagedetail.MessageDetailActivity_ViewBinding;

/**
 * The message field's editor action listener of MessageDetailActivity_ViewBinding: calls
 * onMessageEditorAction with the action id and returns whether it handled it.
 */
public class MessageEditorActionListener implements TextView.OnEditorActionListener {
  public final MessageDetailActivity_ViewBinding binding;

  public final MessageDetailActivity target;

  public MessageEditorActionListener(MessageDetailActivity_ViewBinding binding, MessageDetailActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
    return target.onMessageEditorAction(p1);
  }
}
