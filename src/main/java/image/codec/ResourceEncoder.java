/*
 * FileEncoder for Resource values that also reports, for the given options, which Glide
 * EncodeStrategy applies.
 */
package image.codec;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import resource.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
