/*
 * Presents a horizontal row of tools and, under it, the control for the picked tool: a seek bar, a
 * second horizontal list, or nothing. Picks from ToolAdapter reach bindAction through
 * ToolCallback, and list item picks come back through ToolActionCallback to onRecyclerItemPicked.
 * Each change is reported to the ActionResponseCallback as an ActionResponse holding the tool type
 * and a value: every seek bar drag step, a SEEKBAR_STOP response on release, the picked list item,
 * or null for tools without a control.
 */
package net.talriren.editor.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.talriren.editor.listener.ActionResponseCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.ActionResponse;
import net.talriren.editor.models.enums.ToolExtra;
import net.talriren.editor.subtool.SubTool;
import net.talriren.editor.tool.base.RecyclerTool;
import net.talriren.editor.tool.base.SeekBarTool;
import net.talriren.editor.tool.base.ToolBase;
import net.talriren.editor.listener.ObjectCallbackListener;
import net.talriren.editor.ui.activity.adapter.ToolAdapter;

public class ToolFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.tools_recycler_view)
    RecyclerView toolRecycler;

    @BindView(R.id.action_recycler_view)
    RecyclerView actionRecycler;

    @BindView(R.id.action_seekbar)
    SeekBar optionsSeekBar;

    @BindView(R.id.seekbar_container)
    RelativeLayout seekbarContainer;

    @BindView(R.id.sub_tool_seekbar_title)
    TextView seekbarTitle;

    @BindView(R.id.sub_tool_seekbar_progress)
    TextView seekbarProgress;

    @BindInt(R.integer.random_seekbar_num)
    int seekbarNumber;


    ToolAdapter adapter;
    /**
     * The sub-tools shown in the top row, stored as given to newInstance.
     */
    List<SubTool> items;
    ActionResponseCallback callback;

    /**
     * The tool that seek bar moves apply to. It is set when a seek bar tool is bound and is kept
     * after switching to a list tool.
     */
    SeekBarTool activeSeekbarAction = null;

    public static
    @NonNull
    ToolFragment newInstance(@NonNull List<SubTool> items, @NonNull ActionResponseCallback callback) {
        ToolFragment fragment = new ToolFragment();
        fragment.items = items;
        fragment.callback = callback;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as AdjustmentSubToolFragment. Which panel is visible is decided
        // later in bindAction.
        View view =  inflater.inflate(R.layout.fragment_subtool, null);
        ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ToolAdapter();
        adapter.setSubTools(items);
        adapter.setListener(ToolCallback.create(this));

        toolRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        toolRecycler.setAdapter(adapter);
        optionsSeekBar.setOnSeekBarChangeListener(this);

        // This list gets no adapter here. bindAction supplies one for each list tool.
        actionRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    }

    final void bindAction(@NonNull ToolBase tool) {
        // The seek bar and list cases cast to a subclass, so getViewType must match the tool's
        // concrete class or the cast throws.
        switch (tool.getViewType()) {
            case SEEKBAR:
                SeekBarTool seekBarTool = (SeekBarTool) tool;
                activeSeekbarAction = seekBarTool;
                seekbarTitle.setText(seekBarTool.getName());
                // reset before applying the tool's range
                optionsSeekBar.setMax(0);
                optionsSeekBar.setMax(seekBarTool.getMax());
                // For example, max 100 and value 30 put the bar at 30. Because fromUser is false
                // here, this sends no response.
                optionsSeekBar.setProgress(seekBarTool.getValue());
                showSeekbarPanel();
                break;

            case RECYCLER:
                RecyclerTool recyclerTool = (RecyclerTool) tool;
                // The tool's adapter must implement ObjectCallbackListener. Its listener is
                // replaced with one tied to this tool, so each pick reports this tool's type.
                showRecyclerPanel();
                ((ObjectCallbackListener) recyclerTool.getAdapter()).setListener(ToolActionCallback.create(this, recyclerTool));
                // Replaces any adapter left by a previously bound list tool.
                actionRecycler.setAdapter(recyclerTool.getAdapter());
                break;
            case NON_SELECTABLE:
                // Tools without a control report at once with a null value, and panel visibility
                // is left as it was.
                callback.accept(new ActionResponse(tool.getToolType(), null));
                break;
        }
    }

    void onRecyclerItemPicked(@NonNull RecyclerTool recyclerTool, Object value) {
        // value is whatever object the tool's adapter passed to its listener.
        callback.accept(new ActionResponse(recyclerTool.getToolType(), value));
    }

    private void showSeekbarPanel() {
        seekbarContainer.setVisibility(View.VISIBLE);
        actionRecycler.setVisibility(View.GONE);
    }

    private void showRecyclerPanel() {
        seekbarContainer.setVisibility(View.GONE);
        actionRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekbarProgress.setText(progress + "");
        // Each user change both stores the value in the tool and sends a response, so one drag
        // sends one response per progress change.
        if (fromUser && activeSeekbarAction != null) {
            activeSeekbarAction.setValue(progress);
            callback.accept(new ActionResponse(activeSeekbarAction.getToolType(), Integer.valueOf(progress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release, the final progress is sent again, tagged SEEKBAR_STOP. Nothing is sent if no
        // seek bar tool has been bound yet.
        if (activeSeekbarAction != null ) {
            callback.accept(new ActionResponse(activeSeekbarAction.getToolType(), Integer.valueOf(seekBar.getProgress()), ToolExtra.SEEKBAR_STOP));
        }
    }
}
