/*
 * Screen for viewing and changing the backend address: afterOnCreate asks the injected presenter
 * to load the current address, which arrives through showCurrentEndpoint, and the save button
 * sends the typed text to the presenter. The presenter reports back through showInvalidEndpoint or
 * onEndpointSaved, the latter closing the screen.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.BaseActivity;
import com.rallemex.terminus.R;

import javax.inject.Inject;

/**
 * Change endpoint (home side menu): shows the backend address the app talks to and saves a new
 * one, after which the screen closes.
 */
public class EndpointSettingsActivity extends BaseActivity implements EndpointSettingsView {

    @Inject
    public EndpointSettingsPresenter presenter;

    @BindView(R.id.endpoint_current_tv)
    public TextView mCurrentTv;

    @BindView(R.id.endpoint_url_et)
    public EditText mUrlEt;

    @Override
    public int getLayoutId() {
        return R.layout.endpoint_settings_activity;
    }

    @Override
    public void initializeInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter<EndpointSettingsView> getPresenter() {
        return presenter;
    }

    @Override
    public void afterOnCreate() {
        setPageName(R.string.endpoint_title);
        presenter.loadEndpoint();
    }

    @OnClick(R.id.endpoint_save_btn)
    public void onSaveClick() {
        // The text is sent exactly as typed, with no trimming or checks here.
        presenter.saveEndpoint(mUrlEt.getText().toString());
    }

    @Override
    public void showCurrentEndpoint(String url) {
        mCurrentTv.setText(getString(R.string.endpoint_current, url));
        // The current address is also placed in the input, so the user can edit it rather than
        // retype it.
        mUrlEt.setText(url);
    }

    @Override
    public void showInvalidEndpoint(int message) {
        // message is a string resource id; the error appears on the input field itself rather than
        // as a toast.
        mUrlEt.setError(getString(message));
    }

    @Override
    public void onEndpointSaved(String url) {
        Toast.makeText(this, getString(R.string.endpoint_saved, url), Toast.LENGTH_SHORT).show();
        // The toast is still shown after finish, because it is not tied to the activity's window.
        finish();
    }
}
