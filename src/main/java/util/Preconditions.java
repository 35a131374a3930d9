/*
 * Gives static argument checks that throw on bad input and otherwise return the argument
 * unchanged, so they can wrap assignments.
 */
package util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preconditions {

    @NonNull
    public static <T> T checkNotNull(@Nullable T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }

    @NonNull
    public static String checkNotEmpty(@Nullable String string) {
        // A string of only whitespace passes, since only isEmpty is tested.
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        return string;
    }
}
