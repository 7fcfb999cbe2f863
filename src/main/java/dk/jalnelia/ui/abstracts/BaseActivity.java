package dk.jalnelia.ui.abstracts;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dk.jalnelia.R;

/**
 * Base of the activities that host fragments in the container of activity_home.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void changeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }
}
