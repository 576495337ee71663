// Stand-in for Sophix's SophixManager (hot-fix SDK, not served): no patch server here; it only counts the patch queries made.
package com.taobao.sophix;

public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private int patchQueries;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
        patchQueries++;
    }
}
