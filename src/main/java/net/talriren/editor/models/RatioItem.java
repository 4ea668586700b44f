package net.talriren.editor.models;

/**
 * One crop ratio: its label, width/height ratio (-1 for free) and icon.
 */
public class RatioItem {
    private String text;
    private float ratio;
    private int imageId;
    private boolean selected = false;

    public RatioItem(String text, float ratio, int imageId) {
        this.text = text;
        this.ratio = ratio;
        this.imageId = imageId;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }

    public int getImageId() {
        return imageId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
