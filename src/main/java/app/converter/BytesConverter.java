package app.converter;

/**
 * A converter that takes a {@code byte[]} and produces a new {@code byte[]}.
 *
 */
public interface BytesConverter extends ObjectConverter {

    /**
     * Takes the provided byte array and produces a converted byte array according
     * to the conversion specified for this implementation.
     *
     * @param bytes A byte array to convert
     * @return The converted byte array
     * @throws ConvertException If the conversion could not be completed.
     */
    byte[] convertBytes(byte[] bytes) throws ConvertException;

}
