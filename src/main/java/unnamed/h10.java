/*
 * A read-only indexed view over an array that starts at offset c, with a shared empty instance.
 */
package unnamed;

public final class h10<T> extends j0<T> {
    public static final h10 a = new h10<>(new Object[0]);
    public final T[] a_5;
    public final int c;

    public h10(Object[] elements) {
        super(0, 0);
        this.a_5 = (T[]) elements;
        this.c = 0;
    }

    @Override
    public final T a(int index) {
        // Because c is 0, indexes map straight to array positions.
        return this.a_5[this.c + index];
    }
}
