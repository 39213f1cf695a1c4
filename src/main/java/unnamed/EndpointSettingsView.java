package unnamed;

import androidx.annotation.StringRes;

/**
 * What EndpointSettingsPresenter shows on EndpointSettingsActivity.
 */
public interface EndpointSettingsView {

    void showCurrentEndpoint(String url);

    /** The typed address was refused; the saved one stays. */
    void showInvalidEndpoint(@StringRes int message);

    void onEndpointSaved(String url);
}
