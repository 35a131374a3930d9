/*
 * Turns a MagicFilterType into thumbnail, name and color resource ids by passing its enum ordinal
 * to FilterResources, so the enum's order must match those tables.
 */
package helper;

import com.tordatec.magicfilter.filter.helper.MagicFilterType;

import filter.FilterResources;

/**
 * Looks a filter type up in FilterResources by its index.
 */
public class FilterTypeHelper {

    public static int getThumbnailResource(MagicFilterType filterType) {
        return FilterResources.getFilterThumb(filterType.ordinal());
    }

    /**
     * Returns a string resource id rather than text; callers resolve it through Resources.
     */
    public static int getName(MagicFilterType filterType) {
        return FilterResources.getFilterName(filterType.ordinal());
    }

    public static int getColorResource(MagicFilterType filterType) {
        return FilterResources.getFilterColor(filterType.ordinal());
    }
}
