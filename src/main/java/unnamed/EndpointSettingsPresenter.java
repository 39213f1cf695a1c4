package unnamed;

import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.R;

import javax.inject.Inject;

import okhttp3.HttpUrl;

/**
 * Shows and changes the backend address (SpHelper's base URL). NetModule reads it for every
 * request, so a saved address takes effect from the next request on.
 */
public class EndpointSettingsPresenter extends BasePresenter<EndpointSettingsView> {

    public final SpHelper spHelper;

    @Inject
    public EndpointSettingsPresenter(SpHelper spHelper) {
        this.spHelper = spHelper;
    }

    public void loadEndpoint() {
        getView().showCurrentEndpoint(spHelper.getBaseUrl());
    }

    /**
     * Saves an http or https address, normalised (e.g. "http://host:8080" gives
     * "http://host:8080/"). An empty or malformed address is refused and the saved one stays.
     */
    public void saveEndpoint(String address) {
        String typed = address == null ? "" : address.trim();
        if (typed.isEmpty()) {
            getView().showInvalidEndpoint(R.string.endpoint_empty);
            return;
        }
        HttpUrl url = HttpUrl.parse(typed);
        if (url == null) {
            getView().showInvalidEndpoint(R.string.endpoint_malformed);
            return;
        }
        addDisposable(spHelper.saveBaseUrl(url.toString())
                .subscribe(saved -> getView().onEndpointSaved(url.toString()), ErrorHandler::log));
    }
}
