package unnamed;

/**
 * The User-Agent header sent with every request.
 */
public interface UserAgentProvider {
    String getUserAgent();
}
