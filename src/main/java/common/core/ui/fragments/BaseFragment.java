package common.core.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * A fragment that builds its content in loadContent and marks itself initialized once its views
 * exist.
 */
public class BaseFragment extends Fragment {

    protected boolean initialized = false;

    /**
     * Builds or rebuilds the content; subclasses that show data override it.
     */
    public void loadContent() {
    }
}
