/*
 * Static factories that build the fixed option lists for the editor: tool entries, crop ratios,
 * sticker colors, filters and font paths. Each call creates and returns a new list, so a caller
 * can reorder, select or remove items without affecting the list another caller receives. Items
 * come back in the order they are added here, and nothing reads these lists back, so changing an
 * entry means editing the matching add call.
 */
package net.talriren.editor.utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.talriren.editor.men_style.R;
import net.talriren.editor.models.FilterItem;
import net.talriren.editor.models.FontItem;
import net.talriren.editor.models.JobItem;
import net.talriren.editor.models.RatioItem;
import net.talriren.editor.models.StickerColorItem;
import net.talriren.editor.models.enums.Tools;

public class EditorLists {

    /**
     * Seven entries, each pairing a Tools value with an icon resource and a label string.
     */
    public static List<JobItem> getJobItems() {

        List<JobItem> jobItems = new ArrayList<>();
        jobItems.add(new JobItem(Tools.CROP, R.drawable.ic_subtool_crop, "crop"));
        jobItems.add(new JobItem(Tools.ADJUSTMENT, R.drawable.ic_subtool_adjustments, "adjustment"));
        jobItems.add(new JobItem(Tools.FILTER, R.drawable.ic_subtool_filters, "filters"));
        jobItems.add(new JobItem(Tools.WARP, R.drawable.ic_subtool_warp, "warp"));
        jobItems.add(new JobItem(Tools.STICKER, R.drawable.ic_submenu_sticker, "stickers"));
        jobItems.add(new JobItem(Tools.FRAME, R.drawable.ic_menu_frame, "frames"));
        jobItems.add(new JobItem(Tools.TEXT, R.drawable.ic_subtool_add_text, "text"));

        return jobItems;
    }

    public static List<RatioItem> getRatioItems() {

        List<RatioItem> ratioItems = new ArrayList<>();

        // Free takes a negative ratio, unlike the positive width-to-height values below. It is the
        // only item marked selected, so a fresh list starts on free cropping.
        RatioItem free = new RatioItem("free", -1F, R.drawable.crop_free);
        free.setSelected(true);
        ratioItems.add(free);

        // Each ratio is the label's width divided by its height. For example, 4 : 3 gives
        // 1.3333334 and 9 : 16 gives 0.5625, so portrait entries fall below 1.
        ratioItems.add(new RatioItem("1 : 1", 1F, R.drawable.crop_1x1));
        ratioItems.add(new RatioItem("4 : 3", 1.3333334F, R.drawable.crop_4x3));
        ratioItems.add(new RatioItem("6 : 4", 1.5F, R.drawable.crop_6x4));
        ratioItems.add(new RatioItem("16 : 9", 1.7777778F, R.drawable.crop_16x9));
        ratioItems.add(new RatioItem("3 : 4", 0.75F, R.drawable.crop_3x4));
        ratioItems.add(new RatioItem("4 : 6", 0.6666667F, R.drawable.crop_4x6));
        ratioItems.add(new RatioItem("9 : 16", 0.5625F, R.drawable.crop_9x16));

        return ratioItems;
    }

