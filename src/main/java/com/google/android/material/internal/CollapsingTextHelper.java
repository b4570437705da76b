/*
 * Lays out and animates one line of text between an expanded and a collapsed state for the view
 * passed to the constructor. The method k lays the text out twice through e, first at the field k
 * size inside rect f, then at the field j size inside rect e. From each layout and the gravities i
 * and h it derives x and y start points for both states. The method o clamps a fraction and hands
 * it to d, which interpolates bounds, position, size, color, letter spacing and shadow and
 * requests a redraw. The setters m, n and q call the method k only when the value changes.
 */
package com.google.android.material.internal;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.resources.CancelableFontCallback;

public final class CollapsingTextHelper {
    /**
     * True below API 18; p uses it to draw scaled text from a cached bitmap.
     */
    public static final boolean V = Build.VERSION.SDK_INT < 18;
    public boolean A;
    public Bitmap B;
    public Paint C;
    public float D;
    public float E;
    public int[] F;
    public boolean G;
    public TimeInterpolator J;
    public TimeInterpolator K;
    public float L;
    public float M;
    public float N;
    public ColorStateList O;
    public float P;
    public StaticLayout Q;
    public float R;
    public float S;
    public CharSequence T;
    public boolean b;
    public float c;
    public ColorStateList l;
    public ColorStateList m;
    public float n;
    public float o;
    public float p;
    public float q;
    public float r;
    public float s;
    public Typeface t;
    public Typeface u;
    public Typeface v;
    public CancelableFontCallback w;
    public CharSequence x;
    public CharSequence y;
    public boolean z;
    public int h = 16;
    public int i = 16;
    public float j = 15.0F;
    public float k = 15.0F;
    public int U = StaticLayoutBuilderCompat.DEFAULT_HYPHENATION_FREQUENCY;
    public final View a;
    public final TextPaint H;
    public final TextPaint I;
    public final Rect f;
    public final Rect e;
    public final RectF g;
    public float d;

    public CollapsingTextHelper(View view) {
        a = view;

        H = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.SUBPIXEL_TEXT_FLAG);
        I = new TextPaint(H);

        f = new Rect();
        e = new Rect();
        g = new RectF();

