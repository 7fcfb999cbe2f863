package dk.jalnelia.ui.home;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dk.jalnelia.R;

public class LocationTypeActivity extends AppCompatActivity {

    @BindView(R.id.id_common_recycler_view)
    RecyclerView mIdCommonRecyclerView;
    @BindView(R.id.txtDone)
    TextView mTxtDone;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @OnClick(R.id.txtDone)
    public void onViewClicked() {
    }
}
