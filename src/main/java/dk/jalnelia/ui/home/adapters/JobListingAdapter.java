/*
 * Fills the job list's rows from a list of jobs shared with GenericAdapter. onCreateView inflates
 * the layout whose id comes in as the view type, makes a JobViewHolder and registers the row and
 * its edit, delete and applicants texts for clicks, once per holder. onBindView then only writes
 * the title, the date range and the description of the job at the position.
 */
package dk.jalnelia.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.pagination.GenericAdapter;

import java.util.ArrayList;

/**
 * The job list: a row shows the job's title, dates and description. A tap on the row, on
 * txtEdit, txtDelete or txtApplicants reaches the item click listener with that view.
 */
public class JobListingAdapter extends GenericAdapter<JobListingData.Job> {

    /**
     * The list given to the superclass, read by position in onBindView.
     */
    private final ArrayList<JobListingData.Job> mJobs;

    public JobListingAdapter(Context context, ArrayList<JobListingData.Job> jobs) {
        super(context, jobs);
        mJobs = jobs;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        JobViewHolder holder = new JobViewHolder(view);
        // The listener tells the actions apart by the view it receives: the row view itself or one
        // of the three texts registered below.
        handleClick(view, holder);
        handleClick(holder.mTxtEdit, holder);
        handleClick(holder.mTxtDelete, holder);
        handleClick(holder.mTxtApplicants, holder);
        return holder;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        JobListingData.Job job = mJobs.get(position);
        JobViewHolder jobHolder = (JobViewHolder) holder;
        jobHolder.mTxtTitle.setText(job.getTitle());
        // A start S and end E show as "S - E"; a null date appears as the text null, since string
        // concatenation turns null into "null".
        jobHolder.mTxtDates.setText(job.getStartdate() + " - " + job.getEnddate());
        jobHolder.mTxtDescription.setText(job.getDescription());
    }

    /**
     * Finds the six views once per inflated row, so onBindView does no view lookups.
     */
    static class JobViewHolder extends RecyclerView.ViewHolder {
        final TextView mTxtTitle;
        final TextView mTxtDates;
        final TextView mTxtDescription;
        final TextView mTxtEdit;
        final TextView mTxtDelete;
        final TextView mTxtApplicants;

        JobViewHolder(View view) {
            super(view);
            mTxtTitle = view.findViewById(R.id.txtJobTitle);
            mTxtDates = view.findViewById(R.id.txtJobDates);
            mTxtDescription = view.findViewById(R.id.txtJobDescription);
            mTxtEdit = view.findViewById(R.id.txtEdit);
            mTxtDelete = view.findViewById(R.id.txtDelete);
            mTxtApplicants = view.findViewById(R.id.txtApplicants);
        }
    }
}
