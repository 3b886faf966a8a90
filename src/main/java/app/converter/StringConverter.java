package app.converter;

/**
 * A converter that takes a {@code String} and produces a new {@code String}.
 *
 */
public interface StringConverter extends ObjectConverter {

    /**
     * Takes the provided string and produces a converted string according
     * to the conversion specified for this implementation.
     *
     * @param string The string to convert
     * @return The converted string
     * @throws ConvertException If the conversion could not be completed.
     */
    String convertString(String string) throws ConvertException;

}
