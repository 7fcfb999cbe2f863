package dk.jalnelia.ui.home.fragments;

import androidx.fragment.app.Fragment;

public class VacantGuardsCalenderFragment extends Fragment {

    public static VacantGuardsCalenderFragment newInstance(boolean flag) {
        return new VacantGuardsCalenderFragment();
    }
}
