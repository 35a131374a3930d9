/*
 * Registers an ARouter route at this path for an IARouter of Uri whose init ignores the context.
 */
package app.mediapicker;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tordatec.baselibrary.interfaces.IARouter;

@Route(path = "/comcayermediapicker/MediapickerIARouterImpl")
public class MediapickerRouterImpl implements IARouter<Uri> {

    @Override
    public void init(Context context) {

    }
}
