// Stand-in for the ads SDK's internal bitsliced state class zzca, written from its callers
// (unnamed.Bitslice*): one public mutable long per lane word, named as they use them.
package com.google.android.gms.internal;

public final class zzca {
    public long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;
    public long p, q, r, s, t, u, v, w, x, y, z, A, B, C, D;
    public long E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S;
    public long T, U, V, W, X, Y, Z, aa, ab, ac, ad, ae, af, ag, ah;
    public long ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw;
    public long ax, ay, az, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL;
    public long aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, ba;
    public long bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp;
    public long bq, br, bs, bt, bu, bv, bw, bx, by, bz, bA, bB, bC, bD, bE;
    public long bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT;
    public long bU, bV, bW, bX, bY, bZ, ca, cb, cc, cd, ce, cf, cg, ch, ci;
}
