/*
 * Lists the editing tools, each row showing an icon and a name from a JobItem. setJobs installs
 * the list, each bind attaches a JobClickListener, and onJobClicked turns a tap into the item's
 * tool type for the ToolCallback.
 */
package net.talriren.editor.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.talriren.editor.listener.ToolCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.JobItem;

public class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts null, so setJobs must run before the RecyclerView asks for a count.
     */
    private List<JobItem> jobs = null;
    private ToolCallback listener = null;

    public void setListener(ToolCallback listener) {
        this.listener = listener;
    }

    public void setJobs(List<JobItem> jobs) {
        this.jobs = jobs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tool_item, null);
        return new JobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JobViewHolder jobHolder = (JobViewHolder) holder;

        // getId is used as a drawable resource id, so each JobItem must carry a valid resource for
        // its icon.
        jobHolder.icon.setImageResource(jobs.get(position).getId());
        jobHolder.text.setText(jobs.get(position).getName());
        jobHolder.touchArea.setOnClickListener(JobClickListener.create(this, holder));
    }

    void onJobClicked(RecyclerView.ViewHolder holder, View v) {
        // Only the type goes to the listener, not the item or its position, so the listener tells
        // tools apart by type alone; with no listener the tap does nothing.
        if (listener != null) {
            listener.accept(jobs.get(holder.getAdapterPosition()).getType());
        }
    }

    private class JobViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;
        private LinearLayout touchArea;

        public JobViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
            touchArea = itemView.findViewById(R.id.touch);
        }
    }
}
