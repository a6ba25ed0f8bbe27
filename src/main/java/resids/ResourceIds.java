/*
 * Supplies two groups of shared constants: int indexes named ID_* and int arrays named ATTRS_*.
 * The class has no methods and no instance state, so callers read the static fields directly and
 * do all indexing themselves. Nothing here ties a particular ID_ constant to a particular ATTRS_
 * array. Many indexes share a value, and the same value often sits at different positions in
 * different arrays. Any pairing of an index with an array therefore has to be checked against the
 * array's actual length and order.
 */
package resids;

/**
 * Being final stops subclassing. No constructor is declared, so Java supplies a public no-argument
 * one; an instance holds nothing, because every field is static.
 */
public final class ResourceIds {
    // Attribute index constants
    public static final int ID_A1 = 0;
    /**
     * Each ID_ field is a static final int set from a constant expression, so javac copies its
     * value into every class that reads it. If a value is changed here, classes that are not
     * recompiled keep the old number.
     */
    public static final int ID_A3 = 3;
    /**
     * Declarations are sorted by name, not by value: ID_A3 comes before ID_A4 yet holds 3 against
     * 2. Reading down the list does not give index order.
     */
    public static final int ID_A4 = 2;
    /**
     * As plain arithmetic, index 25 is valid only for an array of 26 or more entries. It reads the
     * 26th entry of the 29-entry ATTRS_a, but throws ArrayIndexOutOfBoundsException on the 6-entry
     * ATTRS_e.
     */
    public static final int ID_A6 = 25;
    public static final int ID_A7 = 7;
    /**
     * ID_A8 opens a run in which each following letter with suffix 8 adds one: A8 is 22, B8 23,
     * and so on up to Z8 at 47. ID_a9 then carries on at 48.
     */
    public static final int ID_A8 = 22;
    public static final int ID_B1 = 1;
    /**
     * ID_B2 equals ID_A1; both are 0. An index value alone cannot tell which constant produced it.
     * Two such constants used as case labels in one switch fail to compile as duplicate labels.
     */
    public static final int ID_B2 = 0;
    public static final int ID_B3 = 4;
    public static final int ID_B4 = 3;
    public static final int ID_B6 = 26;
    public static final int ID_B7 = 8;
    public static final int ID_B8 = 23;
    /**
     * ID_C0 is 0 like ID_B2, ID_D1 and many others. Zero is the most repeated value in the list,
     * so a value of 0 says the least about which constant was meant.
     */
    public static final int ID_C0 = 0;
    public static final int ID_C2 = 1;
    public static final int ID_C3 = 5;
    public static final int ID_C4 = 4;
    public static final int ID_C6 = 27;
    public static final int ID_C7 = 9;
    public static final int ID_C8 = 24;
    public static final int ID_D0 = 1;
    public static final int ID_D1 = 0;
    public static final int ID_D4 = 5;
    /**
     * ID_D6 jumps from ID_C6's 27 to 30, so no constant with suffix 6 has the value 28 or 29. Keep
     * this gap in mind before assuming each number in a run has a name.
     */
    public static final int ID_D6 = 30;
    public static final int ID_D8 = 25;
    public static final int ID_E0 = 3;
    public static final int ID_E1 = 1;
    public static final int ID_E2 = 0;
    public static final int ID_E3 = 0;
    public static final int ID_E4 = 6;
    public static final int ID_E6 = 31;
    public static final int ID_E8 = 26;
    /**
     * From ID_F0 at 4 through ID_Z0 at 24, the suffix-0 names rise by exactly one per letter,
     * which gives 21 constants in a row.
     */
    public static final int ID_F0 = 4;
    public static final int ID_F1 = 2;
    public static final int ID_F2 = 1;
    public static final int ID_F3 = 1;
    public static final int ID_F4 = 7;
    public static final int ID_F5 = 0;
    public static final int ID_F6 = 32;
    public static final int ID_F8 = 27;
    /**
     * ID_G through ID_R, the single-letter names, hold 0 through 11 in letter order. Inserting a
     * letter between them would shift no existing value, because each value is written out
     * literally.
     */
    public static final int ID_G = 0;
    public static final int ID_G0 = 5;
    public static final int ID_G2 = 2;
    public static final int ID_G3 = 2;
    public static final int ID_G4 = 11;
    public static final int ID_G5 = 1;
    public static final int ID_G6 = 33;
    public static final int ID_G8 = 28;
    public static final int ID_H = 1;
    public static final int ID_H0 = 6;
    public static final int ID_H1 = 0;
    public static final int ID_H2 = 3;
    public static final int ID_H3 = 3;
    public static final int ID_H4 = 12;
    public static final int ID_H5 = 2;
    public static final int ID_H6 = 34;
    public static final int ID_H8 = 29;
    public static final int ID_I = 2;
    public static final int ID_I0 = 7;
    public static final int ID_I1 = 1;
    public static final int ID_I2 = 4;
    public static final int ID_I3 = 4;
    public static final int ID_I5 = 3;
    public static final int ID_I8 = 30;
    public static final int ID_J = 3;
    public static final int ID_J0 = 8;
    public static final int ID_J1 = 2;
    public static final int ID_J2 = 5;
    public static final int ID_J3 = 5;
    public static final int ID_J4 = 0;
    public static final int ID_J5 = 4;
    public static final int ID_J8 = 31;
    public static final int ID_K = 4;
    public static final int ID_K0 = 9;
    public static final int ID_K1 = 3;
    public static final int ID_K2 = 6;
    public static final int ID_K3 = 6;
    public static final int ID_K4 = 1;
    public static final int ID_K7 = 0;
    public static final int ID_K8 = 32;
    public static final int ID_L = 5;
    public static final int ID_L0 = 10;
    public static final int ID_L1 = 4;
    public static final int ID_L2 = 7;
    public static final int ID_L3 = 7;
    public static final int ID_L4 = 2;
    public static final int ID_L5 = 0;
    public static final int ID_L8 = 33;
    public static final int ID_M = 6;
    public static final int ID_M0 = 11;
    public static final int ID_M1 = 5;
    public static final int ID_M2 = 8;
    public static final int ID_M3 = 8;
    public static final int ID_M4 = 3;
    public static final int ID_M5 = 1;
    public static final int ID_M8 = 34;
    public static final int ID_N = 7;
    public static final int ID_N0 = 12;
    public static final int ID_N1 = 6;
    public static final int ID_N2 = 9;
    public static final int ID_N3 = 9;
    public static final int ID_N4 = 4;
    public static final int ID_N5 = 2;
    public static final int ID_N8 = 35;
    public static final int ID_O = 8;
    public static final int ID_O0 = 13;
    public static final int ID_O1 = 7;
    public static final int ID_O2 = 10;
    public static final int ID_O3 = 10;
    /**
     * ID_O4 is 6 right after ID_N4 at 4, so in this suffix-4 run the value 5 has no name. ID_P4
     * through ID_S4 then step by one again, 7 to 10.
     */
    public static final int ID_O4 = 6;
    public static final int ID_O5 = 3;
    public static final int ID_O6 = 0;
    public static final int ID_O7 = 0;
    public static final int ID_O8 = 36;
    public static final int ID_P = 9;
    public static final int ID_P0 = 14;
    public static final int ID_P1 = 8;
    public static final int ID_P2 = 11;
    public static final int ID_P3 = 11;
    public static final int ID_P4 = 7;
    public static final int ID_P5 = 4;
    public static final int ID_P7 = 1;
    public static final int ID_P8 = 37;
    public static final int ID_Q = 10;
    public static final int ID_Q0 = 15;
    public static final int ID_Q1 = 9;
    public static final int ID_Q2 = 12;
    public static final int ID_Q3 = 12;
    public static final int ID_Q4 = 8;
    public static final int ID_Q5 = 5;
    public static final int ID_Q7 = 2;
    public static final int ID_Q8 = 38;
    public static final int ID_R = 11;
    public static final int ID_R0 = 16;
    public static final int ID_R1 = 10;
    /**
     * ID_R2 is 15 while ID_Q2 is 12, so this suffix-2 run skips 13 and 14. ID_S2 follows at 16.
     */
    public static final int ID_R2 = 15;
    public static final int ID_R3 = 13;
    public static final int ID_R4 = 9;
    public static final int ID_R5 = 6;
    public static final int ID_R7 = 3;
    public static final int ID_R8 = 39;
    public static final int ID_S0 = 17;
    public static final int ID_S1 = 11;
    public static final int ID_S2 = 16;
    public static final int ID_S3 = 14;
    public static final int ID_S4 = 10;
    public static final int ID_S5 = 7;
    public static final int ID_S7 = 4;
    public static final int ID_S8 = 40;
    public static final int ID_T0 = 18;
    public static final int ID_T1 = 12;
    public static final int ID_T3 = 15;
    public static final int ID_T5 = 8;
    public static final int ID_T6 = 0;
    public static final int ID_T7 = 5;
    public static final int ID_T8 = 41;
    public static final int ID_U0 = 19;
    public static final int ID_U1 = 13;
    public static final int ID_U2 = 0;
    public static final int ID_U3 = 16;
    public static final int ID_U5 = 9;
    public static final int ID_U7 = 6;
    public static final int ID_U8 = 42;
    public static final int ID_V = 0;
    public static final int ID_V0 = 20;
    public static final int ID_V1 = 14;
    /**
     * ID_V3 is 19 after ID_U3 at 16, skipping 17 and 18. ID_W3 and ID_X3 then continue at 20 and
     * 21.
     */
    public static final int ID_V3 = 19;
    public static final int ID_V4 = 0;
    public static final int ID_V5 = 10;
    public static final int ID_V6 = 0;
    public static final int ID_V7 = 7;
    public static final int ID_V8 = 43;
    public static final int ID_W = 1;
    public static final int ID_W0 = 21;
    public static final int ID_W1 = 15;
    public static final int ID_W2 = 0;
    public static final int ID_W3 = 20;
    public static final int ID_W4 = 1;
    public static final int ID_W5 = 11;
    public static final int ID_W7 = 8;
    public static final int ID_W8 = 44;
    public static final int ID_X = 2;
    public static final int ID_X0 = 22;
    public static final int ID_X1 = 16;
    public static final int ID_X2 = 1;
    public static final int ID_X3 = 21;
    public static final int ID_X4 = 2;
    public static final int ID_X5 = 12;
    public static final int ID_X7 = 9;
    public static final int ID_X8 = 45;
    public static final int ID_Y0 = 23;
    public static final int ID_Y1 = 17;
    public static final int ID_Y4 = 3;
    public static final int ID_Y5 = 13;
    public static final int ID_Y7 = 10;
    public static final int ID_Y8 = 46;
    public static final int ID_Z = 0;
    public static final int ID_Z0 = 24;
    /**
     * ID_Z1 is 18, but the next suffix-1 name, ID_a1, is 25. Neighbouring names do not imply
     * neighbouring values, so each value has to be read rather than inferred from its name.
     */
    public static final int ID_Z1 = 18;
    public static final int ID_Z3 = 0;
    public static final int ID_Z6 = 0;
    /**
     * ID_Z7 is 12 after ID_Y7 at 10, so the suffix-7 run leaves 11 unnamed.
     */
    public static final int ID_Z7 = 12;
    public static final int ID_Z8 = 47;
    public static final int ID_a0 = 1;
    public static final int ID_a1 = 25;
    public static final int ID_a2 = 19;
    public static final int ID_a4 = 1;
    public static final int ID_a5 = 0;
    public static final int ID_a7 = 1;
    /**
     * ID_a8 is 14, which equals ID_s8 further down, while ID_c8 through ID_z8 otherwise climb from
     * 0 to 21. Two names in the same suffix family can therefore collide on one value.
     */
    public static final int ID_a8 = 14;
    public static final int ID_a9 = 48;
    public static final int ID_b0 = 2;
    public static final int ID_b1 = 26;
    public static final int ID_b2 = 20;
    public static final int ID_b3 = 0;
    public static final int ID_b4 = 2;
    public static final int ID_b5 = 1;
    /**
     * The lowercase suffix-6 names, ID_b6 through ID_z6, take 0 through 24 in letter order, so
     * ID_x6 at 22 follows directly from its letter's position after b.
     */
    public static final int ID_b6 = 0;
    public static final int ID_b7 = 2;
    public static final int ID_b9 = 49;
    public static final int ID_c0 = 3;
    public static final int ID_c1 = 27;
    public static final int ID_c2 = 21;
    public static final int ID_c3 = 1;
    public static final int ID_c4 = 3;
    public static final int ID_c6 = 1;
    public static final int ID_c7 = 3;
    public static final int ID_c8 = 0;
    public static final int ID_c9 = 50;
    public static final int ID_d0 = 4;
    public static final int ID_d1 = 28;
    public static final int ID_d2 = 22;
    public static final int ID_d3 = 2;
    public static final int ID_d5 = 0;
    public static final int ID_d6 = 2;
    public static final int ID_d7 = 4;
    public static final int ID_d9 = 51;
    public static final int ID_e0 = 5;
    public static final int ID_e1 = 29;
    public static final int ID_e2 = 23;
    public static final int ID_e4 = 1;
    public static final int ID_e5 = 1;
    public static final int ID_e6 = 3;
    public static final int ID_e7 = 5;
    public static final int ID_e8 = 0;
    public static final int ID_e9 = 52;
    public static final int ID_f0 = 6;
    public static final int ID_f1 = 30;
    public static final int ID_f4 = 2;
    public static final int ID_f6 = 4;
    public static final int ID_f7 = 6;
    public static final int ID_f8 = 1;
    public static final int ID_f9 = 53;
    public static final int ID_g0 = 7;
    public static final int ID_g1 = 31;
    public static final int ID_g2 = 0;
    public static final int ID_g4 = 3;
    public static final int ID_g6 = 5;
    public static final int ID_g7 = 7;
    public static final int ID_g8 = 2;
    public static final int ID_g9 = 54;
    public static final int ID_h0 = 8;
    public static final int ID_h1 = 32;
    public static final int ID_h2 = 1;
    public static final int ID_h4 = 4;
    public static final int ID_h5 = 0;
    public static final int ID_h6 = 6;
    public static final int ID_h7 = 8;
    public static final int ID_h8 = 3;
    public static final int ID_h9 = 55;
    public static final int ID_i0 = 9;
    public static final int ID_i1 = 33;
    /**
     * ID_i4 is 6 after ID_h4 at 4, skipping 5. The run then resumes with ID_j4 at 7.
     */
    public static final int ID_i4 = 6;
    public static final int ID_i5 = 1;
    public static final int ID_i6 = 7;
    public static final int ID_i7 = 9;
    public static final int ID_i8 = 4;
    public static final int ID_i9 = 56;
    public static final int ID_j0 = 10;
    public static final int ID_j1 = 34;
    public static final int ID_j4 = 7;
    public static final int ID_j5 = 2;
    public static final int ID_j6 = 8;
    public static final int ID_j8 = 5;
    public static final int ID_j9 = 57;
    public static final int ID_k0 = 11;
    public static final int ID_k1 = 35;
    public static final int ID_k4 = 8;
    public static final int ID_k6 = 9;
    public static final int ID_k8 = 6;
    public static final int ID_k9 = 58;
    /**
     * ID_l through ID_t, the single lowercase letters, hold 0 through 8 in order. ID_w, ID_x and
     * ID_y start again at 0, 1 and 2.
     */
    public static final int ID_l = 0;
    public static final int ID_l0 = 12;
    public static final int ID_l1 = 36;
    public static final int ID_l4 = 9;
    public static final int ID_l5 = 0;
    public static final int ID_l6 = 10;
    public static final int ID_l7 = 2;
    public static final int ID_l8 = 7;
    public static final int ID_l9 = 59;
    public static final int ID_m = 1;
    public static final int ID_m0 = 13;
    public static final int ID_m1 = 37;
    public static final int ID_m5 = 1;
    public static final int ID_m6 = 11;
    public static final int ID_m7 = 3;
    public static final int ID_m8 = 8;
    /**
     * ID_m9 is 62 while ID_l9 is 59. The suffix-9 run from ID_a9 at 48 names no value 60 or 61,
     * then continues one per letter up to ID_v9 at 71.
     */
    public static final int ID_m9 = 62;
    public static final int ID_n = 2;
    public static final int ID_n0 = 14;
    /**
     * ID_n1 is 39 after ID_m1 at 37. No suffix-1 name carries 38.
     */
    public static final int ID_n1 = 39;
    public static final int ID_n4 = 0;
    public static final int ID_n5 = 2;
    public static final int ID_n6 = 12;
    public static final int ID_n7 = 4;
    public static final int ID_n8 = 9;
    public static final int ID_n9 = 63;
    public static final int ID_o = 3;
    public static final int ID_o0 = 15;
    public static final int ID_o1 = 40;
    public static final int ID_o4 = 1;
    public static final int ID_o6 = 13;
    public static final int ID_o7 = 5;
    public static final int ID_o8 = 10;
    public static final int ID_o9 = 64;
    public static final int ID_p = 4;
    public static final int ID_p0 = 16;
    public static final int ID_p1 = 41;
    public static final int ID_p4 = 2;
    public static final int ID_p6 = 14;
    public static final int ID_p7 = 6;
    public static final int ID_p8 = 11;
    public static final int ID_p9 = 65;
    public static final int ID_q = 5;
    public static final int ID_q0 = 17;
    public static final int ID_q4 = 3;
    public static final int ID_q5 = 0;
    public static final int ID_q6 = 15;
    public static final int ID_q8 = 12;
    public static final int ID_q9 = 66;
    public static final int ID_r = 6;
    public static final int ID_r0 = 18;
    public static final int ID_r1 = 0;
    public static final int ID_r4 = 4;
    public static final int ID_r5 = 1;
    public static final int ID_r6 = 16;
    public static final int ID_r8 = 13;
    public static final int ID_r9 = 67;
    public static final int ID_s = 7;
    public static final int ID_s0 = 19;
    public static final int ID_s1 = 1;
    public static final int ID_s4 = 5;
    public static final int ID_s5 = 2;
    public static final int ID_s6 = 17;
    public static final int ID_s8 = 14;
    public static final int ID_s9 = 68;
    public static final int ID_t = 8;
    public static final int ID_t0 = 20;
    public static final int ID_t1 = 2;
    public static final int ID_t4 = 6;
    public static final int ID_t5 = 3;
    public static final int ID_t6 = 18;
    public static final int ID_t7 = 0;
    public static final int ID_t8 = 15;
    public static final int ID_t9 = 69;
    public static final int ID_u0 = 21;
    public static final int ID_u1 = 3;
    public static final int ID_u2 = 0;
    public static final int ID_u4 = 7;
    public static final int ID_u5 = 4;
    public static final int ID_u6 = 19;
    public static final int ID_u7 = 1;
    public static final int ID_u8 = 16;
    public static final int ID_u9 = 70;
    /**
     * ID_v0 is 23 after ID_u0 at 21, so this lowercase suffix-0 run passes over 22.
     */
    public static final int ID_v0 = 23;
    public static final int ID_v1 = 4;
    public static final int ID_v2 = 2;
    public static final int ID_v4 = 8;
    public static final int ID_v6 = 20;
    public static final int ID_v7 = 2;
    public static final int ID_v8 = 17;
    /**
     * At 71, ID_v9 is the largest index here. An array indexed with every constant would need at
     * least 72 entries, and the 6-entry ATTRS_e accepts only indexes 0 through 5.
     */
    public static final int ID_v9 = 71;
    public static final int ID_w = 0;
    public static final int ID_w1 = 5;
    public static final int ID_w2 = 3;
    public static final int ID_w4 = 9;
    public static final int ID_w6 = 21;
    public static final int ID_w7 = 3;
    public static final int ID_w8 = 18;
    public static final int ID_x = 1;
    public static final int ID_x1 = 6;
    public static final int ID_x2 = 4;
    public static final int ID_x3 = 0;
    public static final int ID_x6 = 22;
    public static final int ID_x7 = 4;
    public static final int ID_x8 = 19;
    public static final int ID_x9 = 0;
    public static final int ID_y = 2;
    public static final int ID_y2 = 5;
    public static final int ID_y3 = 1;
    public static final int ID_y4 = 0;
    public static final int ID_y6 = 23;
    public static final int ID_y7 = 5;
    public static final int ID_y8 = 20;
    /**
     * ID_x9, ID_y9 and ID_z9 restart at 0, 1 and 2 right after ID_v9 reaches 71. The suffix alone
     * therefore does not bound a value's size.
     */
    public static final int ID_y9 = 1;
    public static final int ID_z0 = 3;
    public static final int ID_z2 = 6;
    public static final int ID_z3 = 2;
    public static final int ID_z4 = 1;
    public static final int ID_z6 = 24;
    public static final int ID_z7 = 6;
    public static final int ID_z8 = 21;
    public static final int ID_z9 = 2;

