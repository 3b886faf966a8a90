/*
 * Orders objects by converting each one through the stored StringConverter and comparing the
 * results as Comparables. If either conversion throws ConvertException, the pair compares as
 * equal.
 */
package app.converter;

import java.util.Comparator;

public class ConverterComparator implements Comparator {

    public final StringConverter converter;

    @Deprecated
    public ConverterComparator() {
        converter = null;
    }

    public ConverterComparator(StringConverter converter) {
        this.converter = converter;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Stays 0 when either conversion fails.
        int c = 0;
        try {
            Comparable a = (Comparable) converter.convert(lhs);
            Comparable b = (Comparable) converter.convert(rhs);
            c = a.compareTo(b);
        } catch (ConvertException ignore) {
        }
        return c;
    }
}
