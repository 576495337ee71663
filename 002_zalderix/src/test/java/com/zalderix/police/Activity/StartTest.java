package com.zalderix.police.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.zalderix.police.R;
import com.zalderix.police.Screens;
import com.zalderix.police.Utils.Sputils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start: Welcome's privacy dialog and where agreeing or declining leads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    @Test
    public void agreeingOnTheFirstStartOpensTheGuideAndTheGuideLeadsBack() {
        Activity welcome = Screens.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        assertNotNull("privacy dialog shows", Screens.dialog());

        Screens.tap(welcome, "同意");
        assertFalse(Sputils.get("yszc", true));
        assertTrue(Sputils.get("agreeYs", false));
        assertEquals(WelcomeGuideActivity.class.getName(), Screens.nextName(welcome));
        assertTrue(welcome.isFinishing());

        Activity guide = Screens.next(welcome);
        ViewPager pages = guide.findViewById(R.id.guide_pager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Screens.tap(guide, "立即体验");
        assertFalse(Sputils.get("first_open", true));
        assertEquals(WelcomeActivity.class.getName(), Screens.nextName(guide));
    }

    @Test
    public void decliningClosesTheAppWithoutConsent() {
        Activity welcome = Screens.launch();
        Screens.tap(welcome, "不同意");
        assertTrue(welcome.isFinishing());
        assertNull(Screens.nextName(welcome));
        assertTrue(Sputils.get("yszc", true));
    }
}
