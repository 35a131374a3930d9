/*
 * Builds the filter strip in a Robolectric Activity and checks FilterAdapter end to end: each
 * tile's name text, thumbnail resource and name background color follow FilterTypeHelper, tile 0
 * starts selected, and a tap moves the selection and reports the tapped type once. The helpers lay
 * the strip out at 1000 by 100 so view holders exist, and fetch a holder by adapter position.
 */
package com.tordatec.magiccamera.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatec.magiccamera.R;
import com.tordatec.magicfilter.filter.helper.MagicFilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helper.FilterTypeHelper;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {

    @Test
    public void stripShowsEachFilterAndHandsTheTappedOneOn() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FilterAdapter adapter = new FilterAdapter(activity, MagicFilterType.values());
        List<MagicFilterType> picked = new ArrayList<>();
        adapter.setListener(picked::add);
        strip.setAdapter(adapter);
        activity.setContentView(strip);
        // Without a measure and layout pass the RecyclerView binds no view holders, and holder()
        // would return null.
        layout(strip);

        // The expected tint is the resolved color value, not the resource id, because the name's
        // background is read back as a ColorDrawable's color.
        assertTile(strip, 0, "None", R.drawable.filter_thumb_original, activity.getColor(R.color.filter_color_grey_light));
        assertTile(strip, 1, "Fairy Tale", R.drawable.filter_thumb_fairytale, activity.getColor(R.color.filter_color_blue));
        assertTile(strip, 7, "Skin Whiten", R.drawable.filter_thumb_beauty, activity.getColor(R.color.filter_color_red));
        for (MagicFilterType type : MagicFilterType.values()) {
            // Each name resource's entry name must be filter_ plus the constant's name, case
            // ignored, which pins the name table to the enum order; SUNRISE, for example, must map
            // to filter_sunrise.
            assertEquals(("filter_" + type).toLowerCase(),
                    activity.getResources().getResourceEntryName(FilterTypeHelper.getName(type)).toLowerCase());
        }
        assertEquals(View.VISIBLE, holder(strip, 0).selectedFrame.getVisibility());
        assertEquals(View.GONE, holder(strip, 2).selectedFrame.getVisibility());

        // Tile 2 is SUNRISE; the second layout pass rebinds the tiles so the moved selected frame
        // shows.
        holder(strip, 2).rootFrame.performClick();
        layout(strip);
        assertEquals(Arrays.asList(MagicFilterType.SUNRISE), picked);
        assertEquals(View.GONE, holder(strip, 0).selectedFrame.getVisibility());
        assertEquals(View.VISIBLE, holder(strip, 2).selectedFrame.getVisibility());

        // Tapping the tile that is already selected must not call the listener again, so picked
        // still holds one entry.
        holder(strip, 2).rootFrame.performClick();
        assertEquals(1, picked.size());

        // A null type array gives an empty strip rather than an exception.
        assertEquals(0, new FilterAdapter(activity, null).getItemCount());
    }

    private static void layout(RecyclerView strip) {
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 100);
    }

    private static FilterAdapter.FilterViewHolder holder(RecyclerView strip, int position) {
        return (FilterAdapter.FilterViewHolder) strip.findViewHolderForAdapterPosition(position);
    }

    private static void assertTile(RecyclerView strip, int position, String name, int thumb, int tint) {
        FilterAdapter.FilterViewHolder tile = holder(strip, position);
        assertEquals(name, tile.nameText.getText().toString());
        // Robolectric's shadow tells which drawable resource the ImageView was loaded from.
        assertEquals(thumb, shadowOf(tile.thumbImage.getDrawable()).getCreatedFromResId());
        assertEquals(tint, ((ColorDrawable) tile.nameText.getBackground()).getColor());
    }
}
