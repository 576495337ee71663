package com.zalderix.jzcx.Fragment;

/**
 * The longitude/latitude page of JzHistoryActivity: the query map's point and surrounding queries.
 */
public class JdHistoryFragment extends JzHistoryFragment {

    @Override
    protected String historyKey() {
        return FragmentJzQuery.HISTORY_JD;
    }
}
