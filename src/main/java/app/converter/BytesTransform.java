package app.converter;

/**
 * A transform that takes a {@code byte[]} and produces a new {@code byte[]}.
 *
 */
public interface BytesTransform extends ObjectTransform {

    /**
     * Takes the provided byte array and produces a transformed byte array according
     * to the transformation specified for this implementation.
     *
     * @param bytes A byte array to transform
     * @return The transformed byte array
     * @throws TransformException If the transform could not be completed.
     */
    byte[] transformBytes(byte[] bytes) throws TransformException;

}
