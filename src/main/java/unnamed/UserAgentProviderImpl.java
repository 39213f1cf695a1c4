package unnamed;

import android.os.Build;

/**
 * "Terminus/1.0 (Android <release>; <manufacturer> <model>)", printable ASCII only, as HTTP
 * headers need.
 */
public class UserAgentProviderImpl implements UserAgentProvider {

    public static final String APP_NAME = "Terminus/1.0";

    @Override
    public String getUserAgent() {
        String agent = APP_NAME + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
        return agent.replaceAll("[^\\x20-\\x7e]", "?");
    }
}
