/*
 * A CacheKey that turns a Resource into another Resource of the same type for a target width and
 * height.
 */
package image.codec;

import android.content.Context;

import androidx.annotation.NonNull;

import resource.Resource;

public interface Transformation<T> extends CacheKey {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
