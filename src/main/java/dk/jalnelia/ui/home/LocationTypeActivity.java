/*
 * onCreate reads the choices and the current choice from the intent's extras through the
 * overridable choices and resultKey. It turns the current choice into a set of ids and hands the
 * choices and that set to a CheckListAdapter, which adds and removes ids as boxes change.
 * onViewClicked walks the choices in their own order and returns those whose id is in the set.
 * Subclasses change only the three hooks, so the flow stays the same for locations, job types and
 * weeks.
 */
package dk.jalnelia.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dk.jalnelia.R;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.JobListingData;
import dk.jalnelia.ui.home.adapters.CheckListAdapter;
import dk.jalnelia.ui.utilities.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lets the user check several of the choices it is given under "jobListingData" (here the
 * locations), with the current choice under "jobType" checked. txtDone returns the checked ones
 * under the same key with RESULT_OK. JobTypeActivity and JobWeeksActivity pick the same way.
 */
public class LocationTypeActivity extends AppCompatActivity {

    @BindView(R.id.id_common_recycler_view)
    RecyclerView mIdCommonRecyclerView;
    @BindView(R.id.txtDone)
    TextView mTxtDone;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    private List<? extends JobListingData.Jobtype_> mChoices;
    /**
     * Shared with the adapter, which changes it in place, and read again on txtDone, so it must
     * stay this one instance.
     */
    private final Set<String> mCheckedIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_type);
        ButterKnife.bind(this);
        ToolbarLayout toolbarLayout = new ToolbarLayout(this);
        toolbarLayout.setText(title());
        toolbarLayout.setToggleVisible(false);
        // Expects the starting intent to carry extras; both lines below read from this bundle.
        Bundle bundle = getIntent().getExtras();
        mChoices = choices(bundle);
        // Only ids are kept, so a choice counts as checked when its id equals one passed in, even
        // if it is a different object.
        ArrayList<? extends JobListingData.Jobtype_> checked =
                (ArrayList<? extends JobListingData.Jobtype_>) bundle.getSerializable(resultKey());
        if (checked != null) {
            for (JobListingData.Jobtype_ choice : checked) {
                mCheckedIds.add(choice.getId());
            }
        }
        mIdCommonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIdCommonRecyclerView.setAdapter(new CheckListAdapter<JobListingData.Jobtype_>(mChoices, mCheckedIds) {
            @Override
            protected String id(JobListingData.Jobtype_ choice) {
                return choice.getId();
            }

            @Override
            protected String text(JobListingData.Jobtype_ choice) {
                return choice.getTitle();
            }
        });
    }

    /** The choices to show, from the bundle's "jobListingData". */
    protected List<? extends JobListingData.Jobtype_> choices(Bundle bundle) {
        // The base screen expects a plain list of choices under this key, where the subclasses
        // expect a whole JobListingData.
        List<JobListingData.Jobtype_> locations = (List<JobListingData.Jobtype_>) bundle.getSerializable(Constants.JOB_LISTING_DATA);
        return locations == null ? new ArrayList<>() : locations;
    }

    /** The key of the current choice in the bundle, and of the result. */
    protected String resultKey() {
        return Constants.JOB_TYPE_DATA;
    }

    protected int title() {
        return R.string.location;
    }

    @OnClick(R.id.txtDone)
    public void onViewClicked() {
        ArrayList<JobListingData.Jobtype_> checked = new ArrayList<>();
        // Built from mChoices rather than from the set, so the result keeps the list order and
        // drops ids that match no choice. E.g. choices a, b, c, with b and x passed in and c then
        // checked, gives [b, c].
        for (JobListingData.Jobtype_ choice : mChoices) {
            if (mCheckedIds.contains(choice.getId())) {
                checked.add(choice);
            }
        }
        Intent intent = new Intent();
        // ArrayList is Serializable, so the list and its items travel as one extra.
        intent.putExtra(resultKey(), checked);
        setResult(RESULT_OK, intent);
        finish();
    }
}
