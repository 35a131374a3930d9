/*
 * Puts a horizontal RecyclerView backed by FilterAdapter, one tile per MagicFilterType, into a
 * Robolectric Activity at a fixed 480 by 100 size, prints each created tile's name, then clicks
 * the fourth tile.
 */
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatec.magiccamera.R;
import com.tordatec.magiccamera.adapter.FilterAdapter;
import com.tordatec.magicfilter.filter.helper.MagicFilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does a camera screen's part: shows the filter strip in an Activity, taps a tile and prints what
 * the listener gets. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterStripExample {

    @Test
    public void run() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FilterAdapter adapter = new FilterAdapter(activity, MagicFilterType.values());
        adapter.setListener(type -> System.out.println("listener got: " + type));
        strip.setAdapter(adapter);
        activity.setContentView(strip);
        // Measuring and laying out by hand makes the RecyclerView create its tiles now; only tiles
        // fitting the 480-pixel width become children, so the loop may not print every filter
        // type.
        strip.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 480, 100);

        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView name = strip.getChildAt(i).findViewById(R.id.filter_thumb_name);
            System.out.println("tile " + i + ": " + name.getText());
        }
        System.out.println("tapping tile 3");
        // The strip is not scrolled, so child 3 is adapter position 3; getChildAt gives null past
        // the last child, so fewer than four visible tiles makes this throw.
        strip.getChildAt(3).performClick();
    }
}
