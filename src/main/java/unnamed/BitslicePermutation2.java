/*
 * Applies one fixed, straight-line run of bitwise AND, OR, XOR and AND-NOT steps to integral
 * fields of a single zzca object, reading some fields, XOR-folding results into others, and
 * reusing many fields as scratch space. All of these operators are bitwise, so bit k of every
 * result depends only on bit k of its operands; each bit position is therefore an independent
 * lane, and one call transforms as many lanes as the fields have bits. All inputs and outputs live
 * in the zzca object held by reference, so any other holder of that same object sees the new
 * values after permute returns. Step order matters throughout: many fields are read, then
 * overwritten, then read again with a new value.
 */
package unnamed;

import com.google.android.gms.internal.zzca;

/*
 * Mixes the bit-sliced fields of the shared state in place; the byte arrays are not used.
 */
public final class BitslicePermutation2 implements Permutation {
    /**
     * The only effect is on the referenced state, and nothing is reset first. A second call starts
     * from the first call's output, so repeated calls compose. If state is null, the first field
     * access throws NullPointerException before anything is written.
     */
    @Override
    public void permute(byte[] input, byte[] output) {
        // Builds ap from I, bJ, bb and ar, then passes it through am into T. ap and am are both
        // reassigned a little further down, so after this group the step survives only in T.
        // Worked example of the AND-NOT step: ap=1111 and I=0101 give 1010.
        state.ap &= ~state.I;
        state.ap ^= state.bJ;
        state.ap |= state.bb;
        state.ap ^= state.ar;
        state.am ^= state.ap;
        state.T ^= state.am;
        // Same shape as the group above. It ends by folding aS into R. bk and aS are both
        // reassigned shortly after, so R is the only lasting result.
        state.bk |= state.c;
        state.bk ^= state.aQ;
        state.bk |= state.I;
        state.bk ^= state.bW;
        state.aS ^= state.bk;
        state.aS &= state.k;
        state.aS ^= state.bL;
        state.R ^= state.aS;
        // E is updated here, before the long stretch that reads it. Every use of E down to its
        // second XOR update (with ci) sees this value, and everything after that update sees the
        // newer one.
        state.aA ^= state.bm;
        state.E ^= state.aA;
        // aA is reused as scratch once its previous value has been folded into E. Example: E=1100
        // and a=1010 give aA=1000.
        state.aA = state.E & state.a;
        state.bm = state.ak & ~state.aA;
        state.aS = state.ak & state.aA;
        state.bL = state.ak & state.aA;
        state.bL = state.ac & ~state.bL;
        state.bk = state.ac & state.aA;
        // a & ~(E & a) reduces to a & ~E. With E=1100 and a=1010 that is 0010. The three ak & ~bW
        // lines that follow all read this value.
        state.bW = state.a & ~state.aA;
        state.aQ = state.ak & ~state.bW;
        state.am = state.ak & ~state.bW;
        state.am ^= state.E;
        state.ap = state.ak & ~state.bW;
        state.ap ^= state.aA;
        state.ap |= state.ac;
        // bW is overwritten only after the three reads above, which need the a & ~E value. Moving
        // this line earlier would change aQ, am and ap.
        state.bW = state.ak & ~state.bW;
        // ar feeds bJ's final XOR and is only then reused as scratch. bJ must read the old ar
        // before ar is reassigned from ce and E.
        state.ar = state.E | state.ce;
        state.ar ^= state.ch;
        state.ar ^= state.M;
        state.bJ = state.be & ~state.E;
        state.bJ &= state.M;
        state.bJ ^= state.ch;
        state.bJ &= ~state.g;
        state.bJ ^= state.ar;
        state.ar = state.ce & ~state.E;
        state.ar ^= state.ah;
        state.ar &= state.M;
        // With E=1100 and a=1010, aT=1110. The AND-NOT on the next line then keeps only bits of ak
        // in the lane where neither E nor a is set.
        state.aT = state.E | state.a;
        state.aJ = state.ak & ~state.aT;
        state.aJ ^= state.aT;
        state.aJ = state.ac & ~state.aJ;
        state.bh = state.ak & state.aT;
        state.bh ^= state.E;
        state.bk ^= state.bh;
        state.bk |= state.M;
        state.bh &= state.ac;
        // cg and the bm update both read the E | a value of aT. The line after them overwrites aT
        // with bm ^ ac, so these reads must come first.
        state.cg = state.aT | state.ac;
        state.bm ^= state.aT;
        state.aT = state.bm ^ state.ac;
        // E & ~a complements the earlier a & ~E. With E=1100 and a=1010, s=0100, bW was 0010, and
        // aA=1000, so the three are disjoint.
        state.s = state.E & ~state.a;
        state.bW ^= state.s;
        state.bW &= ~state.ac;
        state.bW ^= state.bX;
        state.bA = state.s ^ state.ak;
        state.bh ^= state.bA;
        state.bA = state.s & ~state.ac;
        state.bA ^= state.bm;
        state.bA |= state.M;
        state.aS ^= state.s;
        state.bm = state.ak & state.s;
        state.bm ^= state.aA;
        state.bm = state.ac & ~state.bm;
        state.bm ^= state.aS;
        state.bm &= ~state.M;
        state.bm ^= state.aT;
        // Narrowing s by ak happens only after the earlier reads of s have used the full E & ~a
        // value.
        state.s &= state.ak;
        // With the running example, E ^ a = 0110, which is exactly s (0100) OR a & ~E (0010). XOR
        // here equals OR of the two disjoint one-sided parts.
        state.aT = state.E ^ state.a;
        state.s ^= state.aT;
        state.ap ^= state.s;
        state.ap &= ~state.M;
        state.aS = state.ak & state.aT;
        state.aS ^= state.aA;
        state.aV = state.ak & ~state.aT;
        state.aV ^= state.aA;
        // aA is rebuilt from ai, E, M and g and finally masked by o. The value it held since its E
        // & a assignment has already been consumed by bm, aS and aV above.
        state.aA = state.ai & ~state.E;
        state.aA ^= state.ai;
        state.aA &= state.M;
        state.aA ^= state.E;
        state.aA &= ~state.g;
        state.aA ^= state.E;
        state.aA = state.o & ~state.aA;
        // Recomputes a & ~E into bR. bW, which briefly held that value, has since been overwritten
        // and modified.
        state.bR = state.a & ~state.E;
        state.bO = state.ak & state.bR;
        state.ao = state.ac & ~state.bO;
        state.ao ^= state.am;
        state.ao |= state.M;
        state.ao ^= state.bh;
        state.bO &= state.ac;
        state.bO ^= state.aV;
        state.aV = state.ak & state.bR;
        state.aV ^= state.aT;
        state.bL ^= state.aV;
        state.bL |= state.M;
        state.aV = state.ak & state.bR;
        state.aV ^= state.bR;
        state.aV &= state.ac;
        state.aV ^= state.s;
        state.bA ^= state.aV;
        state.bA &= state.U;
        state.bA ^= state.ao;
        // br is updated here. cf, ay and bA read the new value at once, and br then serves as a
        // mask for much of the code below.
        state.br ^= state.bA;
        state.cf |= state.br;
        state.ay &= ~state.br;
        state.bA = state.br | state.cb;
        state.ao = state.ac & state.bR;
        state.ao ^= state.bX;
        state.ao &= ~state.M;
        state.ao ^= state.bO;
        state.ao = state.U & ~state.ao;
        state.ao ^= state.bm;
        // j is updated here. The j, bE, bl, aL block that follows reads only this new j.
        state.j ^= state.ao;
        state.ao = state.j & state.bE;
        state.bm = state.ao & ~state.bl;
        state.bO = state.ao & ~state.bl;
        state.bH ^= state.ao;
        state.ao = state.j & ~state.bE;
        state.bX = state.ao & ~state.bl;
        state.bX ^= state.ao;
        state.aV = state.ao ^ state.bl;
        state.s = state.aL & ~state.aV;
        state.aT = state.aL & state.aV;
        state.aT ^= state.bH;
        state.ao &= state.aL;
        state.ao ^= state.bX;
        state.bX = state.bE ^ state.j;
        state.bH = state.bX & ~state.aL;
        state.bV ^= state.bX;
        state.bh = state.aL & state.bV;
        state.am = state.aL & ~state.bV;
        state.am ^= state.j;
        // With bE=1010 and j=0110, aw=bE|j=1110 and bu=aw & ~j=1000, which equals bE & ~j. The
        // later bV assignment computes that same quantity directly.
        state.aw = state.bE | state.j;
        state.bu = state.aw & ~state.j;
        state.bN = state.aL | state.bu;
        state.bN ^= state.aV;
        state.ci ^= state.bu;
        state.bu = state.ci & state.aL;
        state.bu ^= state.j;
        state.ci &= state.aL;
        state.bm ^= state.aw;
        state.ci ^= state.bm;
        state.aI ^= state.aw;
        state.aI &= ~state.aL;
        state.bm = state.j & ~state.bl;
        state.bm ^= state.bE;
        state.bm &= ~state.aL;
        state.bm ^= state.bV;
        state.bV = state.bE & ~state.j;
        state.bO ^= state.bV;
        state.s ^= state.bO;
        state.bO = state.bV & ~state.bl;
        state.bO ^= state.aw;
        state.bh ^= state.bO;
        state.bH ^= state.bO;
        state.bV &= ~state.bl;
        state.bV ^= state.j;
        state.cc ^= state.bV;
        state.bV = state.j ^ state.bl;
        state.bV |= state.aL;
        state.bV ^= state.bX;
        state.aQ ^= state.bR;
        state.aQ &= state.ac;
        state.aQ ^= state.aS;
        state.ap ^= state.aQ;
        // aQ takes its E & ~bW value from earlier in the sequence, is folded into ap, and is then
        // reused. ap must be updated before aQ is reassigned.
        state.aQ = state.bw ^ state.E;
        state.aQ &= ~state.M;
        state.aQ ^= state.bw;
        state.aQ |= state.g;
        state.bw = state.ai & ~state.E;
        state.an ^= state.bw;
        state.an |= state.g;
        state.aS = state.bw & state.M;
        state.aS ^= state.ch;
        state.aS |= state.g;
        state.aS ^= state.bw;
        state.aS = state.o & state.aS;
        state.aS ^= state.bJ;
        // H is read here as an input before its own later reassignment from m and bi. This XOR
        // therefore always uses the value H had when permute was entered.
        state.aS ^= state.H;
        // aS, now final for this call, masks a run of updates to ci, cc, s, am, bh, bu and aI.
        // Each of these reads aS only after the XOR with H.
        state.ci &= ~state.aS;
        state.ci ^= state.bH;
        // With aS=1100 and P=1010: aS & ~P=0100, P | aS=1110, aS & P=1000, and P ^ aS=0110. The
        // bH, bB and bc values in this block are these splits of aS against P, each then mixed
        // with af and d.
        state.bH = state.aS & ~state.P;
        state.bJ = state.af & state.bH;
        state.bH ^= state.af;
        state.n ^= state.bH;
        state.cc |= state.aS;
        state.bH = state.P | state.aS;
        state.bw = state.af & ~state.bH;
        state.bw ^= state.aS;
        state.bw &= state.d;
        state.ch = state.af & state.bH;
        state.bR = state.af & ~state.bH;
        state.bX = state.d & ~state.bR;
        state.bX ^= state.by;
        state.by = state.bH & ~state.aS;
        state.bO = state.bH ^ state.af;
        state.aw = state.d | state.bO;
        // bB is read in its pre-call form here, and the result is folded into bw. Only afterwards
        // is bB replaced by aS & P.
        state.bB = state.bH ^ state.bB;
        state.bw ^= state.bB;
        state.bB = state.aS & state.P;
        state.aV = state.d | state.bB;
        state.aW = state.bB ^ state.af;
        state.aW ^= state.d;
        state.bI = state.aS & ~state.bB;
        state.bJ ^= state.bI;
        // au is XOR-ed, then ORed with d, then XOR-ed with af. The three steps do not commute, so
        // their order fixes the result.
        state.au ^= state.bI;
        state.au = state.d | state.au;
        state.au = state.af ^ state.au;
        state.bU ^= state.bI;
        state.bI = state.d & ~state.bU;
        state.bc = state.P ^ state.aS;
        state.ch ^= state.bc;
        state.ch = state.d | state.ch;
        state.bZ = state.af & state.bc;
        state.bZ ^= state.bB;
        state.bZ &= ~state.d;
        state.bZ ^= state.bU;
        state.bU = state.af & state.bc;
        state.bU ^= state.by;
        state.bU = state.d & ~state.bU;
        state.bc = state.af & ~state.bc;
        state.bc ^= state.bH;
        state.bc = state.d | state.bc;
        state.bc ^= state.bR;
        state.aB ^= state.aS;
        state.ch ^= state.aB;
        state.bx ^= state.aB;
        state.bu |= state.aS;
        state.bu ^= state.ao;
        state.ao = state.d & ~state.aS;
        state.ao ^= state.bJ;
        state.s &= ~state.aS;
        state.s ^= state.aT;
        state.am &= ~state.aS;
        state.am ^= state.bV;
        state.bV = state.af & ~state.aS;
        state.bV ^= state.aS;
        state.bU ^= state.bV;
        state.bV |= state.d;
        state.bh &= ~state.aS;
        state.bh ^= state.bm;
        state.aI |= state.aS;
        state.aI ^= state.bN;
        state.bN = state.ax & ~state.E;
        state.bN ^= state.ah;
        state.ah = state.bN & state.M;
        state.at ^= state.bN;
        state.bN = state.be & ~state.E;
        state.bN ^= state.ce;
        state.ah ^= state.bN;
        state.ah |= state.g;
        state.ax &= ~state.E;
        state.ax ^= state.be;
        state.ax &= state.M;
        // ce was an input to the ar and bN chains above and is overwritten only after its last
        // such read. From here on it holds E ^ ak.
        state.ce = state.E ^ state.ak;
        state.cg ^= state.ce;
        state.bL ^= state.cg;
        state.aJ ^= state.ce;
        state.bk ^= state.aJ;
        state.bk = state.U & ~state.bk;
        state.bk ^= state.ap;
        state.l ^= state.bk;
        state.bk = state.E | state.ai;
        state.bk ^= state.aO;
        state.ar ^= state.bk;
        state.ax ^= state.bk;
        state.ah ^= state.ax;
        state.ax = state.E | state.ai;
        state.ax ^= state.w;
        state.ax &= ~state.M;
        state.ax |= state.g;
        state.ax ^= state.ar;
        state.ax = state.o & ~state.ax;
        state.ar = state.E | state.be;
        state.ar &= state.M;
        state.ar ^= state.bN;
        state.aQ ^= state.ar;
        state.aA ^= state.aQ;
        // D is updated here. aA is then reused for T ^ D, using the T produced by the very first
        // group of steps.
        state.D ^= state.aA;
        state.aA = state.T ^ state.D;
        state.aR |= state.D;
        state.aR ^= state.av;
        state.av = state.aR & ~state.br;
        state.aR = state.br & ~state.aR;
        state.bj &= ~state.D;
        state.bj ^= state.bg;
        state.av ^= state.bj;
        state.I ^= state.av;
        state.aR ^= state.bj;
        state.bT ^= state.aR;
        state.bP &= ~state.D;
        state.bP ^= state.aH;
        state.aH = state.bP & ~state.br;
        state.bP = state.br & ~state.bP;
        // Splits T and D. With T=1100 and D=1010: bg=T & D=1000, aQ=D & ~bg=0010, and bN=(D|T) &
        // ~D=0100. The bP assigned a few steps later as D & ~T also gives 0010.
        state.aR = state.T & ~state.D;
        state.bj = state.aR & ~state.L;
        state.av = state.aR & ~state.L;
        state.bg = state.T & state.D;
        state.aQ = state.D & ~state.bg;
        state.ar = state.L | state.aQ;
        state.bN = state.D | state.T;
        state.bN &= ~state.D;
        state.bd |= state.D;
        state.bd ^= state.bq;
        state.aH ^= state.bd;
        // ak is changed only after all of its reads in the E/a/ac block above. Those reads
        // therefore all saw the pre-call value.
        state.ak ^= state.aH;
        state.bP ^= state.bd;
        state.aa ^= state.bP;
        state.bP = state.D & ~state.T;
        state.bs ^= state.E;
        state.aq ^= state.bs;
        state.aq &= ~state.M;
        state.aq ^= state.bW;
        state.aq &= state.U;
        state.aq ^= state.bL;
        // aj is updated here. The block that follows combines only this new aj with p, x, F, h and
        // N.
        state.aj ^= state.aq;
        state.aq = state.F | state.aj;
        state.bL = state.p & ~state.aj;
        state.bW = state.p & ~state.aj;
        state.bs = state.p & state.aj;
        state.bs = state.F & ~state.bs;
        state.bD ^= state.aj;
        // With aj=1100 and x=1010, bd=aj & ~x=0100, and the following bq=aj & ~bd=1000, which is
        // aj & x.
        state.bd = state.aj & ~state.x;
        state.aH = state.p & state.bd;
        state.bq = state.aj & ~state.bd;
        state.bk = state.F & ~state.bq;
        state.aO = state.p & ~state.bd;
        state.aO ^= state.bd;
        state.ap = state.aj & state.x;
        state.aJ = state.ap ^ state.p;
        state.aq ^= state.aJ;
        state.aJ &= state.F;
        state.ce = state.p & state.aj;
        state.cg = state.p & ~state.aj;
        state.cg &= state.F;
        state.cg ^= state.bK;
        state.cg = state.h & ~state.cg;
        state.bK = state.p & ~state.aj;
        state.bK ^= state.bd;
        state.bd = state.p & state.aj;
        state.bd ^= state.ap;
        state.bm = state.bd & state.F;
        state.aT = state.bd & ~state.F;
        state.aT ^= state.bd;
        state.aT = state.h & state.aT;
        state.aT = state.N | state.aT;
        state.bd = state.p & state.aj;
        state.bJ = state.p & ~state.aj;
        state.bJ ^= state.ap;
        state.bJ &= state.F;
        state.bJ ^= state.bD;
        state.bJ = state.h & state.bJ;
        // bD=x ^ aj drives bd, ap, bL and aJ before bD is reassigned to x & ~aj. Those four reads
        // must come before that reassignment.
        state.bD = state.x ^ state.aj;
        state.bd ^= state.bD;
        state.bd &= ~state.F;
        state.bd ^= state.bK;
        state.ap = state.p & ~state.bD;
        state.ap &= state.F;
        state.bL ^= state.bD;
        state.bm ^= state.bL;
        state.bm = state.h & state.bm;
        state.bm ^= state.aq;
        state.aJ ^= state.bD;
        state.bG ^= state.aJ;
        state.aJ = state.aj & ~state.bg;
        state.bD = state.x & ~state.aj;
        state.aq = state.F & ~state.bD;
        state.aq ^= state.bK;
        state.aq = state.h & state.aq;
        state.bW ^= state.bD;
        state.bK = state.F & ~state.bW;
        state.bK ^= state.bq;
        state.aq ^= state.bK;
        state.aq &= ~state.N;
        state.aq ^= state.bm;
        // Y and, further on, ac and G are the fields into which this block's results are
        // XOR-folded.
        state.Y ^= state.aq;
        state.bW = state.F & ~state.bW;
        state.bW ^= state.aO;
        state.cg ^= state.bW;
        state.bW = state.bD | state.aj;
        state.ce ^= state.bW;
        state.bs ^= state.ce;
        state.bs = state.h & state.bs;
        state.bs ^= state.bk;
        state.bs |= state.N;
        state.bs ^= state.bG;
        state.bs ^= state.C;
        state.aH ^= state.bW;
        state.ap ^= state.aH;
        state.bJ ^= state.ap;
        state.bJ &= ~state.N;
        state.bJ ^= state.cg;
        // ac was read with its old value throughout the first block. From here on, the ac & a
        // combinations near the end use this updated value.
        state.ac ^= state.bJ;
        state.bJ = state.p & state.bD;
        state.bJ ^= state.bD;
        state.bJ = state.h & ~state.bJ;
        state.bJ ^= state.bd;
        state.aT ^= state.bJ;
        state.G ^= state.aT;
        state.be &= ~state.E;
        state.be ^= state.ai;
        state.be &= state.M;
        state.be |= state.g;
        state.be ^= state.at;
        state.ax ^= state.be;
        // ad is updated here and then immediately masks W and aN. The aN line reads aN's old value
        // before replacing it.
        state.ad ^= state.ax;
        state.W &= ~state.ad;
        state.aN = state.ad & ~state.aN;
        state.ax = state.E | state.ai;
        state.ax = state.M & ~state.ax;
        state.an ^= state.ax;
        state.an = state.o & state.an;
        state.an ^= state.ah;
        // Z is updated here and folded into bM. The long run that follows splits the new Z against
        // f, B and br.
        state.Z ^= state.an;
        state.bM ^= state.Z;
        state.an = state.f | state.Z;
        state.ah = state.B | state.an;
        state.ah |= state.br;
        state.an |= state.B;
        // With Z=1100 and f=1010: ax=Z & ~f=0100, bJ=Z & ~ax=1000 (Z & f), ap=f ^ Z=0110, and the
        // later ax=f & ~Z=0010.
        state.ax = state.Z & ~state.f;
        state.be = state.ax & ~state.B;
        state.at = state.ax & ~state.br;
        state.aT = state.ax ^ state.B;
        state.aT ^= state.br;
        state.bJ = state.Z & ~state.ax;
        state.bd = state.br | state.bJ;
        state.bd ^= state.Z;
        state.bD = state.bJ ^ state.B;
        state.bD &= ~state.br;
        state.bD ^= state.cb;
        state.an ^= state.bJ;
        state.an &= ~state.br;
        state.an ^= state.Z;
        state.bJ = state.ax & ~state.B;
        state.cb = state.B | state.ax;
        state.ay ^= state.cb;
        state.cb = state.Z & ~state.B;
        state.cg = state.Z & state.f;
        state.ap = state.f ^ state.Z;
        state.aH = state.ap & ~state.B;
        state.aH ^= state.cg;
        state.cf ^= state.aH;
        state.aH = state.ap & ~state.B;
        state.aH ^= state.ax;
        state.cb ^= state.ap;
        state.cb |= state.br;
        state.ax = state.f & ~state.Z;
        state.cg = state.B | state.ax;
        state.cg ^= state.ap;
        state.cb ^= state.cg;
        state.cg = state.B | state.ax;
        state.cg ^= state.f;
        state.bW = state.br | state.cg;
        state.at ^= state.cg;
        state.cg = state.ax | state.Z;
        state.bG = state.cg & ~state.B;
        state.bA ^= state.bG;
        state.ah ^= state.bG;
        state.bG = state.cg & ~state.B;
        state.bG ^= state.Z;
        state.bW ^= state.bG;
        state.bG = state.cg & ~state.B;
        state.bG ^= state.ap;
        state.bG |= state.br;
        state.bJ ^= state.cg;
        state.bG ^= state.bJ;
        state.bJ = state.ax & ~state.B;
        state.bJ ^= state.ap;
        state.bJ |= state.br;
        state.bJ ^= state.bM;
        state.be ^= state.ax;
        state.be ^= state.br;
        // b, then z, then H each take the value just computed, so the chain runs in this order. aC
        // then ORs in al and XORs in aZ, and the result is folded into m.
        state.b = state.r & ~state.b;
        state.z = state.b & ~state.z;
        state.z = state.H & ~state.z;
        state.aC ^= state.z;
        state.aC |= state.al;
        state.aC ^= state.aZ;
        state.m ^= state.aC;
        // The two steps give m & ~aX & ~K, with K still holding its pre-call value.
        state.aC = state.m & ~state.aX;
        state.aC = state.aC & ~state.K;
        state.aZ = state.m & state.e;
        state.aZ = state.u ^ state.aZ;
        state.z = state.e ^ state.m;
        state.H = state.m & ~state.bi;
        state.H = state.bi ^ state.H;
        state.H = state.H | state.K;
        state.b = state.m & state.e;
        // as is read here before being overwritten from m and bQ. This XOR therefore sees the
        // value as had on entry.
        state.b = state.as ^ state.b;
        state.as = state.m & ~state.bQ;
        state.as = state.bi ^ state.as;
        state.r = state.as | state.K;
        state.r = state.z ^ state.r;
        state.as = state.as | state.K;
        state.as = state.b ^ state.as;
        state.as = state.C | state.as;
        state.b = state.m & ~state.u;
        state.b = state.aU ^ state.b;
        state.H = state.b ^ state.H;
        // ba is ANDed with m while still holding its entry value. It is then ORed with K and
        // XOR-ed with b.
        state.ba = state.m & state.ba;
        state.ba = state.K | state.ba;
        state.b = state.m & ~state.e;
        state.b = state.bQ ^ state.b;
        state.ba = state.b ^ state.ba;
        state.as = state.ba ^ state.as;
        state.bz = state.m & ~state.bz;
        state.bz = state.aX ^ state.bz;
        state.aC = state.bz ^ state.aC;
        state.bz = state.m & ~state.bQ;
        state.bz = state.bz & ~state.K;
        state.bz = state.aZ ^ state.bz;
        state.bz = state.bz & ~state.C;
        state.bz = state.r ^ state.bz;
        // bQ is updated only after its three reads above. It then feeds az, which is combined with
        // C and H.
        state.bQ = state.m & state.bQ;
        state.bQ = state.bi ^ state.bQ;
        state.az = state.bQ ^ state.az;
        state.az = state.C | state.az;
        state.az = state.H ^ state.az;
        state.H = state.ag & ~state.az;
        state.H = state.as ^ state.H;
        // al is updated here. The block that follows derives its masks from al, F, N and ad.
        state.al = state.H ^ state.al;
        state.H = state.F & ~state.al;
        state.bi = state.N & ~state.H;
        state.r = state.H ^ state.N;
        state.r &= ~state.ad;
        state.aZ = state.N & state.H;
        state.aZ = state.aZ & ~state.ad;
        state.aZ = state.H ^ state.aZ;
        state.aX = state.F & ~state.H;
        state.ba = state.N & ~state.aX;
        state.ba = state.aX ^ state.ba;
        state.aX = state.N & ~state.aX;
        state.aX |= state.ad;
        state.b = state.N & ~state.H;
        state.aU = state.al ^ state.F;
        state.z = state.N & state.aU;
        state.z = state.H ^ state.z;
        state.bM = state.N & state.aU;
        state.ap = state.aU ^ state.N;
        state.ap &= ~state.ad;
        state.bi ^= state.aU;
        state.aX ^= state.bi;
        state.aU = state.N & ~state.aU;
        state.aU ^= state.H;
        state.W ^= state.aU;
        state.W = state.V & ~state.W;
        state.aU = state.al & state.F;
        state.aU = state.N & state.aU;
        state.aU ^= state.F;
        state.aU |= state.ad;
        state.H = state.N & ~state.al;
        state.aU ^= state.H;
        state.bu = state.al & ~state.bu;
        state.bu ^= state.am;
        state.m ^= state.bu;
        state.ci &= ~state.al;
        state.ci ^= state.aI;
        // This is E's second update. Everything below that mentions E uses this value, not the one
        // set near the start.
        state.E ^= state.ci;
        state.ci = state.al | state.F;
        state.bo ^= state.ci;
        state.bu = state.ad & ~state.bo;
        state.bu ^= state.ba;
        state.bu = state.V & ~state.bu;
        state.bo |= state.ad;
        state.am = state.ad & ~state.ci;
        state.am ^= state.bi;
        state.am &= state.V;
        state.bi = state.N & state.al;
        state.bh = state.al & ~state.bh;
        state.bh ^= state.aI;
        state.A ^= state.bh;
        state.bh = state.Y & state.A;
        state.aI = state.I ^ state.A;
        state.H = state.I & state.A;
        state.cg = state.I & ~state.A;
        state.bk = state.A | state.cg;
        state.ce = state.A & ~state.I;
        state.aO = state.A | state.I;
        state.aq = state.N & ~state.al;
        state.aq ^= state.al;
        state.bm = state.aq & ~state.ad;
        state.cc &= state.al;
        state.cc ^= state.s;
        // cc is finished, masked by al and XOR-ed with s, then stored into O.
        state.O ^= state.cc;
        state.bt ^= state.al;
        state.aN ^= state.bt;
        state.ap ^= state.bt;
        state.ap &= state.V;
        state.ap ^= state.aN;
        state.aN = state.al & ~state.F;
        state.bM ^= state.aN;
        state.r ^= state.bM;
        state.W ^= state.r;
        state.bv ^= state.aN;
        state.bv &= ~state.ad;
        state.bv ^= state.z;
        state.bv &= state.V;
        state.bv ^= state.aZ;
        state.bv |= state.aL;
        state.bi ^= state.aN;
        state.bi = state.V & ~state.bi;
        state.bi ^= state.aX;
        state.bv ^= state.bi;
        // i is updated here and read later as a mask together with G and the new a.
        state.i ^= state.bv;
        state.bv = state.N & state.aN;
        state.bv ^= state.aN;
        state.bv &= ~state.ad;
        state.bv ^= state.ci;
        state.bu ^= state.bv;
        state.bu &= ~state.aL;
        state.bu ^= state.W;
        state.bu ^= state.ag;
        state.b ^= state.aN;
        state.bm ^= state.b;
        state.am ^= state.bm;
        state.aN = state.F | state.aN;
        state.bm = state.aN ^ state.N;
        state.bm &= ~state.ad;
        state.bm ^= state.aq;
        state.bm = state.V & ~state.bm;
        state.bm ^= state.aU;
        state.bm |= state.aL;
        state.bm ^= state.ap;
        // ai was an input to the E/ai blocks above and is updated here. The E | ai and ai & ~E
        // combinations that follow use the new ai with the second E.
        state.ai ^= state.bm;
        state.bm = state.E | state.ai;
        state.bm ^= state.ai;
        state.ap = state.ai & ~state.E;
        state.aU = state.ai & ~state.bs;
        state.aq = state.ai & ~state.E;
        state.b = state.E | state.ai;
        state.W = state.ai & ~state.E;
        state.aN = state.N & state.aN;
        state.aN ^= state.ci;
        state.bo ^= state.aN;
        state.bo &= state.V;
        state.aN |= state.ad;
        state.aN ^= state.ba;
        state.bo ^= state.aN;
        state.bo &= ~state.aL;
        state.bo ^= state.am;
        // k is updated here. The first group read k with its entry value, while the c/I mixing
        // further down reads this new one.
        state.k ^= state.bo;
        state.az &= ~state.ag;
        state.az ^= state.as;
        // ab is updated here. az, as, bo, am and the others in this block are its splits against
        // D, T, bg, aA and L.
        state.ab ^= state.az;
        state.az = state.D ^ state.ab;
        state.az &= ~state.L;
        state.as = state.ab & state.bg;
        state.as &= ~state.L;
        state.bo = state.ab & state.bP;
        state.bo ^= state.aA;
        state.bo &= ~state.L;
        state.am = state.ab & state.aA;
        state.am ^= state.aA;
        state.aN = state.ab & ~state.D;
        state.aN &= state.L;
        state.ba = state.ab & ~state.T;
        state.bj ^= state.ba;
        state.bj &= state.aj;
        state.ba = state.ab & ~state.T;
        state.ba ^= state.aQ;
        state.bo ^= state.ba;
        state.bj ^= state.bo;
        state.bj |= state.h;
        state.bo = state.aR ^ state.ab;
        state.bo ^= state.L;
        state.ba = state.ab & ~state.D;
        state.ba ^= state.D;
        state.ci = state.ba & ~state.L;
        state.ci ^= state.aA;
        state.ba |= state.L;
        state.ba ^= state.ab;
        state.ba &= state.aj;
        state.ba ^= state.ci;
        state.bj ^= state.ba;
        // c is updated here. c was read with its entry value in the second group at the top, and
        // from here on the new value is used.
        state.c ^= state.bj;
        state.bj = state.c & ~state.bT;
        state.ba = state.c & ~state.bT;
        state.ci = state.cg & state.c;
        state.ci |= state.k;
        state.bv = state.c & ~state.bT;
        state.bv ^= state.c;
        state.bi = state.aI & ~state.c;
        state.aX = state.c & ~state.ce;
        state.aX &= ~state.k;
        state.aZ = state.ab & ~state.D;
        state.aZ ^= state.bg;
        state.av ^= state.aZ;
        state.av &= state.aj;
        state.aZ = state.ab & state.bg;
        state.aZ ^= state.aA;
        state.z = state.ab & state.T;
        state.aN ^= state.z;
        state.aN &= state.aj;
        state.aN ^= state.as;
        state.aN |= state.h;
        state.z |= state.L;
        state.z ^= state.am;
        state.av ^= state.z;
        state.aR = state.ab & state.aR;
        state.aR ^= state.D;
        state.ar ^= state.aR;
        state.ar = state.aj & ~state.ar;
        state.bP ^= state.ab;
        state.aR = state.ab & ~state.bg;
        state.aR ^= state.bN;
        state.aR = state.L & ~state.aR;
        state.aR ^= state.aZ;
        state.aJ ^= state.aR;
        state.aN ^= state.aJ;
        // e is updated here after its earlier reads with m. The m & e on the next line combines
        // the new m and the new e.
        state.e ^= state.aN;
        state.aN = state.m & state.e;
        state.aJ = state.e & state.A;
        state.aR = state.Y & state.aJ;
        state.bh ^= state.aJ;
        // With e=1100 and A=1010: bN=e & ~A=0100, z=e & ~bN=1000 (e & A), and the later bK=A ^
        // e=0110.
        state.bN = state.e & ~state.A;
        state.z = state.e & ~state.bN;
        state.am = state.Y & ~state.z;
        state.as = state.Y & ~state.bN;
        state.r = state.Y & state.bN;
        state.bM = state.Y & state.bN;
        state.bt = state.Y & state.bN;
        state.bt ^= state.A;
        state.aR ^= state.bN;
        state.cc = state.Y & state.bN;
        state.bN = state.Y & ~state.bN;
        state.bN ^= state.A;
        state.s = state.Y & ~state.e;
        state.s ^= state.e;
        state.bK = state.A ^ state.e;
        state.as ^= state.bK;
        state.bq = state.Y & ~state.bK;
        state.bq ^= state.aJ;
        state.aJ = state.Y & state.bK;
        state.aJ ^= state.z;
        state.z = state.A | state.e;
        state.cc ^= state.z;
        state.am ^= state.z;
        state.bL = state.Y & ~state.e;
        state.bL ^= state.bK;
        state.aB = state.Y & ~state.e;
        state.aB ^= state.z;
        state.z = state.A & ~state.e;
        state.bR = state.Y & state.z;
        state.bM ^= state.z;
        state.bH = state.z | state.e;
        state.by = state.Y & state.bH;
        state.by ^= state.bK;
        state.bB = state.Y & state.bH;
        state.bB ^= state.A;
        state.bY = state.ab & ~state.aQ;
        state.bY = state.aA ^ state.bY;
        state.bY = state.L | state.bY;
        state.bY = state.aZ ^ state.bY;
        state.ar = state.bY ^ state.ar;
        state.ar = state.ar & ~state.h;
        state.ar = state.av ^ state.ar;
        // q is updated here. With q=1100 and G=1010: ar=q & ~G=0100, then G ^ ar=1110 (the same as
        // G | q, because the parts are disjoint), bY=0110, and aZ=1000.
        state.q = state.ar ^ state.q;
        state.ar = state.q & ~state.G;
        state.ar = state.G ^ state.ar;
        state.av = state.q & ~state.G;
        state.bY = state.G ^ state.q;
        state.aZ = state.q & state.G;
        state.aQ = state.ab & ~state.aQ;
        state.aQ = state.bg ^ state.aQ;
        state.az = state.aQ ^ state.az;
        state.aQ = state.aj & ~state.az;
        state.aQ = state.bo ^ state.aQ;
        state.az = state.aj & state.az;
        state.bo = state.T ^ state.ab;
        state.bo = state.bo & ~state.L;
        state.bo = state.bP ^ state.bo;
        state.az = state.bo ^ state.az;
        state.az = state.az & ~state.h;
        state.az = state.aQ ^ state.az;
        // w is updated here. The rest of this block splits w against ai and E.
        state.w = state.az ^ state.w;
        state.az = state.ai | state.w;
        state.W ^= state.az;
        state.aQ = state.az & ~state.ai;
        state.aQ = state.E | state.aQ;
        state.bo = state.w & state.ai;
        state.bP = state.E | state.bo;
        state.bP = state.az ^ state.bP;
        state.bg = state.E | state.bo;
        state.aA = state.ai & ~state.bo;
        state.bC = state.aA ^ state.E;
        state.aq ^= state.w;
        state.aE = state.w ^ state.ai;
        state.aD = state.E | state.aE;
        state.aD = state.bo ^ state.aD;
        state.aY = state.aE & ~state.E;
        state.aY ^= state.az;
        // az is reused for w & ~ai. After bg, ae and bp read it, it is narrowed by E and XOR-ed
        // with aE, so its later readers get that final value.
        state.az = state.w & ~state.ai;
        state.bg ^= state.az;
        state.ae = state.az & ~state.E;
        state.ae ^= state.ai;
        state.bp = state.az & ~state.E;
        state.az &= ~state.E;
        state.az ^= state.aE;
        state.aK ^= state.bQ;
        state.aK |= state.C;
        state.aK ^= state.aC;
        state.aC = state.ag & ~state.aK;
        state.aC = state.bz ^ state.aC;
        // X is updated here and then ORed into or AND-NOT-masked with bI, au, bU, bO, aw, bZ, n
        // and bV.
        state.X ^= state.aC;
        state.bI |= state.X;
        state.bI ^= state.aV;
        state.bI |= state.bE;
        state.au |= state.X;
        state.au ^= state.bx;
        state.bU |= state.X;
        state.bU ^= state.ao;
        state.bU &= ~state.bE;
        state.bO &= ~state.X;
        state.bO ^= state.aW;
        state.aw |= state.X;
        state.aw ^= state.bc;
        state.aw |= state.bE;
        state.aw ^= state.bO;
        // o is updated here. Earlier steps read o as a mask with its entry value.
        state.o ^= state.aw;
        state.aw = state.o | state.E;
        state.bO = state.b & ~state.o;
        state.bZ |= state.X;
        state.bZ ^= state.ch;
        state.bI ^= state.bZ;
        // a is updated here. All the ac/a and G/a splits immediately after it use the new a.
        state.a ^= state.bI;
        state.bI = state.G & ~state.a;
        state.bI = state.i & ~state.bI;
        state.bZ = state.ac & ~state.a;
        state.ch = state.ac & ~state.a;
        state.bc = state.ac & state.a;
        state.aW = state.ac & state.a;
        state.aW = state.E & ~state.aW;
        state.ao = state.ac & ~state.a;
        state.av &= state.a;
        state.bY &= ~state.a;
        state.bx = state.ac & ~state.a;
        state.bx &= state.E;
        state.aV = state.ac & ~state.a;
        state.n &= ~state.X;
        state.n ^= state.bX;
        state.n |= state.bE;
        state.n ^= state.au;
        // K is updated here. All of K's earlier reads, in the m/aC block, used its entry value.
        state.K ^= state.n;
        state.bV &= ~state.X;
        state.bV ^= state.bw;
        state.bU ^= state.bV;
        // bb is updated here. The first group read bb with its entry value, and the c/I/A mixing
        // that follows uses this one.
        state.bb ^= state.bU;
        state.bU = state.bb & state.ce;
        state.bU &= ~state.c;
        state.bV = state.ce ^ state.bb;
        state.bV |= state.c;
        state.bw = state.bb & state.I;
        // H at this point holds I & A from the A split. Its own later updates turn it into the
        // value that ends up XOR-ed with R.
        state.bw ^= state.H;
        state.H = state.bw & ~state.c;
        state.n = state.bb & state.bk;
        state.n |= state.c;
        state.au = state.bb & ~state.aO;
        state.au = state.aI ^ state.au;
        state.bi ^= state.au;
        state.bi &= ~state.k;
        state.bi ^= state.bU;
        state.bU = state.bb & ~state.I;
        state.bU ^= state.aI;
        state.n ^= state.bU;
        state.bU = state.bb & state.I;
        state.bU ^= state.I;
        state.bU |= state.c;
        state.cg = state.bb & state.cg;
        state.bV ^= state.cg;
        state.bV |= state.k;
        state.cg = state.bb & state.I;
        state.cg ^= state.ce;
        state.cg &= ~state.c;
        state.cg ^= state.bw;
        state.cg &= ~state.k;
        state.cg ^= state.n;
        state.n = state.c | state.bb;
        state.n &= state.k;
        state.bw = state.bb & ~state.aI;
        state.bw ^= state.I;
        state.bX = state.c | state.bw;
        state.aC = state.bb & ~state.I;
        state.aC |= state.c;
        state.aC ^= state.bw;
        state.aO = state.bb & ~state.aO;
        state.aO ^= state.ce;
        state.bw = state.bb & state.ce;
        state.bw ^= state.A;
        state.bw |= state.c;
        state.bw ^= state.au;
        state.aX ^= state.bw;
        state.bw = state.bb & ~state.A;
        state.bw ^= state.aI;
        state.bU ^= state.bw;
        state.n ^= state.bU;
        state.bU |= state.k;
        state.bU ^= state.aC;
        state.H ^= state.bw;
        state.H |= state.k;
        state.H ^= state.aO;
        state.aO = state.bb & ~state.ce;
        state.aO ^= state.I;
        state.aO &= ~state.c;
        state.bV ^= state.aO;
        state.bk = state.bb & state.bk;
        state.bk ^= state.ce;
        state.bX ^= state.bk;
        state.ci ^= state.bX;
        // ag's entry value was read earlier in this block and in the az/as combination above. Here
        // it is replaced, and the result is folded into J.
        state.ag = state.aK & ~state.ag;
        state.ag = state.bz ^ state.ag;
        state.J ^= state.ag;
        state.cf |= state.J;
        state.cf ^= state.bD;
        state.cf &= state.R;
        state.an &= ~state.J;
        state.an ^= state.be;
        state.ax |= state.J;
        state.ax ^= state.aT;
        // With t=1100 and J=1010: aT=t & ~J=0100, and be=t & ~aT=1000, which is t & J.
        state.aT = state.t & ~state.J;
        state.be = state.t & ~state.aT;
        state.bD = state.d | state.be;
        state.ag = state.B | state.be;
        state.be = state.B | state.be;
        state.be = state.af & state.be;
        state.bz = state.aT & ~state.B;
        state.bz = state.aT ^ state.bz;
        state.bz = state.af & state.bz;
        state.cb &= ~state.J;
        state.cb ^= state.bW;
        state.cf ^= state.cb;
        // g is updated here. Every earlier use of g as a mask saw its entry value.
        state.g ^= state.cf;
        // (g | bs) ^ bs reduces to g & ~bs. With g=1100 and bs=1010, g | bs=1110, and XOR with
        // 1010 gives 0100.
        state.cf = state.g | state.bs;
        state.cf ^= state.bs;
        state.cb = state.cf & state.ai;
        state.cf &= state.ai;
        state.bW = state.ai & ~state.g;
        state.bW = state.aa & ~state.bW;
        state.aK = state.g | state.bs;
        state.bX = state.aK & ~state.ai;
        state.aK |= state.ai;
        state.bk = state.J ^ state.B;
        state.bk = state.af & state.bk;
        state.ce = state.J & ~state.B;
        state.ce = state.t ^ state.ce;
        state.ce = state.af & ~state.ce;
        state.ce = state.t ^ state.ce;
        state.ce = state.d | state.ce;
        state.ce = state.bz ^ state.ce;
        state.ce &= ~state.l;
        state.bA |= state.J;
        state.bA = state.ah ^ state.bA;
        state.bA = state.R & ~state.bA;
        state.bA = state.an ^ state.bA;
        // bF is updated here and then masks the bV, aX, bi, H and bv results just before they are
        // folded into N, T and bE.
        state.bF ^= state.bA;
        state.bV &= ~state.bF;
        state.bV = state.n ^ state.bV;
        state.N ^= state.bV;
        state.aX &= ~state.bF;
        state.aX = state.ci ^ state.aX;
        state.T ^= state.aX;
        state.aX = state.c & ~state.bF;
        state.bi |= state.bF;
        state.bi = state.cg ^ state.bi;
        state.bE ^= state.bi;
        state.H |= state.bF;
        state.H = state.bU ^ state.H;
        state.H ^= state.R;
        state.bv &= ~state.bF;
        state.ay |= state.J;
        state.ay ^= state.bd;
        state.ay &= state.R;
        // cd is XOR-ed with J ^ t. bU reads it before the OR with af changes it.
        state.bd = state.J ^ state.t;
        state.cd ^= state.bd;
        state.bU = state.cd ^ state.af;
        state.cd |= state.af;
        state.bi = state.J & ~state.t;
        state.cg = state.bi ^ state.B;
        state.cg ^= state.af;
        state.aP ^= state.bi;
        state.be ^= state.aP;
        state.be &= ~state.d;
        state.ci = state.bi & ~state.B;
        state.bV = state.bi & ~state.B;
        state.bV ^= state.aT;
        state.ag ^= state.bi;
        state.n = state.af & ~state.ag;
        state.n = state.bV ^ state.n;
        state.be ^= state.n;
        state.ag = state.af & state.ag;
        state.n = state.J & ~state.B;
        state.n ^= state.aT;
        state.bk ^= state.n;
        state.bk &= ~state.d;
        state.n = state.J & ~state.B;
        state.n = state.af & ~state.n;
        // bA's previous value was already folded into bF above. This final assignment is the last
        // write of the call.
        state.bV = state.B | state.J;
        state.bV = state.aT ^ state.bV;
        state.bA = state.bV | state.af;
    }

    /**
     * Stores the reference it is given. This is the only assignment to state in the class.
     */
    private BitslicePermutation2(zzca state) {
        this.state = state;
    }

    /**
     * marker is never read. The call to this(state) means the field is set in one place only.
     */
    public BitslicePermutation2(zzca state, PermutationMarker marker) {
        this(state);
    }

    /**
     * Refers to the zzca object whose fields permute reads and writes. It is not declared final.
     */
    private zzca state;
}
