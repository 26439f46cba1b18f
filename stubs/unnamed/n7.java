// Replacement for the message library's style helper (not served): a message style is its own
// number, 1 warning, 2 dark, 3 info, 4 danger, 5 success, any other the primary look.
package unnamed;

public final class n7 {
    public static int f(int style) {
        return style;
    }
}
