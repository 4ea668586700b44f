package net.talriren.editor.models.enums;

/**
 * Represents Editor main tools
 */

public enum Tools {
    /**
     * Reordering changes ordinal() results and the order of values().
     */
    CROP, ADJUSTMENT, FILTER, STICKER, TEXT, WARP, FRAME
}
