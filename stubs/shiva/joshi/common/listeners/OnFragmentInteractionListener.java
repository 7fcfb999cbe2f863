/* Stand-in for the maker's common library (not served by any registry): a fragment asks its host to show another. */
package shiva.joshi.common.listeners;

import androidx.fragment.app.Fragment;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Fragment fragment);
}
