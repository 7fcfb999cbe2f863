/*
 * Lists the participants of one event, whose id comes from the "evId" extra, for the logged-in
 * user and the session's team. onCreate binds views, then init builds the image loader, session,
 * service, progress bar and dialogs, starts the participant request and sets up the list, and
 * finally the toolbar is configured. The participant list is shared between the adapter and the
 * request callback, which appends results and refreshes the adapter. A "You are not authorised."
 * failure offers a way back to HomeActivity; other failures show the message.
 */
package dk.jalnelia.ui.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tubb.smrv.SwipeMenuRecyclerView;

import dk.jalnelia.R;
import dk.jalnelia.ui.ApplicationInit;
import dk.jalnelia.ui.customToolBar.ToolbarLayout;
import dk.jalnelia.ui.getResponse.ParticipantsResponse;
import dk.jalnelia.ui.getResponse.UserDetails;
import dk.jalnelia.ui.home.adapters.ParticipantsListingAdapter;
import dk.jalnelia.ui.services.impl.JobListingServicesImpl;
import dk.jalnelia.ui.sessions.UserSession;
import dk.jalnelia.ui.sessions.impl.UserSessionImpl;
import dk.jalnelia.ui.utilities.AppDialogs;
import dk.jalnelia.ui.utilities.CustomProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shiva.joshi.common.helpers.ChangeActivityHelper;

public class ParticipantsVolunteerActivity extends AppCompatActivity {


    @BindView(R.id.id_common_recycler_view_participants)
    SwipeMenuRecyclerView mIdCommonRecyclerView;
    CustomProgressBar mCustomProgressBar;
    UserSession mUserSession;
    ParticipantsListingAdapter mParticipantsListingAdapter;
    /**
     * Same list instance backs the adapter, so appended participants appear after
     * notifyDataSetChanged.
     */
    ArrayList<UserDetails> mUserDetails =new ArrayList<>();
    @BindView(R.id.txtNoJobsAvailable)
    TextView mTxtNoJobsAvailable;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    private ToolbarLayout mToolbarLayout;
    AppDialogs appDialogs;
    private ImageLoader mImageLoader;
    private JobListingServicesImpl mJobListingServices;
    String eventId ="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participants_voluntear);
        ButterKnife.bind(this);
        // Extras must be present; the event id arrives under "evId".
        eventId =getIntent().getExtras().getString("evId");
        init();
        setToolbar();
    }




    private void init(){
        // Taken from the application instance; it is stored here but used nowhere else in this
        // class.
        mImageLoader = ApplicationInit.getMyApplicationInstance().getImageLoader();
        mUserSession =new UserSessionImpl();
        mJobListingServices= new JobListingServicesImpl();
        mCustomProgressBar =new CustomProgressBar(this);
        appDialogs =new AppDialogs(this);

        toolbar.setBackground(getResources().
                getDrawable(R.drawable.header_gd));

        // The request starts before the adapter is created just below, so the callback relies on
        // setUpRecycleView having run by the time the response is handled.
        volunteersListingData();
        setUpRecycleView();

    }

    public void setToolbar(){

        mToolbarLayout = new ToolbarLayout(this);
        mToolbarLayout.setBackVisible(true);
        mToolbarLayout.setText(getResources().getString(R.string.detail));
        mToolbarLayout.setSettingsEnabled(false);
        mToolbarLayout.setToggleVisible(false);
    }

    private void volunteersListingData() {

        Map<String,String > mStringMap =new HashMap<>();
        // With no logged-in user data nothing is requested, no progress is shown and the list
        // stays empty without the empty message.
        if (mUserSession.getLoggedUserData()!=null){
            mStringMap.put("user_id",mUserSession.getLoggedUserData().getUserId());
            mCustomProgressBar.showHideProgressBar(true,getString(R.string.loading_));
            mJobListingServices.volunteersListing(handler -> {
                mCustomProgressBar.showHideProgressBar(false, null);
                if (handler.isExecuted()) {


                    // The success value is cast to ParticipantsResponse and its participant list
                    // extracted.
                    List<UserDetails> eventParticipants = ((ParticipantsResponse)handler.getValue()).getUserDetailsParticipants();

                    // Appended, not replaced; this is the only load, so the list starts empty.
                    mUserDetails.addAll(eventParticipants);


                    // Empty shows the "Listen er tom!" message; otherwise the message is hidden.
                    if (mUserDetails.size()==0){
                        mTxtNoJobsAvailable.setVisibility(View.VISIBLE);
                        mTxtNoJobsAvailable.setText("Listen er tom!");
                    }else {
                        mTxtNoJobsAvailable.setVisibility(View.GONE);
                    }

                    mParticipantsListingAdapter.notifyDataSetChanged();

                } else {
                    // Exact match on the server text decides between the dialog leading to
                    // HomeActivity and a plain info dialog.
                    if (handler.getMessage().equals("You are not authorised.")){
                        appDialogs.showInfoDialog(getResources().getString(R.string.ok), handler.getMessage(), new AppDialogs.DialogInfo() {
                            @Override
                            public void onPositiveButton(DialogInterface dialog, int which) {
                                ChangeActivityHelper.changeActivity(ParticipantsVolunteerActivity.this, HomeActivity.class,true); }
                            @Override
                            public void onNegativeButton(DialogInterface dialog, int which) {
                            }
                        });
                    }else {
                        appDialogs.showSimpleInfoDialog(getResources().getString(R.string.ok), handler.getMessage());
                    }
                }
            }, eventId,mUserSession.getLoggedUserData().getUserId(),mUserSession.getTeamId());
        }

    }


    /**
     * Vertical scrolling stays on through the override, and fixed size skips relayout of the list
     * when items change.
     */
    private void setUpRecycleView(){
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mIdCommonRecyclerView.setLayoutManager(linearLayoutManager);
        mIdCommonRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mIdCommonRecyclerView.setHasFixedSize(true);
        mParticipantsListingAdapter =new ParticipantsListingAdapter(this,mUserDetails);
        mIdCommonRecyclerView.setAdapter(mParticipantsListingAdapter);
    }





}
