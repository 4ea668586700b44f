package net.talriren.editor.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;

import net.talriren.editor.listener.ActionResponseCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.ActionResponse;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.subtool.ColorSubTool;
import net.talriren.editor.subtool.EditSubTool;
import net.talriren.editor.subtool.FontsSubTool;
import net.talriren.editor.subtool.OpacitySubTool;
import net.talriren.editor.subtool.StrokeSubTool;
import net.talriren.editor.subtool.SubTool;
import net.talriren.editor.ui.a.FragmentHostActivity;
import net.talriren.editor.ui.fragments.TextPopupFragment;
import net.talriren.editor.ui.fragments.ToolFragment;
import net.talriren.editor.ui.view.TextStickerView;

/**
 * Text editor: the popup takes the text, the tool panel styles it, save draws it into the EditRes
 * bitmap.
 */
public class TextActivity extends FragmentHostActivity implements ActionResponseCallback {

    @BindView(R.id.main_image) ImageViewTouch imageView;
    @BindView(R.id.text_panel) TextStickerView textView;
    @BindView(R.id.text_input_popup) FrameLayout popupLayout;
    @BindInt(R.integer.ripple_delay) int delay;
    EditRes editRes;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);
        editRes = EditRes.getInstance();
        imageView.setImageBitmap(editRes.getBitmap());
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        List<SubTool> tools = new ArrayList<>();
        tools.add(new FontsSubTool(this));
        tools.add(new ColorSubTool());
        tools.add(new OpacitySubTool());
        tools.add(new StrokeSubTool());
        tools.add(new EditSubTool());
        showFragment(ToolFragment.newInstance(tools, this), R.id.bottom_tools_container);
        showTextPopup("");
    }

    void showTextPopup(String text) {
        popupLayout.setVisibility(View.VISIBLE);
        showFragment(TextPopupFragment.newInstance(TextStringCallback.create(this), text), R.id.text_input_popup);
    }

    void applyTextInput(String text) {
        textView.setText(text);
        popupLayout.setVisibility(View.GONE);
    }

    @Override
    public void accept(ActionResponse response) {
        switch (response.getType()) {
            case FONT:
                textView.setTypeface(Typeface.createFromAsset(getAssets(), (String) response.getValue()));
                break;
            case COLOR:
                textView.setTextColor((Integer) response.getValue());
                break;
            case OPACITY:
                textView.setOpacity((Integer) response.getValue());
                break;
            case STROKE:
                textView.setStrokeWidth((Integer) response.getValue());
                break;
            case EDIT_TEXT:
                showTextPopup(textView.getText());
                break;
        }
    }

    @OnClick(R.id.btn_save) void save() {
        handler.postDelayed(TextApplyRunnable.create(this), delay);
    }

    /**
     * Draws the text into a copy of the EditRes bitmap, mapped from the view to the bitmap.
     */
    void applyText() {
        Bitmap result = editRes.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix viewToBitmap = new Matrix();
        imageView.getImageViewMatrix().invert(viewToBitmap);
        canvas.concat(viewToBitmap);
        textView.drawText(canvas);
        editRes.setBitmap(result);
        finish();
    }

    @OnClick(R.id.btn_back) void back() {
        handler.postDelayed(TextFinishRunnable.create(this), delay);
    }
}
