package app.fragment;

import b.l.b.m;

public class BaseFragment extends m {

    /**
     * Empty by default, so subclasses override it only when they need it.
     */
    public void onPrepareUi() {
    }
}
