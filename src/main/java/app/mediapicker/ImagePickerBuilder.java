/*
 * Configures a shared image picker and opens its screen. Building an instance resets the
 * ImagePickerManager singleton, and each chained setter writes its option straight into that
 * singleton rather than into the builder, so options outlive the builder until the next reset.
 * startForResult ignores calls that FastClickUtil flags as too quick, stores the listener in the
 * singleton and starts ImagePickerActivity from the held activity. The Intent carries no extras,
 * so options and listener travel only through the singleton.
 */
package app.mediapicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tordatec.mediapicker.picker.activity.ImagePickerActivity;
import com.tordatec.mediapicker.picker.utils.ImageLoader;

import java.lang.ref.WeakReference;

import imagepicker.ImagePickerManager;
import listener.OnSelectResultListener;
import util.FastClickUtil;

public class ImagePickerBuilder {

    /**
     * Held weakly so the builder does not keep the activity alive; once it is collected,
     * getActivity returns null and startForResult does nothing.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Context> contextRef;

    /**
     * Context and fragment are passed as null, so contextRef wraps null.
     */
    public ImagePickerBuilder(@Nullable Activity activity) {
        this(null, activity, null);
    }

    /**
     * Resetting here clears options left by any earlier builder, so setters must be called after
     * construction.
     */
    public ImagePickerBuilder(@Nullable Context context, @Nullable Activity activity, @Nullable Fragment fragment) {
        contextRef= new WeakReference<>(context);
        activityRef = new WeakReference<>(activity);
        ImagePickerManager.getInstance().reset();
    }

    public static ImagePickerBuilder create(@NonNull Activity activity) {
        return new ImagePickerBuilder(activity);
    }

    /**
     * Only resets the singleton again, so calling it after the setters discards the options they
     * stored.
     */
    public void start() {
        ImagePickerManager.getInstance().reset();
    }

    @Nullable
    public ImagePickerBuilder setImageLoader(@NonNull ImageLoader imageLoader) {
        // Stored in the shared manager, not on this builder, so it applies to whichever picker is
        // opened next.
        ImagePickerManager.getInstance().setImageLoader(imageLoader);
        return this;
    }

    @Nullable
    public ImagePickerBuilder setShowCamera(boolean showCamera) {
        ImagePickerManager.getInstance().setShowCamera(showCamera);
        return this;
    }

    @Nullable
    public ImagePickerBuilder setTitle(@NonNull String title) {
        ImagePickerManager.getInstance().setTitle(title);
        return this;
    }

    @Nullable
    public ImagePickerBuilder setMultiSelect(boolean multiSelect) {
        ImagePickerManager.getInstance().setMultiSelect(multiSelect);
        return this;
    }

    public void launchPicker(@NonNull Activity activity) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        activity.startActivity(intent);
    }

    @Nullable
    public Activity getActivity() {
        return activityRef.get();
    }

    @Nullable
    public Context getContext() {
        return contextRef.get();
    }

    @Nullable
    public ImagePickerBuilder setSingleMode(boolean singleMode){
        ImagePickerManager.getInstance().setSingleMode(singleMode);
        return this;
    }

    public void startForResult(@NonNull OnSelectResultListener onImagePickedListener) {
        // A rejected fast click returns before the listener is stored, leaving any earlier
        // listener in place.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        Activity activity = getActivity();
        // If the activity has been collected, the call ends silently without storing the listener.
        if (activity == null) {return;}

        // The listener is stored before the activity starts so that it is already in the singleton
        // when the picker screen opens.
        ImagePickerManager.getInstance()
                .setOnResultListener(onImagePickedListener);
        launchPicker(activity);
    }

}
