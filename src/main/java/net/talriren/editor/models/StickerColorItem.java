package net.talriren.editor.models;

/**
 * A sticker tint with its name; -1 (white) leaves the sticker as drawn.
 */
public class StickerColorItem {
    private int color;
    private String text;
    private boolean selected = false;

    public StickerColorItem(int color, String text) {
        this.color = color;
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
