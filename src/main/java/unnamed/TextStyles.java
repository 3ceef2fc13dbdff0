/*
 * Builds fifteen text styles once, during class initialization, and publishes them as static final
 * fields named from display down to label. Each field holds the result of pm3.a applied to the
 * same base style fs3.a, with five values from pr3 and identical remaining arguments. Styles
 * therefore differ only in those five values. Every role draws its values from its own block of
 * five consecutive pr3 fields, passed in one fixed order. The class is abstract and has no
 * instance members, so it is reached only through these fields.
 */
package unnamed;

public abstract class TextStyles {
    /**
     * Declared alphabetically but assigned in display, headline, title, body, label order in the
     * static block. All fifteen are set before initialization finishes.
     */
    public static final pm3 bodyLarge;
    public static final pm3 bodyMedium;
    public static final pm3 bodySmall;
    public static final pm3 displayLarge;
    public static final pm3 displayMedium;
    public static final pm3 displaySmall;
    public static final pm3 headlineLarge;
    public static final pm3 headlineMedium;
    public static final pm3 headlineSmall;
    public static final pm3 labelLarge;
    public static final pm3 labelMedium;
    public static final pm3 labelSmall;
    public static final pm3 titleLarge;
    public static final pm3 titleMedium;
    public static final pm3 titleSmall;

    static {
        // baseStyle is the first argument of all thirty pm3.a calls below, so changing fs3.a
        // changes every style.
        pm3 baseStyle = fs3.a;
        // Only displayLarge reads its pr3 values through locals. Their types show that pr3.a is a
        // NamedFontFamily, pr3.e a Priority, and pr3.c and pr3.b are longs.
        NamedFontFamily namedValue = pr3.a;
        Priority priority = pr3.e;
        long fontSize = pr3.c;
        long lineHeight = pr3.b;
        // Block a to e fills arguments three to seven as c, e, a, d, b. Each later role repeats
        // this order over its own block: 0L second, null eighth and ninth, and 16645977 last in
        // every call.
        displayLarge =
                pm3.a(
                        baseStyle,
                        0L,
                        fontSize,
                        priority,
                        namedValue,
                        pr3.d,
                        lineHeight,
                        null,
                        null,
                        16645977);
        // Block f to j in the same order: h, j, f, i, g.
        displayMedium =
                pm3.a(
                        baseStyle, 0L, pr3.h, pr3.j, pr3.f, pr3.i, pr3.g, null, null, 16645977);
        // Block k to o: m, o, k, n, l.
        displaySmall =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.m,
                        pr3.o,
                        pr3.k,
                        pr3.n,
                        pr3.l,
                        null,
                        null,
                        16645977);
        // Block p to t: r, t, p, s, q.
        headlineLarge =
                pm3.a(
                        baseStyle, 0L, pr3.r, pr3.t, pr3.p, pr3.s, pr3.q, null, null, 16645977);
        // Block u to y: w, y, u, x, v.
        headlineMedium =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.w,
                        pr3.y,
                        pr3.u,
                        pr3.x,
                        pr3.v,
                        null,
                        null,
                        16645977);
        // Block z to D: B, D, z, C, A.
        headlineSmall =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.B,
                        pr3.D,
                        pr3.z,
                        pr3.C,
                        pr3.A,
                        null,
                        null,
                        16645977);
        // Block E to I: G, I, E, H, F.
        titleLarge =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.G,
                        pr3.I,
                        pr3.E,
                        pr3.H,
                        pr3.F,
                        null,
                        null,
                        16645977);
        // Block J to N: L, N, J, M, K.
        titleMedium =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.L,
                        pr3.N,
                        pr3.J,
                        pr3.M,
                        pr3.K,
                        null,
                        null,
                        16645977);
        // Block O to S: Q, S, O, R, P.
        titleSmall =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.Q,
                        pr3.S,
                        pr3.O,
                        pr3.R,
                        pr3.P,
                        null,
                        null,
                        16645977);
        // Block T to X: V, X, T, W, U.
        bodyLarge =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.V,
                        pr3.X,
                        pr3.T,
                        pr3.W,
                        pr3.U,
                        null,
                        null,
                        16645977);
        // Block Y to c0: a0, c0, Y, b0, Z.
        bodyMedium =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.a0,
                        pr3.c0,
                        pr3.Y,
                        pr3.b0,
                        pr3.Z,
                        null,
                        null,
                        16645977);
        // Block d0 to h0: f0, h0, d0, g0, e0.
        bodySmall =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.f0,
                        pr3.h0,
                        pr3.d0,
                        pr3.g0,
                        pr3.e0,
                        null,
                        null,
                        16645977);
        // Block i0 to m0: k0, m0, i0, l0, j0.
        labelLarge =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.k0,
                        pr3.m0,
                        pr3.i0,
                        pr3.l0,
                        pr3.j0,
                        null,
                        null,
                        16645977);
        // Block n0 to r0: p0, r0, n0, q0, o0.
        labelMedium =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.p0,
                        pr3.r0,
                        pr3.n0,
                        pr3.q0,
                        pr3.o0,
                        null,
                        null,
                        16645977);
        // Block s0 to w0, the last stored one: u0, w0, s0, v0, t0.
        labelSmall =
                pm3.a(
                        baseStyle,
                        0L,
                        pr3.u0,
                        pr3.w0,
                        pr3.s0,
                        pr3.v0,
                        pr3.t0,
                        null,
                        null,
                        16645977);
        // The remaining styles are built but not stored.
        pm3.a(
                baseStyle,
                0L,
                pr3.z0,
                pr3.B0,
                pr3.x0,
                pr3.A0,
                pr3.y0,
                null,
                null,
                16645977);
        // Like the call above, this one and those after it take the next blocks, C0 to G0 and
        // onward up to P1 to T1, in the same order and drop the result. pm3.a still runs for each
        // of them during class initialization.
        pm3.a(
                baseStyle,
                0L,
                pr3.E0,
                pr3.G0,
                pr3.C0,
                pr3.F0,
                pr3.D0,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.J0,
                pr3.L0,
                pr3.H0,
                pr3.K0,
                pr3.I0,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.O0,
                pr3.Q0,
                pr3.M0,
                pr3.P0,
                pr3.N0,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.T0,
                pr3.V0,
                pr3.R0,
                pr3.U0,
                pr3.S0,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.Y0,
                pr3.a1,
                pr3.W0,
                pr3.Z0,
                pr3.X0,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.d1,
                pr3.f1,
                pr3.b1,
                pr3.e1,
                pr3.c1,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.i1,
                pr3.k1,
                pr3.g1,
                pr3.j1,
                pr3.h1,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.n1,
                pr3.p1,
                pr3.l1,
                pr3.o1,
                pr3.m1,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.s1,
                pr3.u1,
                pr3.q1,
                pr3.t1,
                pr3.r1,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.x1,
                pr3.z1,
                pr3.v1,
                pr3.y1,
                pr3.w1,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.C1,
                pr3.E1,
                pr3.A1,
                pr3.D1,
                pr3.B1,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.H1,
                pr3.J1,
                pr3.F1,
                pr3.I1,
                pr3.G1,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.M1,
                pr3.O1,
                pr3.K1,
                pr3.N1,
                pr3.L1,
                null,
                null,
                16645977);
        pm3.a(
                baseStyle,
                0L,
                pr3.R1,
                pr3.T1,
                pr3.P1,
                pr3.S1,
                pr3.Q1,
                null,
                null,
                16645977);
    }
}
