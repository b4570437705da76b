/*
 * Sets fixed values on the helper in the instance initializer, then calls k() and o() and compares
 * the updated fields with numbers that follow from those values. The left edges 40 and 10 give 25
 * at o(0.5f), the rights 440 and 210 give 325, and the bottoms 200 and 50 give 125. Q stays null
 * when k() runs before the view has a size.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollapsingTextHelperTest {

    final View view = new View(RuntimeEnvironment.getApplication());
    final CollapsingTextHelper helper = new CollapsingTextHelper(view);

    {
        helper.e.set(40, 100, 440, 200);
        helper.f.set(10, 0, 210, 50);
        helper.x = "Title";
        helper.j = 30;
        helper.k = 15;
    }

    @Test
    public void movesTheLineBetweenExpandedAndCollapsedBounds() {
        // The view needs a size before k(); the second test shows Q stays null without one.
        view.layout(0, 0, 480, 200);
        helper.k();
        assertEquals("Title", helper.Q.getText().toString());
        assertEquals(1, helper.Q.getLineCount());
        assertEquals(40, helper.g.left, 0.01);
        assertEquals(helper.n, helper.s, 0.01);
        helper.o(0.5f);
        assertEquals(25, helper.g.left, 0.01);
        assertEquals(325, helper.g.right, 0.01);
        assertEquals(125, helper.g.bottom, 0.01);
        assertEquals(25, helper.r, 0.01);
        assertEquals((helper.n + helper.o) / 2, helper.s, 0.01);
        assertEquals(0.75f, helper.D, 0.001);
        helper.o(1);
        assertEquals(10, helper.g.left, 0.01);
        assertEquals(helper.o, helper.g.top, 0.01);
        assertEquals(10, helper.r, 0.01);
        assertEquals(1, helper.D, 0.001);
    }

    @Test
    public void waitsForAViewSizeAndClampsTheFraction() {
        helper.k();
        assertNull(helper.Q);
        view.layout(0, 0, 480, 200);
        helper.k();
        helper.o(1.7f);
        // 1.7 is held at 1 and -2 at 0, with the left edge at the 10 and 40 seen at those two
        // ends.
        assertEquals(1, helper.c, 0);
        assertEquals(10, helper.g.left, 0.01);
        helper.o(-2);
        assertEquals(0, helper.c, 0);
        assertEquals(40, helper.g.left, 0.01);
    }
}