    public static List<StickerColorItem> getStickerColorItems() {
        // Each entry pairs a color int with a display name, and the first entry is named None.
        List<StickerColorItem> stickerColorItems = new LinkedList<StickerColorItem>();
        stickerColorItems.add(new StickerColorItem(-1, "None"));
        stickerColorItems.add(new StickerColorItem(-32768, "GoldenRed"));
        stickerColorItems.add(new StickerColorItem(-989556, "CopperBlown"));
        stickerColorItems.add(new StickerColorItem(-16716050, "OceanBlue"));
        stickerColorItems.add(new StickerColorItem(-31750, "Orchid"));
        stickerColorItems.add(new StickerColorItem(-1651032, "LightBlonde"));
        stickerColorItems.add(new StickerColorItem(-5936314, "LightRed"));
        stickerColorItems.add(new StickerColorItem(-4894151, "LightGrey"));
        stickerColorItems.add(new StickerColorItem(-20807, "LightPink"));
        stickerColorItems.add(new StickerColorItem(-7517629, "DarkRed"));
        stickerColorItems.add(new StickerColorItem(-1119767, "Snow"));
        stickerColorItems.add(new StickerColorItem(-7252675, "DarkBrown"));
        stickerColorItems.add(new StickerColorItem(-1122075, "LevenderBlu"));
        stickerColorItems.add(new StickerColorItem(-49088, "Brown"));
        stickerColorItems.add(new StickerColorItem(-3137392, "VioletRed"));
        stickerColorItems.add(new StickerColorItem(-7434696, "OliveDrab"));
        stickerColorItems.add(new StickerColorItem(-9346214, "DarkGrey"));
        stickerColorItems.add(new StickerColorItem(-2572328, "Thistle"));
        stickerColorItems.add(new StickerColorItem(-9320847, "Chartreuse"));
        stickerColorItems.add(new StickerColorItem(-8544576, "LightBlue"));
        stickerColorItems.add(new StickerColorItem(-5537025, "MediumPurp"));
        stickerColorItems.add(new StickerColorItem(-18161, "GoldEnrod"));
        return stickerColorItems;
    }

    public static List<FilterItem> getFilterItems() {
        List<FilterItem> filterItems = new LinkedList<FilterItem>();
        // The ids run from 0 to 11 in the same order they are added, so an item's position in the
        // list equals its id, with Original at 0.
        filterItems.add(new FilterItem(0, "Original"));
        filterItems.add(new FilterItem(1, "Instafix"));
        filterItems.add(new FilterItem(2, "Ansel"));
        filterItems.add(new FilterItem(3, "Testino"));
        filterItems.add(new FilterItem(4, "XPro"));
        filterItems.add(new FilterItem(5, "Retro"));
        filterItems.add(new FilterItem(6, "B & W"));
        filterItems.add(new FilterItem(7, "Sepia"));
        filterItems.add(new FilterItem(8, "Cyano"));
        filterItems.add(new FilterItem(9, "Georgia"));
        filterItems.add(new FilterItem(10, "Sahara"));
        filterItems.add(new FilterItem(11, "HDR"));
        return filterItems;
    }

    public static List<FontItem> getFontItems() {
        List<FontItem> fontItems = new ArrayList<>();

        // Only this first entry passes the extra true argument; the others use the one-argument
        // constructor. The list order does not follow the file numbers: font_7 comes first and
        // several numbers are absent, so a list index is not a file number.
        fontItems.add(new FontItem("fonts/font_7.ttf", true));
        fontItems.add(new FontItem("fonts/font_1.ttf"));
        fontItems.add(new FontItem("fonts/font_2.ttf"));
        fontItems.add(new FontItem("fonts/font_3.ttf"));
        fontItems.add(new FontItem("fonts/font_4.ttf"));
        fontItems.add(new FontItem("fonts/font_5.ttf"));
        fontItems.add(new FontItem("fonts/font_6.ttf"));
        fontItems.add(new FontItem("fonts/font_8.ttf"));
        fontItems.add(new FontItem("fonts/font_9.ttf"));
        fontItems.add(new FontItem("fonts/font_10.ttf"));
        fontItems.add(new FontItem("fonts/font_12.ttf"));
        fontItems.add(new FontItem("fonts/font_13.ttf"));
        fontItems.add(new FontItem("fonts/font_14.ttf"));
        fontItems.add(new FontItem("fonts/font_15.ttf"));
        fontItems.add(new FontItem("fonts/font_19.ttf"));
        fontItems.add(new FontItem("fonts/font_20.ttf"));
        fontItems.add(new FontItem("fonts/font_21.ttf"));
        fontItems.add(new FontItem("fonts/font_22.ttf"));
        fontItems.add(new FontItem("fonts/font_23.ttf"));
        fontItems.add(new FontItem("fonts/font_26.ttf"));
        fontItems.add(new FontItem("fonts/font_28.ttf"));
        fontItems.add(new FontItem("fonts/font_29.ttf"));
        fontItems.add(new FontItem("fonts/font_30.ttf"));

        return fontItems;
    }
}
