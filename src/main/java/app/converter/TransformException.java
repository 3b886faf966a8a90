package app.converter;

/**
 * An exception used when unable to transform an object for whatever reason.
 *
 */
public class TransformException extends Exception {

    /**
     * Constructs a new {@link app.converter.TransformException}.
     * @see Throwable#Throwable()
     */
    public TransformException() {
    }

    /**
     * Constructs a new {@link app.converter.TransformException}.
     * @param message A descriptive cause message
     * @see Throwable#Throwable(String)
     */
    public TransformException(String message) {
        super(message);
    }

    /**
     * Constructs a new {@link app.converter.TransformException}.
     * @param message A descriptive cause message
     * @param cause   The cause
     * @see Throwable#Throwable(String, Throwable)
     */
    public TransformException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new {@link app.converter.TransformException}.
     * @param cause The cause
     * @see Throwable#Throwable(Throwable)
     */
    public TransformException(Throwable cause) {
        // Given only a cause, the message becomes the cause's toString(), or null when the cause
        // is null.
        super(cause);
    }

    /**
     * Kept fixed so serialized instances stay readable after recompiling; changing it breaks
     * deserializing older ones.
     */
    private static final long serialVersionUID = 1L;

}
