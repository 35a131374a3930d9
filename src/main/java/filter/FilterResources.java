/*
 * Maps an integer filter index from 0 to 42 to three Android resource IDs: a thumbnail drawable, a
 * color and a display-name string. The three switches are keyed by the same index, so adding or
 * moving a filter means editing all three in step. Any index outside 0 to 42, including negatives,
 * falls back to the entries used for index 0. The methods return resource IDs only; callers still
 * resolve them through a Context or Resources.
 */
package filter;

import com.tordatec.magiccamera.R;

public class FilterResources {

    /**
     * Returns an R.drawable ID; for example, index 2 yields filter_thumb_sunrise.
     */
    public static int getFilterThumb(int filterIndex){
        switch (filterIndex){
            case 0:
                return R.drawable.filter_thumb_original;
            case 1:
                return R.drawable.filter_thumb_fairytale;
            case 2:
                return R.drawable.filter_thumb_sunrise;
            case 3:
                return R.drawable.filter_thumb_sunset;
            case 4:
                return R.drawable.filter_thumb_whitecat;
            case 5:
                return R.drawable.filter_thumb_blackcat;
            // Indices 6 and 7 share one thumbnail, though getFilterName gives them different
            // strings, beauty and skinwhiten.
            case 6:
            case 7:
                return R.drawable.filter_thumb_beauty;
            case 8:
                return R.drawable.filter_thumb_healthy;
            case 9:
                return R.drawable.filter_thumb_sweets;
            case 10:
                return R.drawable.filter_thumb_romance;
            case 11:
                return R.drawable.filter_thumb_sakura;
            case 12:
                return R.drawable.filter_thumb_warm;
            case 13:
                return R.drawable.filter_thumb_antique;
            case 14:
                return R.drawable.filter_thumb_nostalgia;
            case 15:
                return R.drawable.filter_thumb_calm;
            case 16:
                return R.drawable.filter_thumb_latte;
            case 17:
                return R.drawable.filter_thumb_tender;
            case 18:
                return R.drawable.filter_thumb_cool;
            case 19:
                return R.drawable.filter_thumb_emerald;
            case 20:
                return R.drawable.filter_thumb_evergreen;
            case 21:
                return R.drawable.filter_thumb_crayon;
            case 22:
                return R.drawable.filter_thumb_sketch;
            case 23:
                return R.drawable.filter_thumb_amoro;
            case 24:
                return R.drawable.filter_thumb_brannan;
            case 25:
                return R.drawable.filter_thumb_brooklyn;
            case 26:
                return R.drawable.filter_thumb_earlybird;
            case 27:
                return R.drawable.filter_thumb_freud;
            case 28:
                return R.drawable.filter_thumb_hefe;
            case 29:
                return R.drawable.filter_thumb_hudson;
            case 30:
                return R.drawable.filter_thumb_inkwell;
            case 31:
                return R.drawable.filter_thumb_kevin;
            case 32:
                return R.drawable.filter_thumb_lomo;
            case 33:
                return R.drawable.filter_thumb_1977;
            case 34:
                return R.drawable.filter_thumb_nashville;
            case 35:
                return R.drawable.filter_thumb_piaxr;
            case 36:
                return R.drawable.filter_thumb_rise;
            case 37:
                return R.drawable.filter_thumb_sierra;
            case 38:
                return R.drawable.filter_thumb_sutro;
            case 39:
                return R.drawable.filter_thumb_toastero;
            case 40:
                return R.drawable.filter_thumb_valencia;
            case 41:
                return R.drawable.filter_thumb_walden;
            case 42:
                return R.drawable.filter_thumb_xpro;
        }
        // Reached for indices below 0 or above 42; for example, 43 or -1 yields the same thumbnail
        // as index 0.
        return R.drawable.filter_thumb_original;
    }

