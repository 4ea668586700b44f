package net.talriren.editor.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;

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
import net.talriren.editor.subtool.ContextColorSubTool;
import net.talriren.editor.subtool.OpacitySubTool;
import net.talriren.editor.subtool.SubTool;
import net.talriren.editor.ui.a.FragmentHostActivity;
import net.talriren.editor.ui.fragments.ToolFragment;
import net.talriren.editor.ui.view.StickerView;
import net.talriren.editor.utils.BitmapUtils;

/**
 * Places the sticker given under the extra "sticker" (an asset path) on the EditRes image; save
 * draws it into the EditRes bitmap.
 */
public class StickerActivity extends FragmentHostActivity implements ActionResponseCallback {

    @BindView(R.id.main_image) ImageViewTouch imageView;
    @BindView(R.id.sticker_view) StickerView stickerView;
    @BindInt(R.integer.ripple_delay) int delay;
    EditRes editRes;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        ButterKnife.bind(this);
        editRes = EditRes.getInstance();
        imageView.setImageBitmap(editRes.getBitmap());
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        stickerView.setSticker(BitmapUtils.loadBitmap(this, getIntent().getStringExtra("sticker")));

        List<SubTool> tools = new ArrayList<>();
        tools.add(new ContextColorSubTool(this));
        tools.add(new OpacitySubTool());
        showFragment(ToolFragment.newInstance(tools, this), R.id.bottom_tools_container);
    }

    @Override
    public void accept(ActionResponse response) {
        switch (response.getType()) {
            case COLOR:
                stickerView.setTint((Integer) response.getValue());
                break;
            case OPACITY:
                stickerView.setOpacity((Integer) response.getValue());
                break;
        }
    }

    @OnClick(R.id.btn_save) void save() {
        handler.postDelayed(StickerApplyRunnable.create(this), delay);
    }

    /**
     * Draws the sticker into a copy of the EditRes bitmap, mapped from the view to the bitmap.
     */
    void applyStickers() {
        Bitmap result = editRes.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix viewToBitmap = new Matrix();
        imageView.getImageViewMatrix().invert(viewToBitmap);
        canvas.concat(viewToBitmap);
        stickerView.drawSticker(canvas);
        editRes.setBitmap(result);
        finish();
    }

    @OnClick(R.id.btn_back) void back() {
        handler.postDelayed(StickerFinishRunnable.create(this), delay);
    }
}
