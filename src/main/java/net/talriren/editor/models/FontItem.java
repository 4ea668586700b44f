package net.talriren.editor.models;

/**
 * A font by its asset path.
 */
public class FontItem {
    private String path;
    private boolean selected = false;

    public FontItem(String path) {
        this.path = path;
    }

    public FontItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
