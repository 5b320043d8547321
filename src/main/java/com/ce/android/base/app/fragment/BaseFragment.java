/*
 * Base of the app's fragments: while attached, it keeps the host activity as a
 * BaseFragmentStatusListener, through which subclasses ask for a screen by LinkType.
 */
package com.ce.android.base.app.fragment;

import android.app.Fragment;
import android.content.Context;

/**
 * The base of the app's fragments: it hands link requests on to its activity.
 */
public class BaseFragment extends Fragment {

    public enum LinkType {
        SIGN_IN_FROM_GUEST_OR_SIGN_UP_PAGE, SIGN_UP, GUEST, SIGN_IN_SCR_LINK_FORGOT_PWD, LOAD_LOCATION
    }

    public interface BaseFragmentStatusListener {
        void requestLoadFragment(LinkType linkType);
    }

    protected BaseFragmentStatusListener baseFragmentStatusListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the listener leaves the field null, so subclasses must
        // check it before calling.
        if (context instanceof BaseFragmentStatusListener) {
            baseFragmentStatusListener = (BaseFragmentStatusListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        baseFragmentStatusListener = null;
    }
}
