package com.zalderix.police.View;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page of a ViewPager that loads its data only once it is shown (lazy loading): isVisible follows
 * the user-visible hint the pager gives, and onVisibleLoad runs whenever the page becomes visible.
 * A subclass loads there once its views exist.
 */
public abstract class CustomFragment extends Fragment {
    /** Whether the page is the one the user sees. */
    protected boolean isVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment outside a pager never gets a hint: the default hint (true) stands.
        isVisible = getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisibleLoad();
        }
    }

    /**
     * Loads the page's data; called each time the page becomes visible (and by the subclass once
     * its views exist).
     */
    protected abstract void onVisibleLoad();
}
