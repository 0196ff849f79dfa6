/*
 * Implements a three-argument callback whose behaviour is fixed by caseIndex. Each call to a casts
 * its arguments to the types that one branch expects, and that branch either emits composable
 * content through the ma0 composer or, in branches 1 and 2, measures and places a single child.
 * Content branches share one pattern: they test the changed bits, emit text or icons taken from
 * string and drawable resources when the test passes, and call composer.Q when it does not.
 * Branches that build layout nodes open each node with the same composer sequence and apply the
 * measure policy, locals, key and modifier in a fixed order. Vector icons are built on first use
 * and kept in static fields, so later calls reuse them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valnora.geography.R;

import java.util.ArrayList;

// Composable content blocks and layout lambdas, selected by caseIndex.
public final class ScreenLambda implements w90 {
    /**
     * Set once at construction and read on every call to a; values 0 to 16 select their own
     * branch, and any other value, negatives included, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * No range check is done here, so an out-of-range index only shows up at call time, where it
     * selects the default branch.
     */
    public ScreenLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The meaning of first, second and third depends on the branch: a scope, the composer and the
     * changed flags for content branches, or a measure scope, a measurable and constraints for
     * branches 1 and 2. A branch given arguments of the wrong type fails with ClassCastException
     * at its casts. Every branch returns unit except 1 and 2, which return the result of
     * measureScope.q0.
     */
    @Override
    public final Object a(Object first, Object second, Object third) {
        // These values are read once before the switch so every branch can share them; nodeFactory
        // is only passed on when composer.S is true while a node is being opened.
        int index = this.caseIndex;
        ro nodeFactory = sl0.S;
        xu0 baseModifier = xu0.a;
        oz1 unit = oz1.a;
        switch (index) {
            case 0: {
                jn0 boxScope = (jn0) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                // The second argument is false only when bit 0 of changed is clear and bit 4 is
                // set. For example, changed = 16 gives 16 & 0x11 = 16, so false, while changed =
                // 17 gives 17, so true. When the call returns false, the branch skips all content
                // and calls composer.Q instead.
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // The same 198.0F value goes to zn1.b here for the background and again for
                    // the row modifier below, so the box and its row share that dimension.
                    av0 background = sk.O(ns.m(zn1.b(zn1.a, 198.0F)), er.M(R.drawable.bg002, composer), jq.a, 0.0F, null, 54);
                    eu0 boxPolicy = yf.d(df0.y, false);
                    // The key, the locals and the materialized modifier are captured before
                    // composer.Z. The S check then chooses between composer.k with nodeFactory and
                    // composer.j0, and the setters below must run only after that choice.
                    int boxKey = Long.hashCode(composer.T);
                    a81 boxLocals = composer.l();
                    av0 boxMaterialized = qf.B(composer, background);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    // Setters run in the order measure policy, locals, key, mv1.h, then modifier;
                    // the nested row and column reuse these same four setter values.
                    dn measureSetter = t00.h_3;
                    mv1.i(measureSetter, composer, boxPolicy);
                    dn localsSetter = t00.g;
                    mv1.i(localsSetter, composer, boxLocals);
                    Integer boxedKey = boxKey;
                    dn keySetter = t00.i;
                    mv1.i(keySetter, composer, boxedKey);
                    mv1.h(composer);
                    dn modifierSetter = t00.f;
                    mv1.i(modifierSetter, composer, boxMaterialized);
                    // The row gets the 198.0F value, 10.0F and df0.C, and its children are laid
                    // out with yt0.f and df0.I as passed to rh1.a.
                    av0 rowModifier = fj0.j(yt0.L(zn1.b(baseModifier, 198.0F), 10.0F), df0.C);
                    re rowAlignment = df0.I;
                    sh1 rowPolicy = rh1.a(yt0.f, rowAlignment, composer, 54);
                    int rowKey = Long.hashCode(composer.T);
                    a81 rowLocals = composer.l();
                    av0 rowMaterialized = qf.B(composer, rowModifier);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    mv1.i(measureSetter, composer, rowPolicy);
                    mv1.i(localsSetter, composer, rowLocals);
                    // p.u takes the place of the boxedKey, mv1.i and mv1.h steps that the outer
                    // box uses for its key.
                    p.u(rowKey, composer, keySetter, composer);
                    mv1.i(modifierSetter, composer, rowMaterialized);
                    // The logo image comes first in the row, so it sits before the title text.
                    rs.a(er.M(R.drawable.ng_logo, composer), "Logo", yt0.N(zn1.g(68.0F), 0.0F, 0.0F, 8.0F, 0.0F, 11), null, null, 0.0F, composer, 440, 120);
                    String title = ms.V(R.string.app_name1, composer);
                    er1 typography = gz1.a;
                    long accentColor = yk.c;
                    // The title style copies typography field c and adds an mm1 built from 6.0F,
                    // accentColor and a packed long. The packed long puts one float's raw bits in
                    // the high 32 bits and the other's in the low 32 bits. The mask stops sign
                    // extension of the low int from filling the high half. With both floats 0.0F
                    // each raw value is 0, so the packed value is (0 << 32) | 0 = 0L.
                    uv1 titleStyle = uv1.a(((dz1) composer.j(typography)).c, 0L, 0L, null, null, 0L,
                            new mm1(6.0F, accentColor,
                                    (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL),
                            0L, null, null, 16769023);
                    t80 titleWeight = t80.b;
                    // titleWeight is passed as the fifth argument, and the colour passed is yk.e,
                    // not the accent colour used inside titleStyle.
                    zu1.b(title, null, yk.e, 0L, titleWeight, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 1573248, 0, 131002);
                    // This composer.p(true) pairs with the row's composer.Z block. The two calls
                    // at the end of this branch pair with the column and then the outer box, so
                    // all three opened nodes are matched.
                    composer.p(true);
                    // The column is opened after the row is closed, so it is a sibling of the row
                    // inside the box, not a child of it.
                    av0 columnModifier = yt0.L(fj0.j(baseModifier, df0.G), 10.0F);
                    qe columnAlignment = df0.L;
                    sl columnPolicy = ql.a(yt0.d, columnAlignment, composer, 48);
                    int columnKey = Long.hashCode(composer.T);
                    a81 columnLocals = composer.l();
                    av0 columnMaterialized = qf.B(composer, columnModifier);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    mv1.i(measureSetter, composer, columnPolicy);
                    mv1.i(localsSetter, composer, columnLocals);
                    p.u(columnKey, composer, keySetter, composer);
                    mv1.i(modifierSetter, composer, columnMaterialized);
                    String subtitle = ms.V(R.string.app_name2, composer);
                    // uv1.a is called with every override left at its default and typography field
                    // k; the subtitle is drawn in accentColor with weight t80.f.
                    uv1 subtitleStyle = uv1.a(((dz1) composer.j(typography)).k, 0L, 0L, null, null, 0L, null, 0L, null, null, 16777215);
                    zu1.b(subtitle, null, accentColor, 0L, t80.f, 0L, 0L, 0, false, 0, 0, subtitleStyle, composer, 1573248, 0, 131002);
                    String versionLabel = ms.V(R.string.version, composer);
                    // Falls back to "Unknown" when the package info cannot be read.
                    String versionText = "Unknown";
                    // The Context is taken from composer.j(s5.b), so the app's own package name is
                    // what gets looked up below.
                    Context context = (Context) composer.j(s5.b);
                    try {
                        // Flags 0 asks for no extra package data. versionName can be null, and
                        // that case keeps "Unknown" just as a NameNotFoundException does.
                        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        if (versionName != null) {
                            versionText = versionName;
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    // The label and the resolved version are joined through p.A and drawn in
                    // accentColor with typography field l.
                    zu1.b(p.A(versionLabel, versionText), null, accentColor, 0L, null, 0L, 0L, 0, false, 0, 0,
                            uv1.a(((dz1) composer.j(gz1.a)).l, 0L, 0L, null, null, 0L, null, 0L, null, null, 16777215),
                            composer, 384, 0, 131066);
                    // Closes the column; the next call closes the outer box.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 1: {
                // Measures the child with a 10.0F inset applied to both horizontal sides.
                gu0 measureScope = (gu0) first;
                zt0 measurable = (zt0) second;
                op constraints = (op) third;
                // padding is the int that measureScope.h0 returns for 10.0F, and totalPadding
                // covers both sides. For example, padding 25 gives totalPadding 50, and the child
                // is measured with pp.h(50, 0, constraintBits).
                int padding = measureScope.h0(10.0F);
                long constraintBits = constraints.a;
                int totalPadding = padding * 2;
                u81 placeable = measurable.u(pp.h(totalPadding, 0, constraintBits));
                int height = placeable.b;
                // The reported width is the measured width minus both insets: a placeable 300 wide
                // with padding 25 reports 250, while the height is passed through unchanged.
                int width = placeable.a - totalPadding;
                // f2 receives the placeable, the single-side padding and 1; case 2 passes 0 at
                // this position.
                f2 placement = new f2(placeable, padding, 1);
                return measureScope.q0(width, height, t10.a, placement);
            }
            case 2: {
                // Mirrors case 1 on the vertical axis: totalPadding goes into the second argument
                // of pp.h, and height, not width, is reduced.
                gu0 measureScope = (gu0) first;
                zt0 measurable = (zt0) second;
                op constraints = (op) third;
                int padding = measureScope.h0(10.0F);
                long constraintBits = constraints.a;
                int totalPadding = padding * 2;
                u81 placeable = measurable.u(pp.h(0, totalPadding, constraintBits));
                // With padding 25 and a placeable 200 high, the reported height is 150 and the
                // width is passed through as measured.
                int height = placeable.b - totalPadding;
                int width = placeable.a;
                f2 placement = new f2(placeable, padding, 0);
                return measureScope.q0(width, height, t10.a, placement);
            }
            case 3: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // Cases 3, 9 and 10 are identical and show the error_retry string with the
                    // 0.0F and 20.0F insets. Cases 11 and 12 use the same shape with 5.0F and
                    // 30.0F and a different string.
                    av0 textModifier = yt0.M(yt0.M(baseModifier, 0.0F, 0.0F, 1), 20.0F, 0.0F, 2);
                    av1.b(ms.V(R.string.error_retry, composer), textModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((dz1) composer.j(gz1.a)).h,
                            composer, 48, 65532);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 4: {
                // Emits nothing and returns unit. The casts and the unboxing of third still run,
                // so a null or non-Integer third throws.
                hy0 scope = (hy0) first;
                ma0 composer = (ma0) second;
                ((Integer) third).intValue();
                return unit;
            }
            case 5: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // Builds the icon once and caches it.
                    qf0 icon = fs.b;
                    // fs.b is a static field, so whichever instance first runs case 5 builds the
                    // icon, and every later call on any instance reuses it.
                    if (icon == null) {
                        // The path commands below are collected in path and added to the builder
                        // in one list with the vp1(yk.b) fill; iconBuilder.b() then yields the
                        // icon that is stored back into the cache.
                        pf0 iconBuilder = new pf0("Rounded.PlaylistRemove", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = l02.a;
                        vp1 fill = new vp1(yk.b);
                        e2 path = new e2(24);
                        path.x(13.71F, 21.3F);
                        path.o(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        path.v(17.0F, 19.41F);
                        path.w(1.89F, 1.89F);
                        path.o(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        path.C(0.39F, -1.02F, 0.0F, -1.41F);
                        path.v(18.41F, 18.0F);
                        path.w(1.89F, -1.89F);
                        path.o(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.C(-1.02F, -0.39F, -1.41F, 0.0F);
                        path.v(17.0F, 16.59F);
                        path.w(-1.89F, -1.89F);
                        path.o(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        path.C(-0.39F, 1.02F, 0.0F, 1.41F);
                        path.v(15.59F, 18.0F);
                        path.w(-1.89F, 1.89F);
                        path.n(13.32F, 20.27F, 13.32F, 20.91F, 13.71F, 21.3F);
                        path.d();
                        path.x(14.0F, 11.0F);
                        path.o(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.s(4.0F);
                        path.o(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.C(0.45F, 1.0F, 1.0F, 1.0F);
                        path.t(9.0F);
                        path.n(13.55F, 12.0F, 14.0F, 11.55F, 14.0F, 11.0F);
                        path.d();
                        path.x(14.0F, 7.0F);
                        path.o(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.s(4.0F);
                        path.n(3.45F, 6.0F, 3.0F, 6.45F, 3.0F, 7.0F);
                        path.C(0.45F, 1.0F, 1.0F, 1.0F);
                        path.t(9.0F);
                        path.n(13.55F, 8.0F, 14.0F, 7.55F, 14.0F, 7.0F);
                        path.d();
                        path.x(3.0F, 15.0F);
                        path.o(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.t(5.0F);
                        path.o(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.C(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.s(4.0F);
                        path.n(3.45F, 14.0F, 3.0F, 14.45F, 3.0F, 15.0F);
                        path.d();
                        pf0.a(iconBuilder, (ArrayList) path.b, fill);
                        icon = iconBuilder.b();
                        fs.b = icon;
                    }
                    // The icon is drawn with the tint read from composer.j(gl.a) field b and the
                    // "Shopping" description, followed by the remove string with every style
                    // argument left at its default.
                    bf0.a(icon, "Shopping", null, ((el) composer.j(gl.a)).b, composer, 48, 4);
                    zu1.b(ms.V(R.string.remove, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 6: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // Case 6 shows the remove string in yk.f with typography field h; case 16 uses
                    // the same colour and style for the clearCache string.
                    zu1.b(ms.V(R.string.remove, composer), null, yk.f, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((dz1) composer.j(gz1.a)).h, composer, 384, 0, 131066);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 7: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // Case 7 and the default branch are identical: both show the cancel string in
                    // yk.g with typography field h.
                    zu1.b(ms.V(R.string.cancel, composer), null, yk.g, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((dz1) composer.j(gz1.a)).h, composer, 384, 0, 131066);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 8: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // Builds the icon once and caches it.
                    qf0 icon = rs.d;
                    // rs.d is a separate cache from fs.b and rs.b, so each icon is built at most
                    // once per field while that field stays non-null.
                    if (icon == null) {
                        pf0 iconBuilder = new pf0("Rounded.SaveAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = l02.a;
                        vp1 fill = new vp1(yk.b);
                        e2 path = new e2(24);
                        path.x(19.0F, 13.0F);
                        path.J(5.0F);
                        path.o(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                        path.v(6.0F, 19.0F);
                        path.o(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.J(-5.0F);
                        path.o(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.C(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.J(6.0F);
                        path.o(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.t(14.0F);
                        path.o(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.J(-6.0F);
                        path.o(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.C(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.d();
                        path.x(13.0F, 12.67F);
                        path.w(1.88F, -1.88F);
                        path.o(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                        path.o(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                        path.w(-3.59F, 3.59F);
                        path.o(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                        path.v(7.7F, 12.2F);
                        path.o(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                        path.o(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                        path.v(11.0F, 12.67F);
                        path.v(11.0F, 4.0F);
                        path.o(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                        path.C(1.0F, 0.45F, 1.0F, 1.0F);
                        path.J(8.67F);
                        path.d();
                        pf0.a(iconBuilder, (ArrayList) path.b, fill);
                        icon = iconBuilder.b();
                        rs.d = icon;
                    }
                    // Same icon call as in case 5, including the "Shopping" description, followed
                    // by the save string.
                    bf0.a(icon, "Shopping", null, ((el) composer.j(gl.a)).b, composer, 48, 4);
                    zu1.b(ms.V(R.string.save, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 9: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    av0 textModifier = yt0.M(yt0.M(baseModifier, 0.0F, 0.0F, 1), 20.0F, 0.0F, 2);
                    av1.b(ms.V(R.string.error_retry, composer), textModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((dz1) composer.j(gz1.a)).h,
                            composer, 48, 65532);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 10: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    av0 textModifier = yt0.M(yt0.M(baseModifier, 0.0F, 0.0F, 1), 20.0F, 0.0F, 2);
                    av1.b(ms.V(R.string.error_retry, composer), textModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((dz1) composer.j(gz1.a)).h,
                            composer, 48, 65532);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 11: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // Uses 5.0F and 30.0F where cases 3, 9 and 10 use 0.0F and 20.0F, with the
                    // loadMore string.
                    av0 textModifier = yt0.M(yt0.M(baseModifier, 0.0F, 5.0F, 1), 30.0F, 0.0F, 2);
                    av1.b(ms.V(R.string.loadMore, composer), textModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((dz1) composer.j(gz1.a)).h,
                            composer, 48, 65532);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 12: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    av0 textModifier = yt0.M(yt0.M(baseModifier, 0.0F, 5.0F, 1), 30.0F, 0.0F, 2);
                    // Same modifier as case 11 but with the agree string.
                    av1.b(ms.V(R.string.agree, composer), textModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((dz1) composer.j(gz1.a)).h, composer,
                            48, 65532);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 13: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // Same colour and style as the cancel branches, but with the enable string.
                    zu1.b(ms.V(R.string.enable, composer), null, yk.g, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((dz1) composer.j(gz1.a)).h, composer, 384, 0, 131066);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 14: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // Shows cancel in yk.c where case 7 and the default branch use yk.g.
                    zu1.b(ms.V(R.string.cancel, composer), null, yk.c, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((dz1) composer.j(gz1.a)).h, composer, 384, 0, 131066);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 15: {
                jn0 columnScope = (jn0) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // The Context read here is both the key for the remembered click action and
                    // the value passed to it.
                    Context context = (Context) composer.j(s5.b);
                    // Remembers the click action, recreated when the context changes.
                    boolean contextChanged = composer.h(context);
                    Object remembered = composer.K();
                    // co.a is what composer.K returns for a slot with nothing stored yet. The
                    // action is rebuilt either on that first pass or when composer.h reports the
                    // context changed; otherwise the object stored on an earlier pass is reused.
                    if (contextChanged || remembered == co.a) {
                        // The 0 passed alongside the context chooses which action this
                        // ContextClickAction performs.
                        remembered = new ContextClickAction(context, 0);
                        composer.g0(remembered);
                    }
                    // The stored slot is typed Object, so the cast relies on only a g90 being
                    // written to it in this branch.
                    g90 onClick = (g90) remembered;
                    // The click handler is attached first through r5.n, then the 10.0F and 0.0F
                    // insets and the 0.0F and 10.0F insets are applied on top of it.
                    av0 rowModifier = yt0.M(yt0.M(r5.n(baseModifier, onClick), 10.0F, 0.0F, 2), 0.0F, 10.0F, 1);
                    re rowAlignment = df0.I;
                    sh1 rowPolicy = rh1.a(yt0.b, rowAlignment, composer, 48);
                    int rowKey = Long.hashCode(composer.T);
                    a81 rowLocals = composer.l();
                    av0 rowMaterialized = qf.B(composer, rowModifier);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    dn measureSetter = t00.h_3;
                    mv1.i(measureSetter, composer, rowPolicy);
                    dn localsSetter = t00.g;
                    mv1.i(localsSetter, composer, rowLocals);
                    Integer boxedKey = rowKey;
                    dn keySetter = t00.i;
                    mv1.i(keySetter, composer, boxedKey);
                    mv1.h(composer);
                    dn modifierSetter = t00.f;
                    // The row is opened and configured with the same setter order as in case 0,
                    // this time with the key stored through mv1.i and mv1.h directly.
                    mv1.i(modifierSetter, composer, rowMaterialized);
                    // Builds the icon once and caches it.
                    qf0 icon = rs.b;
                    if (icon == null) {
                        pf0 iconBuilder = new pf0("Outlined.Notifications", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = l02.a;
                        vp1 fill = new vp1(yk.b);
                        e2 path = new e2(24);
                        path.x(12.0F, 22.0F);
                        path.o(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.t(-4.0F);
                        path.o(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.d();
                        path.x(18.0F, 16.0F);
                        path.J(-5.0F);
                        path.o(0.0F, -3.07F, -1.63F, -5.64F, -4.5F, -6.32F);
                        path.v(13.5F, 4.0F);
                        path.o(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.C(-1.5F, 0.67F, -1.5F, 1.5F);
                        path.J(0.68F);
                        path.n(7.64F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        path.J(5.0F);
                        path.w(-2.0F, 2.0F);
                        path.J(1.0F);
                        path.t(16.0F);
                        path.J(-1.0F);
                        path.w(-2.0F, -2.0F);
                        path.d();
                        path.x(16.0F, 17.0F);
                        path.v(8.0F, 17.0F);
                        path.J(-6.0F);
                        path.o(0.0F, -2.48F, 1.51F, -4.5F, 4.0F, -4.5F);
                        path.C(4.0F, 2.02F, 4.0F, 4.5F);
                        path.J(6.0F);
                        path.d();
                        pf0.a(iconBuilder, (ArrayList) path.b, fill);
                        icon = iconBuilder.b();
                        rs.b = icon;
                    }
                    String pushLabel = ms.V(R.string.push, composer);
                    long iconTint = ((el) composer.j(gl.a)).b;
                    // The push string doubles as the icon's description, and the icon gets the
                    // 30.0F value through zn1.d.
                    bf0.a(icon, pushLabel, zn1.d(baseModifier, 30.0F), iconTint, composer, 384, 0);
                    // The column uses baseModifier with no changes, and df0.J with 0 as the last
                    // argument to ql.a.
                    sl columnPolicy = ql.a(yt0.d, df0.J, composer, 0);
                    int columnKey = Long.hashCode(composer.T);
                    a81 columnLocals = composer.l();
                    av0 columnMaterialized = qf.B(composer, baseModifier);
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    mv1.i(measureSetter, composer, columnPolicy);
                    mv1.i(localsSetter, composer, columnLocals);
                    p.u(columnKey, composer, keySetter, composer);
                    mv1.i(modifierSetter, composer, columnMaterialized);
                    // The same push string is read again, this time as the visible title, followed
                    // by push_alert_content; both texts use the same 10.0F first argument to
                    // yt0.N.
                    String pushTitle = ms.V(R.string.push, composer);
                    er1 typography = gz1.a;
                    uv1 titleStyle = ((dz1) composer.j(typography)).h;
                    zu1.b(pushTitle, yt0.N(baseModifier, 10.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer,
                            48, 0, 131068);
                    String pushContent = ms.V(R.string.push_alert_content, composer);
                    uv1 contentStyle = ((dz1) composer.j(typography)).o;
                    zu1.b(pushContent, yt0.N(baseModifier, 10.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, 0L, 0L, 0, false, 0, 0, contentStyle, composer,
                            48, 0, 131068);
                    // Closes the column, so the spacer and the trailing icon that follow are
                    // children of the row.
                    composer.p(true);
                    // An hm0 built from 1.0F and true is placed between the column and the
                    // trailing icon.
                    at.h(composer, new hm0(1.0F, true));
                    qf0 trailingIcon = rs.q();
                    long accentColor = yk.c;
                    // The trailing icon from rs.q() is drawn in accentColor with an empty
                    // description.
                    bf0.a(trailingIcon, "", null, accentColor, composer, 3120, 4);
                    // Closes the row; the qf.j call that follows is therefore emitted after the
                    // row, not inside it.
                    composer.p(true);
                    // qf.j gets baseModifier, 0.2F and accentColor, which puts an element in
                    // accentColor below the clickable row.
                    qf.j(baseModifier, 0.2F, accentColor, composer, 438);
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 16: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    // Same colour and style as case 6, with the clearCache string.
                    zu1.b(ms.V(R.string.clearCache, composer), null, yk.f, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((dz1) composer.j(gz1.a)).h, composer, 384, 0, 131066);
                } else {
                    composer.Q();
                }
                return unit;
            }
            // Reached for caseIndex 17 and above and for negative values; the cast of first to th1
            // runs before any content is emitted.
            default: {
                th1 rowScope = (th1) first;
                ma0 composer = (ma0) second;
                int changed = (Integer) third;
                if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                    zu1.b(ms.V(R.string.cancel, composer), null, yk.g, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((dz1) composer.j(gz1.a)).h, composer, 384, 0, 131066);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
