/*
 * Screen that warps the shared edit bitmap: onCreate binds views, runs the native initArray, loads
 * the bitmap from the EditRes singleton into the WarpView and shows a tool strip with one size
 * tool. Brush events from that strip arrive in accept. Save and back both go through a delayed
 * post on one Handler, and only the save path writes the warped bitmap back to EditRes before
 * finishing.
 */
package net.talriren.editor.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talriren.editor.listener.ActionResponseCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.ActionResponse;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.models.enums.ToolExtra;
import net.talriren.editor.models.enums.ToolType;
import net.talriren.editor.subtool.SizeSubTool;
import net.talriren.editor.subtool.SubTool;
import net.talriren.editor.ui.a.FragmentHostActivity;
import net.talriren.editor.ui.fragments.ToolFragment;
import net.talriren.editor.ui.view.WarpView;

public class WarpActivity extends FragmentHostActivity implements ActionResponseCallback {

    
    @BindView(R.id.warpView)
    WarpView warpView;

    @BindInt(R.integer.random_seekbar_num)
    int seekbarNumber;
    @BindInt(R.integer.ripple_delay)
    int delay;
    EditRes editRes;
    Bitmap bitmap;

    /**
     * Built during activity construction on the main thread, so every posted runnable also runs
     * there, where touching views is allowed.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warp);
        // Must follow setContentView so the bound views exist, and precede setWarpBitmap, which
        // would otherwise dereference a null warpView.
        ButterKnife.bind(this);

		initArray();

        editRes = EditRes.getInstance();
        bitmap = editRes.getBitmap();
        warpView.setWarpBitmap(bitmap);


        showFragment(ToolFragment.newInstance(createToolList(), this), R.id.bottom_tools_container);
    }

    private List<SubTool> createToolList() {
        List<SubTool> tools = new ArrayList<>();
        tools.add(new SizeSubTool());
        return tools;
    }

    @OnClick(R.id.btn_save)
    void save() {
        handler.postDelayed(WarpApplyRunnable.create(WarpActivity.this), delay);
    }
    void applyResult() {
        editRes.setBitmap(warpView.getWarpBitmap());
        finish();
    }

    @OnClick(R.id.btn_back)
    void back() {
        handler.postDelayed(WarpFinishRunnable.create(WarpActivity.this), delay);
    }

    @Override
    public void accept(ActionResponse data) {

        if (data.getType() == ToolType.BRUSH) {
            // A seekbar release defers onBrushResizeStopped by 200 ms; any other extra parses the
            // value text, so "35" sets size 35 and non-numeric text throws NumberFormatException.
            if (data.getExtra() == ToolExtra.SEEKBAR_STOP) {

                // notify the view shortly after the size seekbar is released
                handler.postDelayed(WarpViewBrushStopRunnable.create(warpView), 200);

            } else
                warpView.setBrushSize(Integer.parseInt(data.getValue().toString()));
        }
    }

	public native int initArray();
}
