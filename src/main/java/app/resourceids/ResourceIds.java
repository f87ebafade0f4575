/*
 * Holds two kinds of public static final data: int arrays of large values, and small int constants
 * that run from 0 to 44. Field initializers fill the arrays. A single static block placed after
 * them sets the constants, so both are set in that text order when the class is initialized, and
 * reading any field triggers all of it. Nothing here links a constant to a particular array, and
 * several constants share one value (A0 and A6 are both 14), so a number alone identifies neither.
 * Every constant is a valid position in the longest array, a5, which has 45 entries, and none is
 * valid for the empty array d.
 */
package app.resourceids;

/**
 * Styleable attribute arrays and the index constants into them.
 */
public final class ResourceIds {
    /**
     * Every int below is a blank final with no value at its declaration. The static block assigns
     * each exactly once, and the compiler rejects the class if a declared field is left unassigned
     * there or assigned twice. Because these are not compile-time constants, code in other classes
     * reads them at run time instead of copying the numbers in, and none can be used as a switch
     * case label.
     */
    public static final int A0;
    public static final int A1;
    public static final int A2;
    public static final int A3;
    public static final int A4;
    public static final int A5;
    public static final int A6;
    public static final int B0;
    public static final int B1;
    public static final int B2;
    public static final int B3;
    public static final int B4;
    public static final int B5;
    public static final int B6;
    public static final int C0;
    public static final int C1;
    public static final int C2;
    public static final int C3;
    public static final int C4;
    public static final int C5;
    public static final int C6;
    /**
     * No int is named A, B, C or L, because those names belong to arrays declared below. The
     * one-letter ints cover D through K and M through Z, which the static block numbers 0 to 7 and
     * 0 to 13.
     */
    public static final int D;
    public static final int D0;
    public static final int D1;
    public static final int D2;
    public static final int D3;
    public static final int D4;
    public static final int D5;
    public static final int D6;
    public static final int E;
    public static final int E0;
    public static final int E1;
    public static final int E3;
    public static final int E4;
    public static final int E5;
    public static final int E6;
    public static final int F;
    public static final int F0;
    public static final int F1;
    public static final int F2;
    public static final int F3;
    public static final int F4;
    public static final int F5;
    public static final int F6;
    public static final int G;
    public static final int G0;
    public static final int G1;
    public static final int G2;
    public static final int G3;
    public static final int G4;
    public static final int G5;
    public static final int G6;
    public static final int H;
    public static final int H0;
    public static final int H1;
    public static final int H3;
    public static final int H4;
    public static final int H5;
    public static final int H6;
    public static final int I;
    public static final int I0;
    public static final int I1;
    public static final int I3;
    public static final int I5;
    public static final int I6;
    public static final int J;
    public static final int J0;
    public static final int J3;
    public static final int J4;
    public static final int J5;
    public static final int J6;
    public static final int K;
    public static final int K0;
    public static final int K1;
    public static final int K2;
    public static final int K4;
    public static final int K5;
    public static final int K6;
    public static final int L0;
    public static final int L1;
    public static final int L2;
    public static final int L3;
    public static final int L4;
    public static final int L5;
    public static final int L6;
    public static final int M;
    public static final int M0;
    public static final int M2;
    public static final int M3;
    public static final int M4;
    public static final int M5;
    public static final int M6;
    public static final int N;
    public static final int N0;
    public static final int N2;
    public static final int N3;
    public static final int N4;
    public static final int N5;
    public static final int N6;
    public static final int O;
    public static final int O0;
    public static final int O2;
    public static final int O3;
    public static final int O4;
    public static final int O5;
    public static final int P;
    public static final int P2;
    public static final int P3;
    public static final int P4;
    public static final int P5;
    public static final int Q;
    public static final int Q0;
    public static final int Q2;
    public static final int Q3;
    public static final int Q4;
    public static final int R;
    public static final int R0;
    public static final int R1;
    public static final int R2;
    public static final int R3;
    public static final int R4;
    public static final int R5;
    public static final int S;
    public static final int S0;
    public static final int S2;
    public static final int S3;
    public static final int S4;
    public static final int T;
    public static final int T0;
    public static final int T2;
    public static final int T3;
    public static final int T4;
    public static final int T5;
    public static final int U;
    public static final int U0;
    public static final int U1;
    public static final int U2;
    public static final int U3;
    public static final int U4;
    public static final int V;
    public static final int V0;
    public static final int V1;
    public static final int V2;
    public static final int V3;
    public static final int V4;
    public static final int V5;
    public static final int W;
    public static final int W0;
    public static final int W1;
    public static final int W2;
    public static final int W3;
    public static final int W4;
    public static final int W5;
    public static final int X;
    public static final int X0;
    public static final int X1;
    public static final int X2;
    public static final int X3;
    public static final int X4;
    public static final int X5;
    public static final int Y;
    public static final int Y0;
    public static final int Y1;
    public static final int Y2;
    public static final int Y3;
    public static final int Y4;
    public static final int Y5;
    public static final int Z;
    public static final int Z1;
    public static final int Z2;
    public static final int Z3;
    public static final int Z4;
    public static final int Z5;
    /**
     * Java treats lowercase and uppercase names as different, so a0 and A0 are separate fields,
     * even though both hold 14.
     */
    public static final int a0;
    public static final int a1;
    public static final int a3;
    public static final int a4;
    public static final int a6;
    public static final int b0;
    public static final int b1;
    public static final int b2;
    public static final int b3;
    public static final int b4;
    public static final int b5;
    public static final int b6;
    public static final int c0;
    public static final int c1;
    public static final int c2;
    public static final int c3;
    public static final int c4;
    public static final int c5;
    public static final int c6;
    public static final int d0;
    public static final int d1;
    public static final int d2;
    public static final int d3;
    public static final int d4;
    public static final int d5;
    public static final int d6;
    public static final int e0;
    public static final int e1;
    public static final int e2;
    public static final int e3;
    public static final int e4;
    public static final int e5;
    public static final int e6;
    public static final int f0;
    public static final int f1;
    public static final int f2;
    public static final int f3;
    public static final int f4;
    public static final int f5;
    public static final int f6;
    public static final int g1;
    public static final int g2;
    public static final int g4;
    public static final int g5;
    public static final int g6;
    public static final int h1;
    public static final int h2;
    public static final int h3;
    public static final int h4;
    public static final int h5;
    public static final int h6;
    public static final int i1;
    public static final int i3;
    public static final int i4;
    public static final int i5;
    public static final int i6;
    /**
     * The one-letter lowercase ints begin at j and skip r, since a to i and r name arrays below.
     * The block gives j to q the values 0 to 7, and s to z the values 0 to 7 again.
     */
    public static final int j;
    public static final int j1;
    public static final int j3;
    public static final int j4;
    public static final int j5;
    public static final int j6;
    public static final int k;
    public static final int k1;
    public static final int k2;
    public static final int k3;
    public static final int k4;
    public static final int k5;
    public static final int k6;
    public static final int l;
    public static final int l1;
    public static final int l2;
    public static final int l3;
    public static final int l4;
    public static final int l5;
    public static final int m;
    public static final int m0;
    public static final int m1;
    public static final int m2;
    public static final int m3;
    public static final int m5;
    public static final int n;
    public static final int n0;
    public static final int n1;
    public static final int n2;
    public static final int n3;
    public static final int n4;
    public static final int n5;
    public static final int o;
    public static final int o0;
    public static final int o1;
    public static final int o2;
    public static final int o3;
    public static final int o4;
    public static final int o5;
    public static final int o6;
    public static final int p;
    public static final int p0;
    public static final int p2;
    public static final int p3;
    public static final int p4;
    public static final int p5;
    public static final int p6;
    public static final int q;
    public static final int q0;
    public static final int q2;
    public static final int q3;
    public static final int q4;
    public static final int q5;
    public static final int q6;
    public static final int r0;
    public static final int r2;
    public static final int r3;
    public static final int r4;
    public static final int r5;
    public static final int r6;
    public static final int s;
    public static final int s0;
    public static final int s1;
    public static final int s2;
    public static final int s3;
    public static final int s4;
    public static final int s5;
    public static final int s6;
    public static final int t;
    public static final int t0;
    public static final int t1;
    public static final int t2;
    public static final int t3;
    public static final int t4;
    public static final int t5;
    public static final int t6;
    public static final int u;
    public static final int u0;
    public static final int u1;
    public static final int u2;
    public static final int u3;
    public static final int u4;
    public static final int u5;
    public static final int u6;
    public static final int v;
    public static final int v0;
    public static final int v1;
    public static final int v2;
    public static final int v3;
    public static final int v4;
    public static final int v5;
    public static final int v6;
    public static final int w;
    public static final int w0;
    public static final int w1;
    public static final int w2;
    public static final int w3;
    public static final int w4;
    public static final int w5;
    public static final int w6;
    public static final int x;
    public static final int x0;
    public static final int x1;
    public static final int x2;
    public static final int x3;
    /**
     * There is no int x4 or y4; those two names belong to arrays further down, with 14 and 9
     * entries.
     */
    public static final int x5;
    public static final int x6;
    public static final int y;
    public static final int y0;
    public static final int y1;
    public static final int y2;
    public static final int y3;
    public static final int y5;
    public static final int y6;
    public static final int z;
    public static final int z0;
    public static final int z1;
    public static final int z2;
    public static final int z3;
    public static final int z4;
    public static final int z5;
    public static final int z6;

