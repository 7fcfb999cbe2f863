package dk.jalnelia.ui.home.fragments;

import androidx.fragment.app.Fragment;

public class CreateJobFragment extends Fragment {

    public static CreateJobFragment newInstance() {
        return new CreateJobFragment();
    }
}
