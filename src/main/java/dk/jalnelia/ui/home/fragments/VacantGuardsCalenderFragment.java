/*
 * Shows the team's dates that have vacant shifts, one plain TextView per date with its shift
 * count, and opens that day's shifts on a tap. onCreateView binds the views; onViewCreated sets
 * the title, attaches the adapter, builds the helpers in init() and then asks JobListingServices
 * for the dates. The answer refills mDates, which the inner DateAdapter reads directly. A failed
 * answer shows its message, and the exact message "You are not authorised." instead gets a dialog
 * that leads to HomeActivity. onDestroyView releases the bindings made in onCreateView.
 */
package dk.jalnelia.ui.home.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dk.jalnelia.R;
import dk.jalnelia.ui.getResponse.DatesData;
import dk.jalnelia.ui.home.HomeActivity;
import dk.jalnelia.ui.home.VacantGuardsActivity;
import dk.jalnelia.ui.interfaces.HeaderListener;
import dk.jalnelia.ui.services.JobListingServices;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.util.ArrayList;

import shiva.joshi.common.helpers.ChangeActivityHelper;

/**
 * "Ledige vagter": the dates of the team that have shifts, with their counts. A tap on a date
 * opens that day's shifts (VacantGuardsActivity, the date under "dates").
 */
public class VacantGuardsCalenderFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbind() throws
     * if run twice, so each bind must pair with exactly one destroy.
     */
    Unbinder unbinder;
    @BindView(R.id.id_common_recycler_view)
    RecyclerView mIdCommonRecyclerView;
    @BindView(R.id.txtNoJobsAvailable)
    TextView mTxtNoJobsAvailable;
    /**
     * Shared with DateAdapter, which reads its size and rows; being final, the adapter and the
     * answer callback always use one list, which is cleared and refilled in place.
     */
    private final ArrayList<DatesData> mDates = new ArrayList<>();
    private HeaderListener mTitleListener;
    private JobListingServices mJobListingServices;
    private CustomProgressBar mCustomProgressBar;
    private AppDialogs mAppDialogs;
    private UserSession mUserSession;

    public static VacantGuardsCalenderFragment newInstance(boolean isLogin) {
        return new VacantGuardsCalenderFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The title is set only when the host implements HeaderListener; otherwise mTitleListener
        // stays null and onViewCreated skips the title.
        if (context instanceof HeaderListener) {
            mTitleListener = (HeaderListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vacant_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTitleListener != null) {
            mTitleListener.onChange(getString(R.string.ledige_vagter), false, true);
        }
        // The adapter is set before any data arrives, so it starts from the current mDates (empty
        // on first show) and is refreshed by notifyDataSetChanged when the answer comes.
        mIdCommonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mIdCommonRecyclerView.setAdapter(new DateAdapter());
        // init() must run before calenderData(), which uses the progress bar, service, dialogs and
        // session that init() creates.
        init();
        calenderData();
    }

    private void init() {
        mJobListingServices = new JobListingServicesImpl();
        mCustomProgressBar = new CustomProgressBar(getActivity());
        mAppDialogs = new AppDialogs(getActivity());
        mUserSession = new UserSessionImpl();
    }

    private void calenderData() {
        mCustomProgressBar.showHideProgressBar(true, getString(R.string.loading_));
        mJobListingServices.calenderDataList(handler -> {
            // Hidden before the result is looked at, so success and each kind of failure all leave
            // the spinner closed.
            mCustomProgressBar.showHideProgressBar(false, null);
            if (handler.isExecuted()) {
                mDates.clear();
                // The value is cast unchecked to ArrayList<DatesData>; replacing the contents
                // rather than the list keeps the adapter's view of mDates current.
                mDates.addAll((ArrayList<DatesData>) handler.getValue());
                // The empty text shows only when the answer holds no dates; its wording is set on
                // every success, shown or not.
                mTxtNoJobsAvailable.setVisibility(mDates.isEmpty() ? View.VISIBLE : View.GONE);
                mTxtNoJobsAvailable.setText("Listen er tom!");
                mIdCommonRecyclerView.getAdapter().notifyDataSetChanged();
            } else if (handler.getMessage().equals("You are not authorised.")) {
                mAppDialogs.showInfoDialog(getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                    @Override
                    public void onPositiveButton(DialogInterface dialog, int which) {
                        ChangeActivityHelper.changeActivity(requireActivity(), HomeActivity.class, true);
                    }

                    @Override
                    public void onNegativeButton(DialogInterface dialog, int which) {
                    }
                });
            } else {
                mAppDialogs.showSimpleInfoDialog(getString(R.string.ok), handler.getMessage());
            }
        }, mUserSession.getLoggedUserData().getUserId(), mUserSession.getTeamId(), new StringBuilder());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 32, 32, 32);
            // Rows are built in code rather than inflated; setPadding takes pixels, so the 32 is
            // not scaled by screen density.
            row.setTextColor(getResources().getColor(R.color.text_dark));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The count picks the plural form of shift_count and also fills its format with the
            // date: a date with 3 shifts uses the form for 3 and gets the date and 3 as its
            // arguments.
            DatesData date = mDates.get(position);
            ((TextView) holder.itemView).setText(getResources().getQuantityString(R.plurals.shift_count, date.getCount(), date.getDate(), date.getCount()));
            // The listener captures this row's DatesData, so a tap opens the date bound here,
            // passed to VacantGuardsActivity under the key "dates".
            holder.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("dates", date.getDate());
                ChangeActivityHelper.changeActivity(requireActivity(), VacantGuardsActivity.class, false, bundle);
            });
        }

        @Override
        public int getItemCount() {
            return mDates.size();
        }
    }
}
