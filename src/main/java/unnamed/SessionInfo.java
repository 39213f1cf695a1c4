package unnamed;

/**
 * The keys the branch settings give for this session: the target of the driver locations
 * (session key) and the token passed with image uploads (auth token).
 */
public class SessionInfo {

    public final String sessionKey;
    public final String authToken;

    public SessionInfo(String sessionKey, String authToken) {
        this.sessionKey = sessionKey;
        this.authToken = authToken;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getAuthToken() {
        return authToken;
    }
}
