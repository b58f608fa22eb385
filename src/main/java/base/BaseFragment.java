/*
 * Caches the attaching context for subclasses.
 */
package base;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: the context they are attached to.
 */
public class BaseFragment extends Fragment {
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only here, so it is null until the fragment is first attached.
        this.context = context;
    }
}
