/*
 * Binds the message detail activity's list, message input, send button, product views and warning
 * text into the target. It wires the input's editor action to onMessageEditorAction and the send
 * button's click to onSendClick. Both of those views are kept so that unbind can detach their
 * listeners after the target's fields are cleared, and then the parent releases its bindings.
 */
package com.rallemex.terminus.ui.messagedetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallemex.codebase.views.FrescoImageView;
import com.rallemex.terminus.BaseActivity_ViewBinding;
import com.rallemex.terminus.R;

import unnamed.MessageEditorActionListener;
import unnamed.SendClickListener;

public class MessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MessageDetailActivity target;

  /**
   * Views with listeners attached; they are held until unbind so that the listeners can be
   * removed.
   */
  public View editMessageView;
  public View sendButtonView;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Without an explicit root, the window's decor view is used as the source for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The list has no listener, so only the target's field is set.
    target.mMessagesRv = Utils.findRequiredViewAsType(source, R.id.messages_rv, "field 'mMessagesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_message, "field 'mEtMessage' and method 'onMessageEditorAction'");
    target.mEtMessage = Utils.castView(view, R.id.et_message, "field 'mEtMessage'", EditText.class);
    editMessageView = view;
    ((TextView) view).setOnEditorActionListener(new MessageEditorActionListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onSendClick'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", AppCompatImageButton.class);
    sendButtonView = view;
    // A tap on the send button goes to onSendClick.
    view.setOnClickListener(new SendClickListener(this,target));
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.msg_product_name, "field 'mProductNameTv'", TextView.class);
    target.mProductDateTv = Utils.findRequiredViewAsType(source, R.id.msg_product_date, "field 'mProductDateTv'", TextView.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.message_order_image, "field 'mProductImage'", FrescoImageView.class);
    target.mWarning = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessagesRv = null;
    target.mEtMessage = null;
    target.mBtnSend = null;
    target.mProductNameTv = null;
    target.mProductDateTv = null;
    target.mProductImage = null;
    target.mWarning = null;

    ((TextView)editMessageView).setOnEditorActionListener(null);
    editMessageView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    // The parent releases its bindings last.
    super.unbind();
  }
}