    /**
     * Returns an R.color ID, and many indices share a color, so the color alone cannot identify a
     * filter; for example, getFilterColor(3) and getFilterColor(5) both give
     * filter_color_brown_light.
     */
    public static int getFilterColor(int filterIndex){
        switch (filterIndex){
            case 0:
                // Index 0 shares this color with indices 21 and 22 and with the default branch.
                return R.color.filter_color_grey_light;
            case 1:
                // Index 1 is the only index mapped to plain blue; 18 uses blue_dark and 19 and 20
                // use blue_dark_dark.
                return R.color.filter_color_blue;
            case 2:
                // Indices 2 to 5 form the brown_light group.
                return R.color.filter_color_brown_light;
            case 3:
                return R.color.filter_color_brown_light;
            case 4:
                return R.color.filter_color_brown_light;
            case 5:
                return R.color.filter_color_brown_light;
            case 6:
                // Indices 6 to 8 share red, while 9 alone uses red_dark.
                return R.color.filter_color_red;
            case 7:
                return R.color.filter_color_red;
            case 8:
                return R.color.filter_color_red;
            case 9:
                return R.color.filter_color_red_dark;
            case 10:
                // Indices 10 to 12 share pink, and 13 and 14 share green_dark.
                return R.color.filter_color_pink;
            case 11:
                return R.color.filter_color_pink;
            case 12:
                return R.color.filter_color_pink;
            case 13:
                return R.color.filter_color_green_dark;
            case 14:
                return R.color.filter_color_green_dark;
            case 15:
                // Indices 15 to 17 share plain brown.
                return R.color.filter_color_brown;
            case 16:
                return R.color.filter_color_brown;
            case 17:
                return R.color.filter_color_brown;
            case 18:
                return R.color.filter_color_blue_dark;
            case 19:
                return R.color.filter_color_blue_dark_dark;
            case 20:
                return R.color.filter_color_blue_dark_dark;
            case 21:
                return R.color.filter_color_grey_light;
            case 22:
                return R.color.filter_color_grey_light;
            case 23:
                // Every index from 23 to 42, twenty in all, returns brown_dark; for example,
                // getFilterColor(30) gives filter_color_brown_dark.
                return R.color.filter_color_brown_dark;
            case 24:
                return R.color.filter_color_brown_dark;
            case 25:
                return R.color.filter_color_brown_dark;
            case 26:
                return R.color.filter_color_brown_dark;
            case 27:
                return R.color.filter_color_brown_dark;
            case 28:
                return R.color.filter_color_brown_dark;
            case 29:
                return R.color.filter_color_brown_dark;
            case 30:
                return R.color.filter_color_brown_dark;
            case 31:
                return R.color.filter_color_brown_dark;
            case 32:
                return R.color.filter_color_brown_dark;
            case 33:
                return R.color.filter_color_brown_dark;
            case 34:
                return R.color.filter_color_brown_dark;
            case 35:
                return R.color.filter_color_brown_dark;
            case 36:
                return R.color.filter_color_brown_dark;
            case 37:
                return R.color.filter_color_brown_dark;
            case 38:
                return R.color.filter_color_brown_dark;
            case 39:
                return R.color.filter_color_brown_dark;
            case 40:
                return R.color.filter_color_brown_dark;
            case 41:
                return R.color.filter_color_brown_dark;
            case 42:
                return R.color.filter_color_brown_dark;

        }
        // Reached for any index outside 0 to 42, so an out-of-range filter gets grey_light, the
        // same as index 0.
        return R.color.filter_color_grey_light;
    }

    /**
     * Returns an R.string ID for the display name; unlike the thumbnails, each of the 43 indices
     * maps to its own string.
     */
    public static int getFilterName(int filterIndex){
        switch (filterIndex){
            case 0:
                return R.string.filter_none;
            case 1:
                return R.string.filter_fairytale;
            case 2:
                return R.string.filter_sunrise;
            case 3:
                return R.string.filter_sunset;
            case 4:
                return R.string.filter_whitecat;
            case 5:
                return R.string.filter_blackcat;
            case 6:
                return R.string.filter_beauty;
            case 7:
                // Index 7 has its own name but reuses index 6's thumbnail in getFilterThumb.
                return R.string.filter_skinwhiten;
            case 8:
                return R.string.filter_healthy;
            case 9:
                return R.string.filter_sweets;
            case 10:
                return R.string.filter_romance;
            case 11:
                return R.string.filter_sakura;
            case 12:
                return R.string.filter_warm;
            case 13:
                return R.string.filter_antique;
            case 14:
                return R.string.filter_nostalgia;
            case 15:
                return R.string.filter_calm;
            case 16:
                return R.string.filter_latte;
            case 17:
                return R.string.filter_tender;
            case 18:
                return R.string.filter_cool;
            case 19:
                return R.string.filter_emerald;
            case 20:
                return R.string.filter_evergreen;
            case 21:
                return R.string.filter_crayon;
            case 22:
                return R.string.filter_sketch;
            case 23:
                return R.string.filter_amaro;
            case 24:
                return R.string.filter_brannan;
            case 25:
                return R.string.filter_brooklyn;
            case 26:
                return R.string.filter_Earlybird;
            case 27:
                return R.string.filter_freud;
            case 28:
                return R.string.filter_hefe;
            case 29:
                return R.string.filter_hudson;
            case 30:
                return R.string.filter_inkwell;
            case 31:
                return R.string.filter_kevin;
            case 32:
                return R.string.filter_lomo;
            case 33:
                // Resource names here do not always match the thumbnail names for the same index,
                // so look both up by index rather than by name.
                return R.string.filter_n1977;
            case 34:
                return R.string.filter_nashville;
            case 35:
                return R.string.filter_pixar;
            case 36:
                return R.string.filter_rise;
            case 37:
                return R.string.filter_sierra;
            case 38:
                return R.string.filter_sutro;
            case 39:
                return R.string.filter_toastero;
            case 40:
                return R.string.filter_valencia;
            case 41:
                return R.string.filter_walden;
            case 42:
                return R.string.filter_xproii;
        }
        // The fallback for indices outside 0 to 42 is the same string as index 0, so an invalid
        // index is shown under the name for no filter.
        return R.string.filter_none;
    }

}