    /**
     * Each array holds distinct values in strictly ascending order. Every value lies in one of two
     * bands, 16842752 to 16844165 or 2130968609 to 2130970086, and any lower-band values come
     * before the upper-band ones. Keep that order when editing, and note that a small number such
     * as 3, used as an index, selects a position rather than a value, so inserting or removing an
     * entry shifts every later position by one. This first array has 29 entries, so its last valid
     * position is 28.
     */
    public static final int[] a = {2130968654, 2130968661, 2130968662, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968927, 2130968982, 2130968983, 2130969046, 2130969188, 2130969195, 2130969202, 2130969203, 2130969207, 2130969220, 2130969283, 2130969417, 2130969532, 2130969639, 2130969646, 2130969647, 2130969862, 2130969866, 2130970003, 2130970016};
    /**
     * b and c hold one value each: b's equals q1[0], and c's equals B[0] and also appears in K3,
     * a5 and n6.
     */
    public static final int[] b = {16842931};
    public static final int[] c = {16843071};
    /**
     * d is an empty array, not null: its length is 0, a loop over it runs no times, and reading
     * any position, 0 included, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] d = new int[0];
    /**
     * Five of e's six values also appear in a; the exception is 2130968805, which a lacks.
     */
    public static final int[] e = {2130968654, 2130968661, 2130968805, 2130969188, 2130969866, 2130970016};
    public static final int[] f = {2130969096, 2130969226};
    public static final int[] g = {16842994, 2130968722, 2130968723, 2130969391, 2130969392, 2130969528, 2130969771, 2130969779};
    /**
     * h has 21 entries; its first value, 16842804, is also the only value in Q5 and the first in
     * y4.
     */
    public static final int[] h = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969024, 2130969025, 2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033, 2130969135, 2130969166, 2130969175, 2130969309, 2130969384, 2130969929, 2130969980};
    /**
     * The last two values of i, 16843436 and 16843437, are exactly the contents of J1.
     */
    public static final int[] i = {16843122, 16843124, 16843126, 16843362, 16843363, 16843395, 16843436, 16843437};
    /**
     * r's first value, 16842997, also appears in j0 and q1.
     */
    public static final int[] r = {16842997, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711};
    public static final int[] A = {2130968635};
    public static final int[] B = {16843071, 16843072, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736, 2130968872, 2130968873, 2130968875, 2130968876, 2130968878};
    /**
     * C holds eight consecutive values, so C[k] equals 2130968739 + k for k from 0 to 7; for
     * example, C[7] is 2130968746.
     */
    public static final int[] C = {2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746};
    /**
     * L and r1 end with the same three values, 2130969650, 2130969651 and 2130969653, and T1
     * contains all three together with 2130969648, 2130969649 and 2130969652.
     */
    public static final int[] L = {2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130969650, 2130969651, 2130969653};
    public static final int[] g0 = {16843015, 2130968720, 2130968727, 2130968728};
    /**
     * h0's 25 entries start with five lower-band values and then skip parts of the upper band:
     * 2130968997 to 2130969002, 2130969011 and 2130969016 are absent.
     */
    public static final int[] h0 = {16842965, 16842966, 16842967, 16842968, 16842969, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969012, 2130969013, 2130969014, 2130969015, 2130969017, 2130969018};
    /**
     * All seven values in i0 fill gaps in h0, so the two arrays share none and together cover
     * 2130968991 to 2130969015 without a hole.
     */
    public static final int[] i0 = {2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969011};
    /**
     * j0 has 34 entries: two lower-band values and 32 upper-band values between 2130968941 and
     * 2130968978, a span of 38 numbers from which six are left out.
     */
    public static final int[] j0 = {16842996, 16842997, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968957, 2130968958, 2130968959, 2130968960, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978};
    public static final int[] k0 = {2130968644, 2130968645, 2130968671, 2130968817, 2130969029, 2130969180, 2130969811, 2130969985};
    /**
     * l0 lists 29 consecutive values, so l0[k] is 2130969067 + k; for example, l0[10] is
     * 2130969077, and l0[28], the last, is 2130969095.
     */
    public static final int[] l0 = {2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095};
    public static final int[] P0 = {16842766, 2130968663, 2130968664, 2130968686, 2130969046, 2130969059, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969194, 2130969206, 2130969483, 2130969645, 2130969700, 2130969758, 2130969761, 2130969768, 2130970078};
    /**
     * Z0 holds the 15 consecutive values 2130969402 to 2130969416, so Z0[k] is 2130969402 + k.
     */
    public static final int[] Z0 = {2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416};
    public static final int[] p1 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968983, 2130968988, 2130969489, 2130969767};
    public static final int[] q1 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] r1 = {2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969650, 2130969651, 2130969653};
    public static final int[] J1 = {16843436, 16843437};
    /**
     * M1 shares its first five values with N1, but its last, 16843232, does not occur in N1.
     */
    public static final int[] M1 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * N1 has 23 entries: 13 from the lower band followed by 10 from the upper.
     */
    public static final int[] N1 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968609, 2130968627, 2130968629, 2130968637, 2130968865, 2130969213, 2130969214, 2130969577, 2130969765, 2130970024};
    public static final int[] O1 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969644, 2130969856};
    public static final int[] P1 = {2130969535, 2130969536};
    public static final int[] Q1 = {16843126, 16843465, 2130969585};
    public static final int[] S1 = {2130969844};
    public static final int[] T1 = {2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653};
    /**
     * a2 holds the seven consecutive values 2130969662 to 2130969668; the next number, 2130969669,
     * is where j2 begins.
     */
    public static final int[] a2 = {2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668};
    public static final int[] i2 = {16842948, 16842987, 16842993, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969314, 2130969696, 2130969810, 2130969837};
    public static final int[] j2 = {2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969688, 2130969689, 2130969690};
    /**
     * E2's two values, 2130969676 and 2130969687, are the only numbers missing from j2's span of
     * 2130969669 to 2130969690. Together, j2 and E2 cover all 22 values of that span with no
     * overlap.
     */
    public static final int[] E2 = {2130969676, 2130969687};
    public static final int[] H2 = {16842970, 16843039, 16843296, 16843364, 2130968798, 2130968858, 2130968936, 2130969184, 2130969215, 2130969311, 2130969654, 2130969655, 2130969743, 2130969744, 2130969861, 2130969870, 2130970086};
    /**
     * I2's six values are exactly the six left out of j0's upper span, so j0 and I2 never hold the
     * same value.
     */
    public static final int[] I2 = {2130968948, 2130968955, 2130968956, 2130968961, 2130968962, 2130968976};
    /**
     * J2 has 44 entries, so its positions run from 0 to 43; the largest constant, 44, is one past
     * its end but is the last position of a5.
     */
    public static final int[] J2 = {16842766, 16842788, 16842927, 16843078, 16843486, 16843487, 2130969185, 2130969186, 2130969305, 2130969306, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969994, 2130969995, 2130969996, 2130970000, 2130970060, 2130970061, 2130970062, 2130970064};
    /**
     * g3 lists the 29 consecutive values 2130969704 to 2130969732, so g3[k] is 2130969704 + k.
     */
    public static final int[] g3 = {2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732};
    /**
     * K3 has 29 entries: seven lower-band values, then 2130969639, then the 21 consecutive values
     * 2130969815 to 2130969835.
     */
    public static final int[] K3 = {16842927, 16842930, 16843071, 16843072, 16843126, 16843131, 16843362, 2130969639, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835};
    public static final int[] m4 = {16842927, 16843014, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878};
    public static final int[] x4 = {16843044, 16843045, 16843074, 2130969770, 2130969814, 2130969880, 2130969881, 2130969883, 2130969991, 2130969992, 2130969993, 2130970059, 2130970066, 2130970067};
    public static final int[] y4 = {16842804, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058};
    /**
     * I4 and a5 both begin with the seven consecutive values 16842901 to 16842907, and both end
     * with 2130970077, the only upper-band value in a5.
     */
    public static final int[] I4 = {16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969166, 2130969175, 2130969929, 2130969980, 2130970077};
    /**
     * a5 is the longest array at 45 entries, positions 0 to 44, which spans the full range of the
     * constants: P5 holds 44, the highest value the static block assigns.
     */
    public static final int[] a5 = {16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16842927, 16843039, 16843040, 16843071, 16843072, 16843089, 16843090, 16843091, 16843092, 16843093, 16843094, 16843095, 16843096, 16843097, 16843098, 16843099, 16843101, 16843103, 16843104, 16843105, 16843106, 16843107, 16843108, 16843117, 16843118, 16843119, 16843120, 16843121, 16843287, 16843288, 16843660, 16843666, 16843667, 16843692, 16843869, 16843958, 16843959, 2130970077};
    public static final int[] Q5 = {16842804};
    public static final int[] S5 = {2130970080};
    /**
     * U5's 16 values lie between 2130970029 and 2130970050, with six numbers in that span left
     * out.
     */
    public static final int[] U5 = {2130970029, 2130970031, 2130970032, 2130970033, 2130970035, 2130970036, 2130970038, 2130970039, 2130970040, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970050};
    /**
     * l6 holds exactly the six numbers U5 leaves out, so merging the two gives all 22 values from
     * 2130970029 to 2130970050.
     */
    public static final int[] l6 = {2130970030, 2130970034, 2130970037, 2130970041, 2130970048, 2130970049};
    public static final int[] m6 = {16842927, 16843072, 2130968721, 2130968806, 2130968807, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130969417, 2130969418, 2130969480, 2130969490, 2130969529, 2130969530, 2130969639, 2130969862, 2130969864, 2130969865, 2130970003, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970014, 2130970015};
    /**
     * n6 holds the lowest value of any array, 16842752, and has 31 entries, 28 of them from the
     * lower band.
     */
    public static final int[] n6 = {16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433, 16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884, 2130969589, 2130969592, 2130969983};
    /**
     * O6's two upper-band values, 2130968663 and 2130968664, also appear together in P0.
     */
    public static final int[] O6 = {16842964, 2130968663, 2130968664};
    public static final int[] P6 = {16842960, 16842994, 16842995};
    public static final int[] Q6 = {2130968991, 2130968996, 2130969003, 2130969007, 2130969008, 2130969009, 2130969012, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019};

    static {
        // Assignments are listed in name order, not value order. Each suffix digit forms its own
        // runs that count up by one per letter and then restart: A0 to O0 run 14 to 28, Q0 to Y0
        // run 8 to 16, a0 to f0 start again at 14, and m0 to z0 start at 0.
        A0 = 14;
        A1 = 8;
        // Q6 draws eleven values from h0 and adds 2130969016 and 2130969019, neither of which h0
        // holds.
        A2 = 16;
        A3 = 19;
        A4 = 1;
        A5 = 27;
        A6 = 14;
        B0 = 15;
        B1 = 9;
        B2 = 17;
        B3 = 20;
        B4 = 2;
        B5 = 28;
        B6 = 15;
        C0 = 16;
        C1 = 10;
        C2 = 18;
        C3 = 21;
        C4 = 3;
        C5 = 29;
        C6 = 16;
        // The one-letter ints form two runs, D = 0 through K = 7 and M = 0 through Z = 13, so each
        // one-letter value equals the letter's distance from the start of its run.
        D = 0;
        D0 = 17;
        D1 = 11;
        D2 = 19;
        D3 = 22;
        D4 = 4;
        D5 = 30;
        D6 = 17;
        E = 1;
        E0 = 18;
        E1 = 12;
        E3 = 23;
        E4 = 5;
        E5 = 31;
        E6 = 18;
        F = 2;
        F0 = 19;
        F1 = 13;
        F2 = 0;
        F3 = 24;
        F4 = 6;
        F5 = 32;
        F6 = 19;
        G = 3;
        G0 = 20;
        G1 = 14;
        G2 = 1;
        G3 = 25;
        G4 = 7;
        G5 = 33;
        G6 = 20;
        H = 4;
        H0 = 21;
        H1 = 15;
        H3 = 26;
        H4 = 8;
        H5 = 34;
        H6 = 21;
        I = 5;
        I0 = 22;
        I1 = 16;
        I3 = 27;
        // The suffix-5 run climbs from A5 = 27 to H5 = 34 and then resumes at I5 = 37, so no
        // constant in that run holds 35 or 36.
        I5 = 37;
        I6 = 22;
        J = 6;
        J0 = 23;
        J3 = 28;
        J4 = 0;
        J5 = 38;
        J6 = 23;
        K = 7;
        K0 = 24;
        // K1 restarts the suffix-1 values at 0 after I1 = 16, so two names one letter apart need
        // not hold neighbouring numbers.
        K1 = 0;
        K2 = 0;
        K4 = 1;
        K5 = 39;
        K6 = 24;
        L0 = 25;
        L1 = 1;
        L2 = 2;
        L3 = 0;
        L4 = 2;
        L5 = 40;
        L6 = 25;
        M = 0;
        M0 = 26;
        M2 = 10;
        M3 = 2;
        M4 = 3;
        M5 = 41;
        M6 = 26;
        N = 1;
        N0 = 27;
        N2 = 11;
        N3 = 3;
        N4 = 4;
        N5 = 42;
        N6 = 27;
        O = 2;
        O0 = 28;
        O2 = 12;
        O3 = 4;
        O4 = 5;
        O5 = 43;
        P = 3;
        P2 = 13;
        P3 = 5;
        P4 = 6;
        P5 = 44;
        Q = 4;
        Q0 = 8;
        Q2 = 14;
        Q3 = 6;
        Q4 = 7;
        R = 5;
        R0 = 9;
        R1 = 2;
        R2 = 15;
        R3 = 8;
        // R3 and R4 are separate fields that hold the same value, 8; other pairs, such as S3 and
        // S4 with 9, match the same way.
        R4 = 8;
        R5 = 0;
        S = 6;
        S0 = 10;
        S2 = 16;
        S3 = 9;
        S4 = 9;
        T = 7;
        T0 = 11;
        T2 = 17;
        T3 = 10;
        T4 = 10;
        T5 = 0;
        U = 8;
        U0 = 12;
        U1 = 0;
        U2 = 18;
        U3 = 11;
        U4 = 11;
        V = 9;
        V0 = 13;
        V1 = 1;
        V2 = 19;
        V3 = 12;
        V4 = 12;
        V5 = 0;
        W = 10;
        W0 = 14;
        W1 = 2;
        W2 = 20;
        W3 = 13;
        W4 = 13;
        W5 = 1;
        X = 11;
        X0 = 15;
        X1 = 3;
        X2 = 21;
        X3 = 14;
        X4 = 14;
        X5 = 2;
        Y = 12;
        Y0 = 16;
        Y1 = 4;
        Y2 = 22;
        Y3 = 15;
        Y4 = 15;
        Y5 = 3;
        Z = 13;
        Z1 = 5;
        Z2 = 23;
        Z3 = 16;
        // Z4 = 21 breaks the suffix-4 run: Y4 is 15 and the next lowercase name, a4, is 17, so
        // even within one suffix, values do not rise steadily in name order.
        Z4 = 21;
        Z5 = 4;
        a0 = 14;
        // a1 begins a lowercase run that goes up by one per letter, ending at o1 = 14.
        a1 = 0;
        a3 = 24;
        a4 = 17;
        a6 = 5;
        b0 = 15;
        b1 = 1;
        b2 = 0;
        b3 = 25;
        b4 = 18;
        b5 = 0;
        b6 = 6;
        c0 = 16;
        c1 = 2;
        c2 = 1;
        c3 = 26;
        c4 = 19;
        c5 = 1;
        c6 = 7;
        d0 = 17;
        d1 = 3;
        d2 = 2;
        d3 = 27;
        d4 = 20;
        d5 = 2;
        d6 = 8;
        e0 = 18;
        e1 = 4;
        e2 = 3;
        // e3 jumps from d3 = 27 to 29, so no name in this lowercase suffix-3 run holds 28.
        e3 = 29;
        e4 = 21;
        e5 = 3;
        e6 = 9;
        f0 = 19;
        f1 = 5;
        f2 = 4;
        f3 = 30;
        f4 = 22;
        f5 = 4;
        f6 = 10;
        g1 = 6;
        g2 = 5;
        g4 = 23;
        g5 = 5;
        g6 = 11;
        h1 = 7;
        h2 = 6;
        h3 = 0;
        h4 = 24;
        h5 = 6;
        h6 = 12;
        i1 = 8;
        i3 = 1;
        i4 = 25;
        i5 = 7;
        i6 = 13;
        j = 0;
        j1 = 9;
        j3 = 2;
        j4 = 26;
        j5 = 8;
        j6 = 14;
        k = 1;
        k1 = 10;
        k2 = 0;
        k3 = 3;
        k4 = 27;
        k5 = 9;
        k6 = 15;
        l = 2;
        l1 = 11;
        l2 = 1;
        l3 = 4;
        l4 = 28;
        l5 = 10;
        m = 3;
        m0 = 0;
        m1 = 12;
        m2 = 2;
        m3 = 5;
        m5 = 11;
        n = 4;
        n0 = 1;
        n1 = 13;
        n2 = 3;
        n3 = 6;
        // n4 restarts the suffix-4 values at 0; the run ends at w4 = 9, and because there is no x4
        // or y4 int, the next suffix-4 int, z4, is 0 again.
        n4 = 0;
        n5 = 12;
        o = 5;
        o0 = 2;
        o1 = 14;
        o2 = 4;
        o3 = 7;
        o4 = 1;
        o5 = 13;
        o6 = 1;
        p = 6;
        p0 = 3;
        p2 = 5;
        p3 = 8;
        p4 = 2;
        p5 = 14;
        p6 = 2;
        q = 7;
        q0 = 4;
        q2 = 6;
        q3 = 9;
        q4 = 3;
        q5 = 15;
        q6 = 3;
        r0 = 5;
        r2 = 7;
        r3 = 10;
        r4 = 4;
        r5 = 16;
        r6 = 4;
        s = 0;
        s0 = 6;
        s1 = 0;
        s2 = 8;
        s3 = 11;
        s4 = 5;
        s5 = 17;
        s6 = 5;
        t = 1;
        t0 = 7;
        t1 = 1;
        t2 = 9;
        t3 = 12;
        t4 = 6;
        t5 = 18;
        t6 = 6;
        u = 2;
        u0 = 8;
        u1 = 2;
        u2 = 10;
        u3 = 13;
        u4 = 7;
        u5 = 19;
        u6 = 7;
        v = 3;
        v0 = 9;
        v1 = 3;
        v2 = 11;
        v3 = 14;
        v4 = 8;
        v5 = 20;
        v6 = 8;
        w = 4;
        w0 = 10;
        w1 = 4;
        w2 = 12;
        w3 = 15;
        w4 = 9;
        w5 = 21;
        // w6 = 10 follows v6 = 8, so the run from o6 = 1 to z6 = 13 skips 9.
        w6 = 10;
        x = 5;
        x0 = 11;
        x1 = 5;
        x2 = 13;
        x3 = 16;
        x5 = 22;
        x6 = 11;
        y = 6;
        y0 = 12;
        y1 = 6;
        y2 = 14;
        y3 = 17;
        // y5 = 24 follows x5 = 22, and z5 = 26 comes after it, so this run skips 23 and 25.
        y5 = 24;
        y6 = 12;
        z = 7;
        z0 = 13;
        z1 = 7;
        z2 = 15;
        z3 = 18;
        // z4 is 0, the lowest value assigned; position 0 exists in every array except d.
        z4 = 0;
        z5 = 26;
        z6 = 13;
    }
}
