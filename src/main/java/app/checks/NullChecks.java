package app.checks;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class NullChecks {
    // Do not instantiate this class
    public NullChecks() {
        // The constructor is public, so throwing here is what actually stops instantiation,
        // including by reflection.
        throw new AssertionError("shouldn't be instantiated");
    }

    /**
     * Marks the value as non-null for the nullness checker; no runtime check is made.
     */
    @EnsuresNonNull("#1")
    public static <T> T requireNonNull(T v){
        return v;
    }

    /**
     * null元素检查
     *
     * @param array 数组
     * @param <T>   泛型
     * @return 返回原数组
     */
    public static <T> T[] checkArrayElements(T[] array) {
        // A null array throws NullPointerException here; a null element throws it inside
        // checkNonPrimitiveArray, at any nesting depth.
        for (int i = 0; i < array.length; i++) {
            checkNonPrimitiveArray(array[i]);
        }
        return array;
    }

    /**
     * null数组检查
     *
     * @param array 数组
     * @param <T>   泛型
     * @return 返回原数组
     */
    @EnsuresNonNull("#1")
    public static <T> T[] requireNonNullArray(T[] array) {
        // Unlike requireNonNull, this checks at runtime by walking every element.
        return checkArrayElements(array);
    }

    /**
     * null数组检查
     *
     * @param array 数组
     * @param <T>   泛型
     * @return 返回原数组
     */
    @EnsuresNonNull("#1")
    public static <T> T[][] requireNonNullArray2D(T[][] array) {
        return checkArrayElements(array);
    }

    /**
     * null数组检查
     *
     * @param array 数组
     * @param <T>   泛型
     * @return 返回原数组
     */
    @EnsuresNonNull("#1")
    public static <T> T[][][] requireNonNullArray3D(T[][][] array) {
        return checkArrayElements(array);
    }

    /**
     * null数组检查
     *
     * @param array 数组
     * @param <T>   泛型
     * @return 返回原数组
     */
    @EnsuresNonNull("#1")
    public static <T> T[][][][] requireNonNullArray4D(T[][][][] array) {
        return checkArrayElements(array);
    }

    /**
     * null数组检查
     *
     * @param array 数组
     * @param <T>   泛型
     * @return 返回原数组
     */
    @EnsuresNonNull("#1")
    public static <T> T[][][][][] requireNonNullArray5D(T[][][][][] array) {
        return checkArrayElements(array);
    }

    /**
     * 多维数组检查
     *
     * @param array 数组
     */
    public static void checkNonPrimitiveArray(Object array) {
        // Non-array values and primitive arrays stop here; object arrays recurse, so a T[][][] is
        // walked to its innermost elements.
        Class clazz = array.getClass();
        Class componentType = clazz.getComponentType();
        if (componentType != null && !componentType.isPrimitive()) {
            checkArrayElements((Object[]) array);
        }
    }
}
