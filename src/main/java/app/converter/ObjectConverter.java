package app.converter;

/**
 * A converter that takes an Object and produces a new Object.
 *
 */
public interface ObjectConverter {

    /**
     * Takes the provided Object and produces a converted Object according
     * to the conversion specified for this implementation.
     *
     * @param o Object to convert
     * @return The converted Object
     * @throws ConvertException If the conversion could not be completed.
     */
    Object convert(Object o) throws ConvertException;

}
