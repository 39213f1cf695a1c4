/*
 * Connects an EndpointSettingsActivity to its layout. The constructor looks up the
 * current-endpoint text, the URL field and the save button inside source, and routes the button's
 * clicks to onSaveClick. unbind clears those references and the listener, then runs the base
 * binding's own cleanup.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallemex.terminus.BaseActivity_ViewBinding;
import com.rallemex.terminus.R;

/**
 * Binds EndpointSettingsActivity's views and its save click; unbind() undoes both.
 */
public class EndpointSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public EndpointSettingsActivity target;

  public View saveBtnView;

  @UiThread
  public EndpointSettingsActivity_ViewBinding(EndpointSettingsActivity target) {
    // With no explicit source, the ids are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndpointSettingsActivity_ViewBinding(final EndpointSettingsActivity target, View source) {
    // The base binding runs first, so its bindings exist before this class's own.
    super(target, source);

    this.target = target;

    View view;
    target.mCurrentTv = Utils.findRequiredViewAsType(source, R.id.endpoint_current_tv, "field 'mCurrentTv'", TextView.class);
    target.mUrlEt = Utils.findRequiredViewAsType(source, R.id.endpoint_url_et, "field 'mUrlEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.endpoint_save_btn, "method 'onSaveClick'");
    // Kept so that unbind can detach the listener later.
    saveBtnView = view;
    // Debounced, so rapid repeated taps do not call onSaveClick again at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    EndpointSettingsActivity target = this.target;
    // Because target is nulled below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentTv = null;
    target.mUrlEt = null;

    // The listener is detached before the reference is dropped, so the button no longer reaches
    // the activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    super.unbind();
  }
}