        d = 0.5F;
    }

    // Blends two colors channel by channel.
    public static int a(int startColor, int endColor, float ratio) {
        // Each channel is truncated by the int cast: ratio 0.25 from 0xFF000000 to 0xFFFFFFFF
        // gives red = 255×0.25 + 0×0.75 = 63.75, so 63, while alpha stays 255.
        float inverseRatio = 1.0F - ratio;
        float alpha = Color.alpha(endColor) * ratio + Color.alpha(startColor) * inverseRatio;
        float red = Color.red(endColor) * ratio + Color.red(startColor) * inverseRatio;
        float green = Color.green(endColor) * ratio + Color.green(startColor) * inverseRatio;
        float blue = Color.blue(endColor) * ratio + Color.blue(startColor) * inverseRatio;
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    /**
     * Linear interpolation with optional easing; a null interpolator uses the fraction as is, so
     * i(10, 20, 0.5, null) returns 15.
     */
    public static float i(float start, float end, float fraction, TimeInterpolator interpolator) {
        return AnimationUtils.lerp(start, end, interpolator != null ? interpolator.getInterpolation(fraction) : fraction);
    }

    public static boolean l(Rect rect, int left, int top, int right, int bottom) {
        return rect.left == left && rect.top == top && rect.right == right && rect.bottom == bottom;
    }

    /**
     * Measures the whole text at the collapsed size, typeface and letter spacing on paint I,
     * leaving H's animated state alone; returns 0 when there is no text.
     */
    public float b() {
        if (x == null) {
            return 0.0F;
        }
        I.setTextSize(k);
        I.setTypeface(t);
        if (Build.VERSION.SDK_INT >= 21) {
            I.setLetterSpacing(P);
        }
        return I.measureText(x, 0, x.length());
    }

    // Resolves the text direction from the view's layout direction.
    public final boolean c(CharSequence text) {
        // Layout direction 1 is RTL. The heuristic is decided by the first strong character, and
        // the view's direction is used only when there is none, so "abc" in an RTL view still
        // reports false.
        TextDirectionHeuristicCompat heuristic = ViewCompat.getLayoutDirection(a) == 1
                ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        return heuristic.isRtl(text, 0, text.length());
    }

    /**
     * Fraction 0 means expanded and 1 collapsed. Bounds g and positions r and s run from the
     * expanded values to the collapsed ones through J, and the text size runs from j to k through
     * K via p. R and S cross-fade on fast-out-slow-in: at 0, R is 0 and S is 1; at 1 they swap.
     */
    public final void d(float fraction) {
        g.left = i(e.left, f.left, fraction, J);
        g.top = i(n, o, fraction, J);
        g.right = i(e.right, f.right, fraction, J);
        g.bottom = i(e.bottom, f.bottom, fraction, J);
        r = i(p, q, fraction, J);
        s = i(n, o, fraction, J);
        p(i(j, k, fraction, K));
        TimeInterpolator fadeInterpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
        R = 1.0F - i(0.0F, 1.0F, 1.0F - fraction, fadeInterpolator);
        a.postInvalidateOnAnimation();
        S = i(1.0F, 0.0F, fraction, fadeInterpolator);
        a.postInvalidateOnAnimation();
        // Blends from list l to list m only when they are different objects; with the same object,
        // the m color is used at every fraction.
        if (m != l) {
            H.setColor(a(h(l), g(), fraction));
        } else {
            H.setColor(g());
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Letter spacing grows from 0 at fraction 0 to P at fraction 1 on the fade curve.
            if (P != 0.0F) {
                H.setLetterSpacing(i(0.0F, P, fraction, fadeInterpolator));
            } else {
                H.setLetterSpacing(P);
            }
        }
        // The shadow fades in linearly. Radius and offsets go from 0 to L, M and N, and the color
        // goes from 0 (h(null)), which is transparent, to O's color.
        H.setShadowLayer(i(0.0F, L, fraction, null), i(0.0F, M, fraction, null), i(0.0F, N, fraction, null),
                a(h(null), h(O), fraction));
        a.postInvalidateOnAnimation();
    }

    /**
     * A textSize within 0.001 of the field k counts as collapsed: size k, scale D of 1, and f's
     * width. Any other size lays out at the expanded size j and stores the ratio in D, so drawing
     * can scale instead of laying out again; for example, j=30 and textSize=20 give D≈0.667.
     */
    public final void e(float textSize, boolean forceFullWidth) {
        if (x == null) {
            return;
        }
        float collapsedWidth = f.width();
        float expandedWidth = e.width();
        float newTextSize;
        float availableWidth;
        boolean updateDrawText;
        if (Math.abs(textSize - k) < 0.001F) {
            newTextSize = k;
            D = 1.0F;
            if (v != t) {
                v = t;
                updateDrawText = true;
            } else {
                updateDrawText = false;
            }
            availableWidth = collapsedWidth;
        } else {
            newTextSize = j;
            if (v != u) {
                v = u;
                updateDrawText = true;
            } else {
                updateDrawText = false;
            }
            if (Math.abs(textSize - newTextSize) < 0.001F) {
                D = 1.0F;
            } else {
                D = textSize / j;
            }
            // Example: with k=15 and j=30 the ratio is 0.5; an expanded width of 400 and a
            // collapsed width of 150 give 400×0.5=200 > 150, so the width used is min(150/0.5,
            // 400) = 300.
            float sizeRatio = k / j;
            // Keep the expanded text from overflowing once scaled down to the collapsed size
            if (!forceFullWidth && expandedWidth * sizeRatio > collapsedWidth) {
                availableWidth = Math.min(collapsedWidth / sizeRatio, expandedWidth);
            } else {
                availableWidth = expandedWidth;
            }
        }
        // A width of zero or less leaves E and G untouched, so a rebuild then happens only on a
        // typeface change or a missing layout.
        if (availableWidth > 0.0F) {
            updateDrawText = E != newTextSize || G || updateDrawText;
            E = newTextSize;
            G = false;
        }
        // Rebuilds Q as a single line ellipsized at the end and sets linear text on H whenever D
        // isn't 1; after that, y is non-null, so later calls skip the rebuild until something
        // changes.
        if (y == null || updateDrawText) {
            H.setTextSize(E);
            H.setTypeface(v);
            H.setLinearText(D != 1.0F);
            z = c(x);
            StaticLayout layout;
            try {
                StaticLayoutBuilderCompat builder = StaticLayoutBuilderCompat.obtain(x, H, (int) availableWidth);
                builder.setEllipsize(TextUtils.TruncateAt.END);
                builder.setIsRtl(z);
                builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                builder.setIncludePad(false);
                builder.setMaxLines(1);
                builder.setLineSpacing(0.0F, 1.0F);
                builder.setHyphenationFrequency(U);
                layout = builder.build();
            } catch (StaticLayoutBuilderCompat.StaticLayoutBuilderCompatException exception) {
                Log.e("CollapsingTextHelper", exception.getCause().getMessage(), exception);
                layout = null;
            }
            // A builder failure is logged above and then becomes a NullPointerException here, so
            // this call never finishes without a layout.
            if (layout == null) {
                throw new NullPointerException();
            }
            Q = layout;
            y = layout.getText();
        }
    }

    public float f() {
        I.setTextSize(k);
        I.setTypeface(t);
        if (Build.VERSION.SDK_INT >= 21) {
            I.setLetterSpacing(P);
        }
        return -I.ascent();
    }

    public int g() {
        return h(m);
    }

    /**
     * A null list maps to 0, which is transparent. When drawable state F is set, that state's
     * color is used, with 0 as the fallback; otherwise the list's default color is used.
     */
    public final int h(ColorStateList colors) {
        if (colors == null) {
            return 0;
        }
        if (F != null) {
            return colors.getColorForState(F, 0);
        }
        return colors.getDefaultColor();
    }

    public void j() {
        // True only when both rects have positive width and height; an empty rect on either side
        // makes it false.
        b = f.width() > 0 && f.height() > 0 && e.width() > 0 && e.height() > 0;
    }

    /**
     * Does nothing while the view has zero width or height. Before the text size is put back
     * through p and d re-applies fraction c, q and o are set for the collapsed text T (ellipsized
     * to Q's width) placed in f by gravity i, and p and n for the expanded text placed in e by
     * gravity h.
     */
    public void k() {
        if (a.getHeight() > 0 && a.getWidth() > 0) {
            float previousTextSize = E;

            // Collapsed position
            e(k, false);
            if (y != null && Q != null) {
                T = TextUtils.ellipsize(y, H, Q.getWidth(), TextUtils.TruncateAt.END);
            }
            float collapsedTextWidth;
            if (T != null) {
                collapsedTextWidth = H.measureText(T, 0, T.length());
            } else {
                collapsedTextWidth = 0.0F;
            }
            int collapsedGravity = GravityCompat.getAbsoluteGravity(i, z ? 1 : 0);
            // Gravity 48 (top) takes f.top, and 80 (bottom) adds the negative ascent to f.bottom.
            // Anything else centers: with centerY 100, descent 5 and ascent -15, the offset is 10,
            // so o is 90.
            int collapsedVertical = collapsedGravity & 0x70;
            if (collapsedVertical == 48) {
                o = f.top;
            } else if (collapsedVertical == 80) {
                o = f.bottom + H.ascent();
            } else {
                float textOffset = (H.descent() - H.ascent()) / 2.0F;
                o = f.centerY() - textOffset;
            }
            // 1 centers the measured width and 5 right-aligns it; anything else aligns left.
            // getAbsoluteGravity has already resolved start and end using z.
            int collapsedHorizontal = collapsedGravity & 0x800007;
            if (collapsedHorizontal == 1) {
                q = f.centerX() - collapsedTextWidth / 2.0F;
            } else if (collapsedHorizontal == 5) {
                q = f.right - collapsedTextWidth;
            } else {
                q = f.left;
            }

            // Expanded position
            e(j, false);
            float expandedTextHeight;
            if (Q != null) {
                expandedTextHeight = Q.getHeight();
            } else {
                expandedTextHeight = 0.0F;
            }
            float expandedTextWidth = 0.0F;
            if (y != null) {
                expandedTextWidth = H.measureText(y, 0, y.length());
            }
            if (Q != null) {
                Q.getLineLeft(0);
            }
            int expandedGravity = GravityCompat.getAbsoluteGravity(h, z ? 1 : 0);
            int expandedVertical = expandedGravity & 0x70;
            if (expandedVertical == 48) {
                n = e.top;
            } else if (expandedVertical == 80) {
                n = e.bottom - expandedTextHeight + H.descent();
            } else {
                n = e.centerY() - expandedTextHeight / 2.0F;
            }
            int expandedHorizontal = expandedGravity & 0x800007;
            if (expandedHorizontal == 1) {
                p = e.centerX() - expandedTextWidth / 2.0F;
            } else if (expandedHorizontal == 5) {
                p = e.right - expandedTextWidth;
            } else {
                p = e.left;
            }

            // The cached bitmap was drawn from the previous layout, so it is dropped here, and p
            // draws a new one if one is still needed.
            if (B != null) {
                B.recycle();
                B = null;
            }
            p(previousTextSize);
            d(c);
        }
    }

    /**
     * Compares references, so passing the same ColorStateList object again causes no relayout.
     */
    public void m(ColorStateList colors) {
        if (m != colors) {
            m = colors;
            k();
        }
    }

    public void n(int gravity) {
        if (i != gravity) {
            i = gravity;
            k();
        }
    }

    /**
     * Clamps to [0, 1] and re-runs d only on a real change; 1.3 becomes 1 and is ignored when c is
     * already 1.
     */
    public void o(float fraction) {
        if (fraction < 0.0F) {
            fraction = 0.0F;
        } else if (fraction > 1.0F) {
            fraction = 1.0F;
        }
        if (fraction != c) {
            c = fraction;
            d(fraction);
        }
    }

    /**
     * After laying out for the size, on pre-18 platforms with D not 1, Q is drawn once into B with
     * the paint set to the expanded state, and C is created on first use. B stays until the method
     * k recycles it.
     */
    public final void p(float textSize) {
        e(textSize, false);
        A = V && D != 1.0F;
        // On old platforms scaled text is drawn from a cached bitmap
        if (A && B == null && !e.isEmpty() && !TextUtils.isEmpty(y)) {
            d(0.0F);
            int width = Q.getWidth();
            int height = Q.getHeight();
            // A zero-sized layout leaves B null, so the bitmap is tried again on the next call.
            if (width > 0 && height > 0) {
                B = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(B);
                Q.draw(canvas);
                if (C == null) {
                    C = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                }
            }
        }
        a.postInvalidateOnAnimation();
    }

    /**
     * Gives both states the same typeface after cancelling the pending callback in w; the method k
     * runs once even when both fields change.
     */
    public void q(Typeface typeface) {
        if (w != null) {
            w.cancel();
        }
        boolean collapsedChanged = false;
        if (t != typeface) {
            t = typeface;
            collapsedChanged = true;
        }
        boolean expandedChanged = false;
        if (u != typeface) {
            u = typeface;
            expandedChanged = true;
        }
        if (collapsedChanged || expandedChanged) {
            k();
        }
    }
}
