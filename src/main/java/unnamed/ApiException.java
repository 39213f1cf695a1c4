package unnamed;

/**
 * A backend answer with IsSuccess false (or without the data it should carry); the message is the
 * server's Message.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
