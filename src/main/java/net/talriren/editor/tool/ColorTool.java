/*
 * Color picker tool. It builds a fixed list of ARGB color items, loads them into a ColorAdapter
 * and exposes that adapter through the recycler tool base.
 */
package net.talriren.editor.tool;

import java.util.LinkedList;
import java.util.List;

import net.talriren.editor.tool.base.RecyclerTool;
import net.talriren.editor.models.ColorItem;
import net.talriren.editor.models.enums.ToolType;
import net.talriren.editor.ui.activity.adapter.ColorAdapter;

public class ColorTool extends RecyclerTool {
    public ColorTool() {
        super(ToolType.COLOR);

        // The adapter is filled before setAdapter, so getAdapter returns a populated adapter once
        // the constructor ends.
        ColorAdapter colorAdapter = new ColorAdapter();

        colorAdapter.setColors(createColorItems());

        setAdapter(colorAdapter);
    }

    /**
     * Builds the color list in insertion order, which setColors receives unchanged. Each value is
     * an ARGB int with full 0xff alpha. Only the second entry uses the constructor with the extra
     * true flag. Some values appear more than once, and each add creates its own item, so those
     * colors show up as separate entries.
     */
    private List<ColorItem> createColorItems() {
        List<ColorItem> items = new LinkedList<>();

        items.add(new ColorItem(0xfffffffe));
        items.add(new ColorItem(0xffffffff, true));
        items.add(new ColorItem(0xff9e9e9e));
        items.add(new ColorItem(0xff424242));
        items.add(new ColorItem(0xff000000));
        items.add(new ColorItem(0xffa45252));
        items.add(new ColorItem(0xff393931));
        items.add(new ColorItem(0xffde4a5a));
        items.add(new ColorItem(0xfff68b9c));
        items.add(new ColorItem(0xffffc9c9));
        items.add(new ColorItem(0xffff5252));
        items.add(new ColorItem(0xffff1744));
        items.add(new ColorItem(0xffd50000));
        items.add(new ColorItem(0xffaa00ff));
        items.add(new ColorItem(0xffd500f9));
        items.add(new ColorItem(0xffade2ff));
        items.add(new ColorItem(0xffccfff3));
        items.add(new ColorItem(0xffa7ffeb));
        items.add(new ColorItem(0xff64ffda));
        items.add(new ColorItem(0xffc6ff00));
        items.add(new ColorItem(0xffeeff41));
        items.add(new ColorItem(0xfff4ff81));
        items.add(new ColorItem(0xfff8ffa6));
        items.add(new ColorItem(0xfff4ff81));
        items.add(new ColorItem(0xfff8ffa6));
        items.add(new ColorItem(0xffffe57f));
        items.add(new ColorItem(0xffffd740));
        items.add(new ColorItem(0xffffc400));
        items.add(new ColorItem(0xffffab00));
        items.add(new ColorItem(0xffdd2c00));
        items.add(new ColorItem(0xffff3d00));
        items.add(new ColorItem(0xffff6e40));
        items.add(new ColorItem(0xffff9e80));
        items.add(new ColorItem(0xffffdcd1));
        items.add(new ColorItem(0xffd500f9));
        items.add(new ColorItem(0xffe040fb));
        items.add(new ColorItem(0xffea80fc));
        items.add(new ColorItem(0xffe2adff));
        items.add(new ColorItem(0xffb8bcff));
        items.add(new ColorItem(0xff8c9eff));
        items.add(new ColorItem(0xff536dfe));
        items.add(new ColorItem(0xff3d5afe));
        items.add(new ColorItem(0xff304ffe));
        items.add(new ColorItem(0xff0091ea));
        items.add(new ColorItem(0xff00b0ff));
        items.add(new ColorItem(0xff40c4ff));
        items.add(new ColorItem(0xff80d8ff));
        items.add(new ColorItem(0xffade2ff));
        items.add(new ColorItem(0xffccfff3));
        items.add(new ColorItem(0xffa7ffeb));

        return items;
    }
}
