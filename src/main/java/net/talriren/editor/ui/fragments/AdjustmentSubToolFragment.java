/*
 * Shows a horizontal list of adjustment options and a single seek bar that edits whichever option
 * is selected. newInstance stores the list and callback and preselects an active option.
 * onCreateView inflates and binds the views, and onViewCreated fills the list through
 * SubToolAdapter, whose picks return through AdjustmentCallback to showSelectedOption. Drags write
 * the value into the selected option, and releasing the seek bar hands the whole list back to the
 * callback.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.talriren.editor.filter.AdjustmentBase;
import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.ui.activity.adapter.SubToolAdapter;

public class AdjustmentSubToolFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.tools_recycler_view)
    RecyclerView subToolRecycler;

    @BindView(R.id.action_recycler_view)
    RecyclerView optionsRecycler;

    @BindView(R.id.action_seekbar)
    SeekBar actionSeekBar;

    @BindView(R.id.seekbar_container)
    RelativeLayout seekbarContainer;

    @BindView(R.id.sub_tool_seekbar_title)
    TextView seekbarTitle;

    @BindView(R.id.sub_tool_seekbar_progress)
    TextView seekbarProgress;

    SubToolAdapter toolAdapter;
    /**
     * This is the list given to newInstance. Drags change its elements in place, and it is passed
     * whole to the callback.
     */
    List<AdjustmentBase> items;
    GenericCallback<List<AdjustmentBase>> callback;
    /**
     * Stays null until newInstance finds an active option or the user picks one. While it is null,
     * drags only update the progress text.
     */
    private AdjustmentBase selectedOption;

    public static
    @NonNull
    AdjustmentSubToolFragment newInstance(@NonNull List<AdjustmentBase> items, @NonNull GenericCallback<List<AdjustmentBase>> callback) {
        AdjustmentSubToolFragment fragment = new AdjustmentSubToolFragment();
        // If several options are active, the last one in list order wins, because each match
        // overwrites the one before.
        for (AdjustmentBase option : items) {
            if(option.isActive()) {
                fragment.setSelectedOption(option);
            }
        }
        fragment.items = items;
        fragment.callback = callback;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_subtool, null);
        ButterKnife.bind(this, view);
        // Only the seek bar panel is visible here. optionsRecycler later gets a layout manager but
        // no adapter.
        seekbarContainer.setVisibility(View.VISIBLE);
        optionsRecycler.setVisibility(View.GONE);
        return  view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        toolAdapter = new SubToolAdapter();
        toolAdapter.setAdjustments(items);
        // Taps on the list reach showSelectedOption through this listener.
        toolAdapter.setListener(AdjustmentCallback.create(this));

        subToolRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        subToolRecycler.setAdapter(toolAdapter);
        actionSeekBar.setOnSeekBarChangeListener(this);

    }

    /**
     * Points the seek bar at an option. For example, an option with max 100 and value 40 puts the
     * bar at 40 of 100 and shows "40".
     */
    final void showSelectedOption(@NonNull AdjustmentBase option) {
        selectedOption = option;
        seekbarTitle.setText(option.getName());
        // reset before applying the option's range
        actionSeekBar.setMax(0);
        actionSeekBar.setMax(option.getMax());
        actionSeekBar.setProgress(option.getValue());
        seekbarProgress.setText(option.getValue() + "");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekbarProgress.setText(progress + "");
        // Only drags write back to the option, and only once one is selected. The setProgress
        // call in showSelectedOption passes fromUser false, so selecting an option never changes
        // its value.
        if (fromUser && selectedOption != null) {
            selectedOption.setValue(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Runs once per drag release and sends the full list rather than only the changed option.
        // It fires even when no option is selected.
        callback.accept(items);
    }

    /**
     * Only stores the option and does not update the seek bar or title, so it can be called before
     * the views exist.
     */
    public void setSelectedOption(AdjustmentBase selectedOption) {
        this.selectedOption = selectedOption;
    }
}
