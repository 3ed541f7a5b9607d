package com.cyviren.vdrivo.datasearch.result;

import android.content.Context;

import com.cyviren.core.SearchItem;
import com.cyviren.core.location.GeoPoint;
import com.cyviren.vdrivo.ResourceIds;
import com.cyviren.vdrivo.ServiceLocator;
import com.cyviren.vdrivo.sms.SmsService;

/**
 * This class provides basic data about a place item, including typed text and
 * the geo points.
 * 
 */
public class PlaceItem extends SearchItem {

    private String placeName = null;

    private String text = null;

    private GeoPoint location = null;

    private Context context = null;

    /**
     * Place description text that displays on the item in each list row.
     */
    private String label = "";

    /**
     * Constructor.
     * 
     * @param context
     *            the context used to read string resources
     * @param placeName
     *            Place name
     * @param text
     *            the detail text of the place
     * @param location
     *            the geo location
     */
    public PlaceItem(Context context, String placeName, String text, GeoPoint location) {
        super(placeName);
        this.context = context;
        this.placeName = placeName;
        this.text = text;
        this.location = location;
        // The label is built once, here. placeName must not be null, and context must not be null
        // when text is non-empty.
        label = buildLabel();
    }

    /**
     * Passes this place to the command handler, or to the SMS service when
     * the location is the 0.1/0.1 placeholder.
     */
    @Override
    public void execute() {
        // Uses exact double comparison, so only a location of exactly 0.1/0.1 matches. An empty
        // name always goes to the command handler. location must not be null.
        if (!placeName.isEmpty() && location.getLatitude() == 0.1 && location.getLongitude() == 0.1) {
            SmsService.getInstance().broadcastNavigation(placeName);
        } else {
            ServiceLocator.getCommandHandler().open(placeName, text, location);
        }
    }

    @Override
    public String getDisplayText() {
        return label;
    }

    /**
     * @return the placeName
     */
    public String getName() {
        return placeName;
    }

    /**
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * @return the location
     */
    public GeoPoint getLocation() {
        return location;
    }

    /**
     * Builds the text of item.
     * 
     * @return the text
     */
    private String buildLabel() {
        String label = placeName;
        if (text != null && !text.isEmpty()) {
            String preview = "";
            // The prefix is taken only when text is strictly longer than the name. For example,
            // name "Cafe" with text "cafe Main St" gives the preview "cafe".
            if (text.length() > placeName.length()) {
                preview = text.substring(0, placeName.length());
            }
            label = placeName + " " + context.getString(ResourceIds.location_detail_keyword) + " ";
            // Limits the length of text to configured number
            int len = text.length();
            // The resource must hold a decimal integer, or Integer.valueOf throws
            // NumberFormatException. The limit counts from the start of text, name included.
            int maxLen = Integer.valueOf(context.getString(ResourceIds.location_text_len));
            if (len > maxLen) {
                len = maxLen;
            }
            // A case-insensitive match drops the repeated name. For example, "Cafe" with "cafe
            // Main St" and a limit of 20 gives "Cafe", the keyword, a space, then " Main St".
            if (placeName.equalsIgnoreCase(preview)) {
                label += text.substring(placeName.length(), Math.max(len, placeName.length()));
            } else {
                label += text.substring(0, len);
            }
        }
        return label;
    }

    @Override
    public boolean equals(Object another) {
        if (another instanceof PlaceItem) {
            // Equality is by location only, so two names at the same point are equal. The other
            // item's location must not be null.
            return ((PlaceItem) another).getLocation().equals(location);
        }

        return false;
    }

}
