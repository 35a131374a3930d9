/*
 * Contract for cache keys that write their contents into a MessageDigest and define equality and
 * hashing, with UTF-8 as the shared charset for string bytes.
 */
package image.codec;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {

    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
