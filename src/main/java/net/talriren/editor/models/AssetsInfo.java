package net.talriren.editor.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker catalogue (assets stickers/stickers.json): its packs, each with a name, an icon and
 * a folder, both relative to stickers/.
 */
public class AssetsInfo {
    private List<Data> data = new ArrayList<>();

    public AssetsInfo(String json) throws JSONException {
        JSONArray packs = new JSONObject(json).getJSONArray("data");
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.getJSONObject(i);
            Data d = new Data();
            d.name = pack.getString("name");
            d.icon = pack.getString("icon");
            d.folder = pack.getString("folder");
            d.selected = pack.optBoolean("selected");
            data.add(d);
        }
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String icon;
        private String folder;
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getFolder() {
            return folder;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
