package app.converter;

/**
 * A transform that takes an Object and produces a new Object.
 *
 */
public interface ObjectTransform {

    /**
     * Takes the provided Object and produces a transformed Object according
     * to the transformation specified for this implementation.
     *
     * @param o Object to transform
     * @return The transformed Object
     * @throws TransformException If the transform could not be completed.
     */
    Object transform(Object o) throws TransformException;

}
