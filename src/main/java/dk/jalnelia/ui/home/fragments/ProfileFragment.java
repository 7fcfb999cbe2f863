package dk.jalnelia.ui.home.fragments;

import androidx.fragment.app.Fragment;

public class ProfileFragment extends Fragment {

    public static ProfileFragment newInstance(boolean flag) {
        return new ProfileFragment();
    }
}
