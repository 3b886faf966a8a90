package app.converter;

/**
 * An exception used when unable to convert an object for whatever reason.
 */
public class ConvertException extends Exception {

    /**
     * Constructs a new {@link app.converter.ConvertException}.
     * @see Throwable#Throwable()
     */
    public ConvertException() {
    }

    /**
     * Constructs a new {@link app.converter.ConvertException}.
     * @param message A descriptive cause message
     * @see Throwable#Throwable(String)
     */
    public ConvertException(String message) {
        super(message);
    }

    /**
     * Constructs a new {@link app.converter.ConvertException}.
     * @param message A descriptive cause message
     * @param cause   The cause
     * @see Throwable#Throwable(String, Throwable)
     */
    public ConvertException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new {@link app.converter.ConvertException}.
     * @param cause The cause
     * @see Throwable#Throwable(Throwable)
     */
    public ConvertException(Throwable cause) {
        // Given only a cause, the message is the cause's toString(), or null if the cause is null.
        super(cause);
    }

    /**
     * Fixed value keeps serialized instances compatible across builds; changing it breaks reading
     * previously serialized ones.
     */
    private static final long serialVersionUID = 1L;

}
