/*
 * A named, typed option: identity is the key string alone, with an optional default value and an
 * Updater that writes the key bytes and a value into a digest. The keyOnly and withDefault
 * factories use a shared no-op updater, so those options add nothing to a digest. The key's UTF-8
 * bytes are encoded on first use and cached.
 */
package image.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import util.Preconditions;

public final class Option<T> {

    /**
     * Ignores all of its arguments, so options using it never change a digest.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {}
    };

    public final T defaultValue;

    public final Updater<T> updater;

    public final String key;

    /**
     * volatile makes a cached array visible across threads; concurrent first calls may each
     * encode, giving equal arrays.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T defaultValue,
                                   @NonNull Updater<T> updater) {
        return new Option<T>(key, defaultValue, updater);
    }

    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
        // Empty keys are rejected by checkNotEmpty, and null updaters are rejected by
        // checkNotNull.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
        Preconditions.checkNotNull(updater);
        this.updater = updater;
    }

    @NonNull
    public static <T> Updater<T> emptyUpdater() {
        // The unchecked cast holds for any T because the updater never reads the value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    @NonNull
    public static <T> Option<T> keyOnly(@NonNull String key) {
        return new Option<>(key, /*defaultValue=*/ null, Option.<T>emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> withDefault(@NonNull String key,
                                            @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    @NonNull
    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        // Default value and updater play no part: two options with the same key are equal.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\'' + '}';
    }

    /**
     * Passes the cached key bytes, so the digest gets the key followed by whatever the updater
     * adds for the value.
     */
    public void update(@NonNull T value, @NonNull MessageDigest digest) {
        updater.update(getKeyBytes(), value, digest);
    }

    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
