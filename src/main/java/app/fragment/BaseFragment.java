/*
 * Base fragment that adds an empty onPrepareUi hook for subclasses to override.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public void onPrepareUi() {
    }
}
