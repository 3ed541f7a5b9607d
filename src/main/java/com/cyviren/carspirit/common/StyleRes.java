/*
 * Fixed integer IDs for the app's style resources, used wherever Android expects a style ID; as
 * plain constants they must stay equal to the IDs in the built resource table.
 */
package com.cyviren.carspirit.common;

/**
 * Global names of style resources.
 */
public final class StyleRes {
    public static final int ActionHelpDialog =
            2131361793;
    public static final int ActionHelpDialogAnimation =
            2131361794;
    public static final int AlertMessageDialog =
            2131361795;
    public static final int AlertMessageDialogAnimation =
            2131361796;
    /**
     * Entries are ordered by name, not by value, so AppBaseTheme's ID is lower than those above
     * it.
     */
    public static final int AppBaseTheme =
            2131361792;
    public static final int AppTheme =
            2131361797;
    public static final int CarSpiritDeviceAutoPairDialogTheme =
            2131361798;
    public static final int RemoveChannelDialog =
            2131361800;
    public static final int RemoveChannelDialogAnimation =
            2131361801;
    public static final int SongListDialog =
            2131361802;
    public static final int SongListDialogAnimation =
            2131361803;
    public static final int text =
            2131361804;
    public static final int text_launcher =
            2131361805;
}
