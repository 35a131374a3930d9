/*
 * Loads the interceptor ARouter generated for the app_magiccamera module and grants or denies
 * permissions on Robolectric's Application to see which routes continue. The camera route stays
 * blocked until WRITE_EXTERNAL_STORAGE is granted alongside CAMERA, the album route continues once
 * WRITE_EXTERNAL_STORAGE is granted even with CAMERA denied, and other paths always continue.
 * route() passes one Postcard through process and counts onContinue calls, 1 for continued, 0 for
 * blocked.
 */
package com.tordatec.magiccamera.arouter_interceptor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app_magiccamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppMagiccamera_InterceptorImplTest {

    private static final String CAMERA = "/comcayermagiccameraactivity/CameraActivity";
    private static final String ALBUM = "/comcayermagicalbumactivity/AlbumActivity";

    /**
     * This Application is both the Postcard's Context and the object whose grants shadowOf
     * changes, so the two must stay the same instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routesGoOnOnlyWithTheirPermissionsGranted() throws Exception {
        Map<Integer, Class<? extends IInterceptor>> interceptors = new HashMap<>();
        new ARouter$$Interceptors$$app_magiccamera().loadInto(interceptors);
        // The map is keyed by the number each interceptor was registered under; a missing key
        // gives null, and newInstance then throws a NullPointerException.
        IInterceptor interceptor = interceptors.get(55).newInstance();

        assertEquals(0, route(interceptor, CAMERA));
        // A path outside the guarded ones continues with no permission granted at all.
        assertEquals(1, route(interceptor, "/other/Activity"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(0, route(interceptor, CAMERA));
        assertEquals(0, route(interceptor, ALBUM));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(1, route(interceptor, CAMERA));
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Denying CAMERA after both grants leaves only WRITE_EXTERNAL_STORAGE, which is enough for
        // the album route.
        assertEquals(1, route(interceptor, ALBUM));
    }

    /** Runs the route's interception as ARouter does and counts how often it went on. */
    private int route(IInterceptor interceptor, String path) {
        // The group is the path's first segment: "/other/Activity" splits into "", "other" and
        // "Activity", so index 1 gives "other".
        Postcard postcard = new Postcard(path, path.split("/")[1]);
        postcard.setContext(app);
        List<Postcard> continued = new ArrayList<>();
        interceptor.process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                continued.add(card);
            }

            // Interruptions are not recorded, so a blocked route shows only as zero continues.
            @Override
            public void onInterrupt(Throwable exception) {
            }
        });
        return continued.size();
    }
}
