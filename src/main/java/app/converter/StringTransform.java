package app.converter;

/**
 * A transform that takes a String and produces a new String.
 *
 */
public interface StringTransform extends ObjectTransform {

    /**
     * Takes the provided string and produces a transformed string according
     * to the transformation specified for this implementation.
     *
     * @param string The string to transform
     * @return The transformed string
     * @throws TransformException If the transform could not be completed.
     */
    String transformString(String string) throws TransformException;

}