    // Styleable attribute arrays
    public static final int[] ATTRS_a = {2130968656, 2130968663, 2130968664, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968946, 2130968980, 2130968981, 2130969021, 2130969147, 2130969155, 2130969161, 2130969162, 2130969166, 2130969185, 2130969207, 2130969354, 2130969502, 2130969558, 2130969567, 2130969568, 2130969717, 2130969721, 2130969854, 2130969868};
    /**
     * ATTRS_b has one entry, so 0 is its only valid index. Any index of 1 or more, such as ID_B1,
     * throws ArrayIndexOutOfBoundsException here.
     */
    public static final int[] ATTRS_b = {16842931};
    /**
     * The single value in ATTRS_c is also the first entry of ATTRS_y0, and it occurs again in
     * ATTRS_k2 and ATTRS_n2. Each array holds its own copy, so editing one occurrence leaves the
     * others unchanged.
     */
    public static final int[] ATTRS_c = {16843071};
    /**
     * ATTRS_d has length 0: a loop over it runs zero times, and any index throws. new int[0]
     * creates a separate object, so ATTRS_d == ATTRS_z is false even though both are empty.
     */
    public static final int[] ATTRS_d = new int[0];
    /**
     * Every value in ATTRS_e except 2130968813 also appears in ATTRS_a, but at other positions.
     * For example, 2130969147 is index 3 here and index 13 in ATTRS_a.
     */
    public static final int[] ATTRS_e = {2130968656, 2130968663, 2130968813, 2130969147, 2130969721, 2130969868};
    public static final int[] ATTRS_f = {2130969050, 2130969191};
    /**
     * The entries are in ascending order, from 16842994 up to 2130969650. This is the order
     * java.util.Arrays.binarySearch requires; an entry inserted out of order would make such a
     * lookup unreliable.
     */
    public static final int[] ATTRS_g = {16842994, 2130968720, 2130968723, 2130969342, 2130969343, 2130969497, 2130969642, 2130969650};
    /**
     * ATTRS_h holds exactly the same six values in the same order as ATTRS_F7, yet they are two
     * distinct arrays. Arrays.equals reports them equal while == does not.
     */
    public static final int[] ATTRS_h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161, the last entry here, is also index 0 of ATTRS_j and the only entry of ATTRS_G7, so
     * one value occupies three different positions across these arrays.
     */
    public static final int[] ATTRS_i = {16842960, 16843161};
    public static final int[] ATTRS_j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] ATTRS_k = {16842964, 16843919, 16844096, 2130969021, 2130969051, 2130969331, 2130969332, 2130969333, 2130969707};
    public static final int[] ATTRS_u = {2130969698, 2130969699, 2130969703, 2130969704};
    public static final int[] ATTRS_v = {2130969326, 2130969327, 2130969328};
    /**
     * A second empty array, separate from ATTRS_d. Final fixes only the reference; each non-empty
     * ATTRS_ array's elements can still be written, and every reader of that field sees such a
     * write.
     */
    public static final int[] ATTRS_z = new int[0];
    public static final int[] ATTRS_A = {16843033, 2130969679, 2130969851, 2130969852};
    public static final int[] ATTRS_B = {16843074, 2130969847, 2130969848, 2130969849};
    /**
     * 16842804 is the first entry here and also of ATTRS_D, ATTRS_B0, ATTRS_W6, ATTRS_X6,
     * ATTRS_w9, ATTRS_k5 and ATTRS_B9. Index 0 of each of these returns the same number.
     */
    public static final int[] ATTRS_C = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_D = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969009, 2130969010, 2130969025, 2130969086, 2130969124, 2130969133, 2130969234, 2130969335, 2130969766, 2130969821};
    /**
     * ATTRS_E has well over a hundred entries, so it is one of the few arrays that can take an
     * index as high as ID_v9 at 71. Its run from 2130968579 skips 2130968592, so later positions
     * sit one lower than a gap-free run would give.
     */
    public static final int[] ATTRS_E = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968646, 2130968693, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968725, 2130968726, 2130968759, 2130968770, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835, 2130968836, 2130968859, 2130968861, 2130968872, 2130968917, 2130968977, 2130968978, 2130968979, 2130968986, 2130968991, 2130969014, 2130969015, 2130969018, 2130969019, 2130969020, 2130969161, 2130969179, 2130969338, 2130969339, 2130969340, 2130969341, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969529, 2130969530, 2130969531, 2130969557, 2130969559, 2130969575, 2130969577, 2130969578, 2130969579, 2130969610, 2130969613, 2130969614, 2130969615, 2130969666, 2130969667, 2130969729, 2130969789, 2130969791, 2130969792, 2130969793, 2130969795, 2130969796, 2130969797, 2130969798, 2130969809, 2130969810, 2130969871, 2130969872, 2130969874, 2130969875, 2130969928, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953};
    public static final int[] ATTRS_F = {2130968657, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130969163, 2130969164, 2130969413, 2130969509, 2130969926, 2130969927};
    public static final int[] ATTRS_S = {16843065, 2130969152, 2130969186, 2130969440, 2130969632, 2130969634, 2130969883, 2130969886, 2130969891};
    public static final int[] ATTRS_T = {2130968618, 2130968665, 2130969021, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969156, 2130969424, 2130969501, 2130969522, 2130969524, 2130969525, 2130969590};
    public static final int[] ATTRS_U = {16843072, 2130968892, 2130969201};
    /**
     * ATTRS_Y and ATTRS_k7 agree on their first five entries, then diverge at index 5 (2130968680
     * here, 2130968919 there). Every value of ATTRS_j3 also appears inside ATTRS_Y.
     */
    public static final int[] ATTRS_Y = {16843039, 16843040, 16843840, 2130968665, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130968688, 2130969140, 2130969362, 2130969363, 2130969364, 2130969522, 2130969524, 2130969525, 2130969528, 2130969619, 2130969627, 2130969631};
    public static final int[] ATTRS_w0 = {2130968626};
    public static final int[] ATTRS_x0 = {2130969574, 2130969630};
    /**
     * 2130968911 sits at index 10 here but at index 3 in ATTRS_j7, which lists 2130968908 through
     * 2130968914 without skipping. One index cannot serve both arrays for the same value.
     */
    public static final int[] ATTRS_y0 = {16843071, 16843072, 2130968736, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968908, 2130968909, 2130968911, 2130968912, 2130968914};
    public static final int[] ATTRS_A0 = {16843016, 2130968756, 2130968757, 2130968758};
    /**
     * Even the larger values such as 2130969960 in ATTRS_d4 stay below Integer.MAX_VALUE
     * (2147483647). They fit int literals with no L suffix and no wraparound.
     */
    public static final int[] ATTRS_B0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968762, 2130968763, 2130968767, 2130968768, 2130968771, 2130968772, 2130968773, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968786, 2130968787, 2130968788, 2130968790, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130969037, 2130969153, 2130969167, 2130969171, 2130969593, 2130969619, 2130969627, 2130969639, 2130969811, 2130969826};
    public static final int[] ATTRS_q1 = {2130968761, 2130968782, 2130968783, 2130968784, 2130969616, 2130969651, 2130969652};
    public static final int[] ATTRS_y1 = {2130969187, 2130969189, 2130969190};
    public static final int[] ATTRS_z1 = {2130968802, 2130968805};
    public static final int[] ATTRS_C1 = {2130968803, 2130969393, 2130969617};
    public static final int[] ATTRS_G1 = {2130968818, 2130968819, 2130968820, 2130968915, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969069, 2130969135, 2130969417, 2130969604, 2130969606, 2130969708, 2130969854, 2130969856, 2130969857, 2130969864, 2130969867, 2130969870};
    public static final int[] ATTRS_f2 = {2130969249, 2130969250};
    public static final int[] ATTRS_i2 = {16843173, 16843551, 16844359, 2130968627, 2130969230};
    public static final int[] ATTRS_j2 = {16843015, 2130968717, 2130968727, 2130968728};
    /**
     * From 2130969254 upward, ATTRS_k2, ATTRS_l2, ATTRS_n2 and ATTRS_p3 share a long run of
     * consecutive values that all skip 2130969300. In addition, ATTRS_n2 skips 2130969272 and
     * 2130969295, and ATTRS_p3 skips 2130969288, so later values land at different indexes in each
     * array.
     */
    public static final int[] ATTRS_k2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968674, 2130968675, 2130968676, 2130968755, 2130968897, 2130968898, 2130969001, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969143, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969316, 2130969330, 2130969491, 2130969492, 2130969537, 2130969544, 2130969550, 2130969569, 2130969570, 2130969571, 2130969894, 2130969896, 2130969898, 2130969933};
    public static final int[] ATTRS_l2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675, 2130968676, 2130968755, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968894, 2130968897, 2130968898, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969143, 2130969242, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969316, 2130969321, 2130969330};
    public static final int[] ATTRS_m2 = {2130968900, 2130969549};
    /**
     * Because ATTRS_n2 skips 2130969272, every value after it in that run sits one position
     * earlier than in ATTRS_k2. After 2130969295 the offset grows to two, so indexes taken from
     * ATTRS_k2 are wrong here.
     */
    public static final int[] ATTRS_n2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968635, 2130968674, 2130968675, 2130968676, 2130968755, 2130968893, 2130968897, 2130968898, 2130968975, 2130969001, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969143, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969316, 2130969330, 2130969491, 2130969492, 2130969537, 2130969544, 2130969550, 2130969571, 2130969896, 2130969898};
    public static final int[] ATTRS_o2 = {2130969229, 2130969706};
    public static final int[] ATTRS_p2 = {16842931, 2130969246, 2130969247, 2130969248, 2130969300, 2130969314, 2130969315};
    public static final int[] ATTRS_q2 = {2130968644, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968947, 2130968948, 2130968949, 2130969437};
    public static final int[] ATTRS_r2 = {2130968642, 2130968643, 2130968673, 2130968828, 2130969006, 2130969139, 2130969665, 2130969832};
    /**
     * The single value 2130969021 also appears inside ATTRS_a, ATTRS_k, ATTRS_T, ATTRS_t2,
     * ATTRS_D2 and others. Its index differs in each, and it is 0 only here.
     */
    public static final int[] ATTRS_s2 = {2130969021};
    public static final int[] ATTRS_t2 = {2130968817, 2130969021, 2130969062, 2130969063, 2130969153, 2130969639, 2130969643};
    public static final int[] ATTRS_A2 = {2130968677, 2130968678};
    public static final int[] ATTRS_D2 = {16842766, 2130968665, 2130968666, 2130968692, 2130969021, 2130969037, 2130969077, 2130969078, 2130969153, 2130969165, 2130969415, 2130969565, 2130969593, 2130969619, 2130969627, 2130969639, 2130969920};
    /**
     * ATTRS_T2 is ATTRS_A2 without its second entry, so index 0 agrees between them and index 1 is
     * valid only in ATTRS_A2.
     */
    public static final int[] ATTRS_T2 = {2130968677};
    public static final int[] ATTRS_V2 = {2130969218, 2130969336};
    public static final int[] ATTRS_Y2 = {2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131};
    public static final int[] ATTRS_Z2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969123, 2130969132, 2130969133, 2130969134, 2130969903};
    public static final int[] ATTRS_a3 = {16843017, 16843264, 2130969137};
    /**
     * ATTRS_f3 is this array minus its middle entry. 16842961 is therefore index 2 here but index
     * 1 in ATTRS_f3, and reading index 2 of ATTRS_f3 throws.
     */
    public static final int[] ATTRS_e3 = {16842755, 16842960, 16842961};
    public static final int[] ATTRS_f3 = {16842755, 16842961};
    public static final int[] ATTRS_g3 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * ATTRS_h3 and ATTRS_i2 both begin with 16843173, so index 0 reads the same in each while
     * their later entries differ.
     */
    public static final int[] ATTRS_h3 = {16843173, 16844052};
    public static final int[] ATTRS_i3 = {2130968629, 2130968689, 2130968711, 2130968916, 2130968937, 2130969180, 2130969181, 2130969182, 2130969183, 2130969520, 2130969595, 2130969596, 2130969601, 2130969937};
    public static final int[] ATTRS_j3 = {2130969362, 2130969363, 2130969364, 2130969522, 2130969524, 2130969525, 2130969528};
    public static final int[] ATTRS_k3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969138, 2130969491, 2130969493, 2130969894, 2130969896, 2130969898};
    /**
     * ATTRS_l3 and ATTRS_n3 both have 21 entries and match through index 15. From there ATTRS_l3
     * holds 2130969939 through 2130969943, while ATTRS_n3 holds 2130969938 through 2130969942. So
     * 2130969939 is index 16 here and index 17 there.
     */
    public static final int[] ATTRS_l3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969138, 2130969491, 2130969493, 2130969896, 2130969898, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943};
    public static final int[] ATTRS_m3 = {2130968939, 2130969001, 2130969138, 2130969227, 2130969493, 2130969537, 2130969539, 2130969540, 2130969541, 2130969542, 2130969653, 2130969896};
    public static final int[] ATTRS_n3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969138, 2130969491, 2130969493, 2130969896, 2130969898, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942};
    public static final int[] ATTRS_o3 = {2130969138, 2130969493, 2130969494, 2130969495, 2130969511, 2130969513, 2130969514, 2130969900, 2130969901, 2130969902, 2130969930, 2130969931, 2130969932};
    public static final int[] ATTRS_p3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968674, 2130968675, 2130968676, 2130968755, 2130968897, 2130968898, 2130969143, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969301, 2130969302, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969316, 2130969330, 2130969414, 2130969421, 2130969439, 2130969443};
    public static final int[] ATTRS_q3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968981, 2130968989, 2130969422, 2130969638};
    public static final int[] ATTRS_r3 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_s3 = {2130969184, 2130969188};
    public static final int[] ATTRS_t3 = {16843436, 16843437};
    public static final int[] ATTRS_u3 = {2130968658, 2130968659, 2130968660, 2130968661};
    /**
     * These six entries are consecutive, so entry i equals 2130969365 + i. Index 3, for instance,
     * gives 2130969368, and index 6 is out of range.
     */
    public static final int[] ATTRS_v3 = {2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370};
    public static final int[] ATTRS_w3 = {16843296, 16843916, 2130969646, 2130969647, 2130969648, 2130969649};
    public static final int[] ATTRS_D3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968925, 2130969021, 2130969166, 2130969168, 2130969169, 2130969170, 2130969172, 2130969173, 2130969593, 2130969619, 2130969627, 2130969709, 2130969710, 2130969869};
    public static final int[] ATTRS_Y3 = {16842766, 2130968760, 2130969616, 2130969652};
    public static final int[] ATTRS_d4 = {16843277, 2130968963, 2130968964, 2130968965, 2130968966, 2130969507, 2130969576, 2130969958, 2130969959, 2130969960};
    /**
     * Indexes 0 to 3 here hold 16843191 through 16843194, the same values that occupy indexes 1 to
     * 4 of ATTRS_D3. A shift of one separates the two arrays.
     */
    public static final int[] ATTRS_m4 = {16843191, 16843192, 16843193, 16843194, 2130969199, 2130969211, 2130969212, 2130969219, 2130969220, 2130969224};
    public static final int[] ATTRS_x4 = {16843237, 2130968739, 2130968762, 2130968764, 2130968765, 2130968766, 2130968767, 2130969593, 2130969619, 2130969627, 2130969700, 2130969709, 2130969710};
    /**
     * ATTRS_I4 and ATTRS_j2 share their first two entries. ATTRS_j2's third value, 2130968727, is
     * index 5 here, so positions agree only for indexes 0 and 1.
     */
    public static final int[] ATTRS_I4 = {16843015, 2130968717, 2130968719, 2130968721, 2130968722, 2130968727, 2130968754, 2130968769, 2130969039, 2130969046, 2130969923};
    public static final int[] ATTRS_T4 = {2130969701, 2130969702};
    public static final int[] ATTRS_U4 = {2130968982, 2130968987, 2130968988, 2130968990, 2130969235};
    public static final int[] ATTRS_Z4 = {2130968727, 2130969923};
    /**
     * The pair 2130969619, 2130969627 recurs inside ATTRS_Y, ATTRS_B0, ATTRS_D2, ATTRS_a6,
     * ATTRS_j7, ATTRS_d8 and more. In this array they sit at indexes 0 and 1.
     */
    public static final int[] ATTRS_c5 = {2130969619, 2130969627};
    public static final int[] ATTRS_f5 = {2130969835, 2130969836, 2130969837, 2130969887, 2130969888, 2130969889};
    public static final int[] ATTRS_g5 = {16843958, 16844159, 2130969335};
    /**
     * ATTRS_k5 differs from ATTRS_g5 only at index 0 (16842804 instead of 16843958); indexes 1 and
     * 2 agree.
     */
    public static final int[] ATTRS_k5 = {16842804, 16844159, 2130969335};
    public static final int[] ATTRS_o5 = {2130968804, 2130969228};
    public static final int[] ATTRS_p5 = {2130969355, 2130969357, 2130969501, 2130969718, 2130969855};
    public static final int[] ATTRS_v5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTRS_w5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968901, 2130969172, 2130969173, 2130969510, 2130969633, 2130969877};
    public static final int[] ATTRS_x5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969564, 2130969711};
    /**
     * Six consecutive values, so entry i is 2130969445 + i; index 5 gives 2130969450.
     */
    public static final int[] ATTRS_y5 = {2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450};
    public static final int[] ATTRS_z5 = {2130968632, 2130968635, 2130969001, 2130969490, 2130969492, 2130969537, 2130969569, 2130969570, 2130969571, 2130969896};
    public static final int[] ATTRS_A5 = {2130969512, 2130969515};
    public static final int[] ATTRS_B5 = {2130968639, 2130968938, 2130969242, 2130969451, 2130969491, 2130969640};
    public static final int[] ATTRS_C5 = {2130968967, 2130969243};
    public static final int[] ATTRS_D5 = {2130969762, 2130969763, 2130969764};
    public static final int[] ATTRS_E5 = {16843093, 16843097, 16843173, 2130969361, 2130969619};
    public static final int[] ATTRS_K5 = {2130968665, 2130969021, 2130969197, 2130969198, 2130969203, 2130969204, 2130969208, 2130969209, 2130969210, 2130969222, 2130969223, 2130969224, 2130969233, 2130969423};
    public static final int[] ATTRS_Z5 = {2130969146, 2130969206, 2130969425, 2130969522, 2130969528};
    public static final int[] ATTRS_a6 = {16842931, 16842964, 16842973, 16843039, 2130968695, 2130968987, 2130968988, 2130969012, 2130969021, 2130969146, 2130969198, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969221, 2130969224, 2130969225, 2130969423, 2130969619, 2130969627, 2130969712, 2130969713, 2130969714, 2130969715, 2130969878};
    public static final int[] ATTRS_I6 = {2130968801, 2130969760};
    public static final int[] ATTRS_J6 = {2130968645, 2130968998, 2130968999, 2130969000, 2130969334, 2130969410, 2130969420, 2130969496, 2130969505, 2130969517, 2130969594, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969879, 2130969880, 2130969881};
    public static final int[] ATTRS_K6 = {16843126, 16843465, 2130969519};
    public static final int[] ATTRS_L6 = {2130969697};
    public static final int[] ATTRS_M6 = {16842972, 16843551, 2130969288, 2130969491, 2130969933};
    public static final int[] ATTRS_N6 = {2130969393};
    public static final int[] ATTRS_P6 = {2130969441, 2130969925};
    public static final int[] ATTRS_Q6 = {2130969521, 2130969527};
    public static final int[] ATTRS_R6 = {16842948, 16842987, 16842993, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969244, 2130969592, 2130969664, 2130969687};
    public static final int[] ATTRS_S6 = {2130969192};
    public static final int[] ATTRS_U6 = {2130968684};
    public static final int[] ATTRS_W6 = {16842804, 16843087, 16843088, 2130968968, 2130968971, 2130969021, 2130969136, 2130969154, 2130969501, 2130969709, 2130969710, 2130969853};
    public static final int[] ATTRS_X6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968647, 2130968806, 2130968891, 2130968970, 2130969141, 2130969146, 2130969154, 2130969174, 2130969241, 2130969572, 2130969573, 2130969607, 2130969608, 2130969609, 2130969716, 2130969725, 2130969922, 2130969936};
    /**
     * The run 2130968920 to 2130968930 skips 2130968925. Index 5 therefore holds 2130968926, and
     * the array has 10 entries rather than 11.
     */
    public static final int[] ATTRS_Y6 = {2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930};
    public static final int[] ATTRS_j7 = {2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130969619, 2130969627, 2130969709, 2130969710};
    public static final int[] ATTRS_k7 = {16843039, 16843040, 16843840, 2130968665, 2130968679, 2130968919, 2130969619, 2130969627};
    public static final int[] ATTRS_q7 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969144, 2130969145, 2130969231, 2130969232, 2130969442, 2130969833, 2130969834, 2130969838, 2130969839, 2130969840, 2130969844, 2130969845, 2130969846, 2130969850, 2130969883, 2130969884, 2130969885, 2130969890};
    public static final int[] ATTRS_r7 = {2130969655, 2130969656, 2130969657};
    public static final int[] ATTRS_s7 = {16843039, 2130968613, 2130968637, 2130968662, 2130968665, 2130968666, 2130969021, 2130969411, 2130969619, 2130969627};
    public static final int[] ATTRS_D7 = {16842930, 16843126, 16843131, 16843362, 2130969558};
    public static final int[] ATTRS_E7 = {16842960, 2130968899};
    /**
     * Same contents as ATTRS_h but a separate array, so a write into one leaves the other
     * unchanged.
     */
    public static final int[] ATTRS_F7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_G7 = {16843161};
    public static final int[] ATTRS_H7 = {2130968972};
    public static final int[] ATTRS_I7 = {16843044, 16843045, 16843074, 2130969641, 2130969673, 2130969727, 2130969728, 2130969730, 2130969841, 2130969842, 2130969843, 2130969882, 2130969892, 2130969893};
    public static final int[] ATTRS_J7 = {2130969923};
    public static final int[] ATTRS_L7 = {16842754, 16842994, 16843087};
    /**
     * 27 entries spanning 2130969731 to 2130969759, skipping 2130969753 and 2130969756. Up to
     * index 21 entry i is 2130969731 + i, and index 22 jumps to 2130969754.
     */
    public static final int[] ATTRS_M7 = {2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969754, 2130969755, 2130969757, 2130969758, 2130969759};
    public static final int[] ATTRS_N7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969124, 2130969133, 2130969766, 2130969821};
    public static final int[] ATTRS_b8 = {2130969816};
    public static final int[] ATTRS_d8 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048, 2130969052, 2130969148, 2130969149, 2130969150, 2130969151, 2130969157, 2130969158, 2130969159, 2130969160, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969546, 2130969547, 2130969548, 2130969561, 2130969562, 2130969563, 2130969619, 2130969627, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969722, 2130969723, 2130969724};
    public static final int[] ATTRS_w9 = {16842804, 2130969035, 2130969036};
    public static final int[] ATTRS_A9 = {16842927, 16843072, 2130968718, 2130968814, 2130968815, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130969354, 2130969356, 2130969412, 2130969423, 2130969499, 2130969500, 2130969558, 2130969717, 2130969719, 2130969720, 2130969854, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969865, 2130969866};
    public static final int[] ATTRS_B9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665};
    /**
     * ATTRS_C9 repeats indexes 1 through 11 of ATTRS_k3, shifted down by one, and ends with
     * 2130969894. An index taken from ATTRS_k3 therefore needs subtracting 1 to reach the same
     * value here.
     */
    public static final int[] ATTRS_C9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969894};
    public static final int[] ATTRS_D9 = {16842960, 2130968653, 2130968895, 2130968896, 2130969016, 2130969243, 2130969488, 2130969537, 2130969688, 2130969895, 2130969897};
    public static final int[] ATTRS_E9 = {2130968899, 2130969586, 2130969587, 2130969588, 2130969589};
    public static final int[] ATTRS_F9 = {16842752, 16842970, 2130969523, 2130969526, 2130969831};
    public static final int[] ATTRS_G9 = {16842964, 2130968665, 2130968666};
    /**
     * The single value 16842948 is also index 0 of ATTRS_k2, ATTRS_l2, ATTRS_n2, ATTRS_p3 and
     * ATTRS_R6, and index 1 of ATTRS_q3.
     */
    public static final int[] ATTRS_H9 = {16842948};
    /**
     * ATTRS_I9 has three entries, so only indexes 0 to 2 are valid; its first value, 16842960,
     * also opens ATTRS_E7 and ATTRS_D9.
     */
    public static final int[] ATTRS_I9 = {16842960, 16842994, 16842995};
}
