/*
 * Starts photo selection flows whose state lives in the PhotoSelectManager singleton, which each
 * new builder resets. One path opens FolderPicker from the held activity; the other opens
 * SelectPhotoActivity, using the held context with a new task flag when there is one and the
 * activity otherwise. Every path stores the caller's listener in the singleton before starting
 * anything, and calls are gated by FastClickUtil.
 */
package app.mediapicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tordatec.mediapicker.extension.activityfragments.SelectPhotoActivity;

import java.lang.ref.WeakReference;

import folder.FolderPicker;
import listener.OnResultListener;
import listener.OnSelectResultListener;
import photoselect.PhotoSelectManager;
import util.FastClickUtil;

public class PhotoSelectorBuilder {

    public final WeakReference<Activity> activityRef;
    public final WeakReference<Context> contextRef;
    /**
     * When true, lets one folder request through even if FastClickUtil reports a fast click; each
     * accepted request sets it back to false.
     */
    public boolean folderPending = false;


    /**
     * Leaves the context reference empty, so startToCameraAlbumForResult always falls through to
     * the activity branch.
     */
    public PhotoSelectorBuilder(@Nullable Activity activity) {
        this(null, activity, null);
    }

    public PhotoSelectorBuilder(@Nullable Context context, @Nullable Activity activity, @Nullable Fragment fragment) {
        contextRef= new WeakReference<>(context);
        activityRef = new WeakReference<>(activity);
        PhotoSelectManager.getInstance().reset();
    }

    public static PhotoSelectorBuilder create(@NonNull Activity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public void launchPhotoSelect(@NonNull Activity activity) {
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        activity.startActivity(intent);
    }

    public void launchPhotoSelectWithFlag(@NonNull Context context) {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        // Android requires this flag when starting an activity from a non-Activity context; it is
        // added whatever kind of context was given.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//Application as non-activity.
        context.startActivity(intent);
    }

    @Nullable
    public Activity getActivity() {
        return activityRef.get();
    }

    @Nullable
    public Context getContext() {
        return contextRef.get();
    }

    public void startForFolderResult(@NonNull OnSelectResultListener listener) {

        // Trace: a fast click with folderPending false is dropped; a fast click with folderPending
        // true proceeds; a normal click proceeds either way.
        if (!FastClickUtil.isFastClick() || folderPending) {
            // Cleared before the activity check, so a pending pass is used up even when the
            // activity is gone and nothing opens.
            folderPending = false;

            Activity activity = getActivity();
            if (activity == null) {return;}


            PhotoSelectManager.getInstance()
                    .setOnResultCallbackListener(listener);
            FolderPicker.create(activity).start();
        }
    }

    public void startToCameraAlbumForResult(@NonNull OnSelectResultListener listener){
        if (FastClickUtil.isFastClick()) {
            return;
        }

        Context context = contextRef.get();
        Activity activity = getActivity();

        // The context wins over the activity when both are held; if both are null, nothing opens
        // and no listener is stored.
        if (context != null){
            PhotoSelectManager.getInstance()
                    .setOnResultCallbackListener(listener);
            launchPhotoSelectWithFlag(context);
        } else if (activity != null){
            PhotoSelectManager.getInstance()
                    .setOnResultCallbackListener(listener);
            launchPhotoSelect(activity);
        }
    }

    /**
     * Same flow as the overload above, but the listener goes through setOnResultListener instead
     * of setOnResultCallbackListener.
     */
    public void startToCameraAlbumForResult(@NonNull OnResultListener listener){
        if (FastClickUtil.isFastClick()) {
            return;
        }

        Context context = contextRef.get();
        Activity activity = getActivity();

        if (context != null){
            PhotoSelectManager.getInstance()
                    .setOnResultListener(listener);
            launchPhotoSelectWithFlag(context);
        } else if (activity != null){
            PhotoSelectManager.getInstance()
                    .setOnResultListener(listener);
            launchPhotoSelect(activity);
        }
    }
}
