/*
 * Tests Options as a store of typed Option values: defaults until set, putAll overriding, digest
 * input only from options that have an updater, and equality by contents whatever the set order.
 * Option.of takes a key, default and updater, keyOnly gives a null default, and withDefault gives
 * a default but no updater.
 */
package image.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.security.MessageDigest;

public class OptionsTest {

    /**
     * Feeds the key bytes, then only the value's low eight bits, so 30 and 286 would add the same
     * byte.
     */
    private static final Option.Updater<Integer> BYTE_UPDATER = (keyBytes, value, digest) -> {
        digest.update(keyBytes);
        digest.update(value.byteValue());
    };

    private final Option<Integer> size = Option.of("size", 10, BYTE_UPDATER);
    private final Option<Integer> quality = Option.of("quality", 90, BYTE_UPDATER);
    private final Option<String> tag = Option.keyOnly("tag");
    private final Option<Boolean> crop = Option.withDefault("crop", true);

    @Test
    public void optionsGiveDefaultsUntilSetAndFeedTheDigestInMapOrder() throws Exception {
        Options options = new Options();
        assertEquals(Integer.valueOf(10), options.get(size));
        assertNull(options.get(tag));
        options.set(quality, 50).set(size, 20).set(tag, "t").set(crop, false);
        assertEquals(Integer.valueOf(20), options.get(size));
        assertEquals(Boolean.FALSE, options.get(crop));
        // putAll copies the other Options' values over these, taking size from 20 to 30 while
        // quality keeps 50, as the digest below confirms.
        options.putAll(new Options().set(size, 30));
        assertEquals(Integer.valueOf(30), options.get(size));

        // The map keeps its keys in hash order: "size" before "quality"; tag and crop feed nothing.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        // The expected bytes must match what the updater receives, so the key is encoded with
        // CacheKey.CHARSET.
        expected.update("size".getBytes(CacheKey.CHARSET));
        expected.update((byte) 30);
        expected.update("quality".getBytes(CacheKey.CHARSET));
        expected.update((byte) 50);
        MessageDigest actual = MessageDigest.getInstance("SHA-256");
        options.updateDigest(actual);
        assertArrayEquals(expected.digest(), actual.digest());
    }

    @Test
    public void optionsWithEqualValuesAreEqual() {
        Options one = new Options().set(size, 20).set(tag, "t");
        Options two = new Options().set(tag, "t").set(size, 20);
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        // Changing one value must break equality and, for 20 against 21, change the hash code too.
        two.set(size, 21);
        assertNotEquals(one, two);
        assertNotEquals(one.hashCode(), two.hashCode());
    }

    @Test
    public void optionNeedsAKey() {
        assertThrows(IllegalArgumentException.class, () -> Option.of("", 1, BYTE_UPDATER));
    }
}
