/*
 * Checks that FilterResources' thumbnail, color and name lookups fall back to the original
 * filter's resources outside the table and give the last entry's resources at index 42.
 */
package filter;

import static org.junit.Assert.assertEquals;

import com.tordatec.magiccamera.R;

import org.junit.Test;

public class FilterResourcesTest {

    @Test
    public void indexOutsideTheTableFallsBackToTheOriginalFilter() {
        // -1 and 43 sit just outside the valid range, which this test takes to end at 42.
        for (int index : new int[] {-1, 43}) {
            assertEquals(R.drawable.filter_thumb_original, FilterResources.getFilterThumb(index));
            assertEquals(R.color.filter_color_grey_light, FilterResources.getFilterColor(index));
            assertEquals(R.string.filter_none, FilterResources.getFilterName(index));
        }
        assertEquals(R.drawable.filter_thumb_xpro, FilterResources.getFilterThumb(42));
        assertEquals(R.color.filter_color_brown_dark, FilterResources.getFilterColor(42));
        assertEquals(R.string.filter_xproii, FilterResources.getFilterName(42));
    }
}
