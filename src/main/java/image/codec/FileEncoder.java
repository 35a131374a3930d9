/*
 * Writes one value of type T to a file under the given options and returns a boolean result.
 */
package image.codec;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileEncoder<T> {


    boolean write(@NonNull T data, @NonNull File file, @NonNull Options options);
}
