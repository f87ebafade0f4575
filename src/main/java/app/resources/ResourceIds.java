/*
 * Supplies fixed lookup data and has no methods: int arrays of attribute ids (the ATTRS fields)
 * and int constants that give positions inside them (the INDEX fields). A caller picks an array
 * and an INDEX value and reads array[index]. Nothing in the code ties a constant to a particular
 * array, so the pairing is chosen by hand at each use. The constants are compile-time literals.
 * The arrays are built once in the static initializer when the class is first initialized, and
 * every reader then shares them.
 */
package app.resources;

/**
 * Styleable attribute tables. ATTRS_&lt;size&gt;_&lt;n&gt; are attribute id arrays of the given length,
 * INDEX_&lt;value&gt;_&lt;n&gt; are attribute positions within those arrays.
 */
public final class ResourceIds {
    /**
     * A blank final: it gets its value only in the static initializer below, and every ATTRS field
     * must be assigned there exactly once or the class will not compile. The final modifier fixes
     * only the reference, so any code can overwrite an entry, and all readers, sharing this one
     * array, see the change; treat entries as fixed. This array holds 29 ids, so valid positions
     * run from 0 through 28.
     */
    public static final int[] ATTRS_29_1;
    /**
     * Holds a single id, so only position 0 can be read; every INDEX constant valued 1 or more
     * throws ArrayIndexOutOfBoundsException against it. Its lone id, 16842931, also opens
     * ATTRS_34_1, ATTRS_4_7 and ATTRS_7_3 at position 0.
     */
    public static final int[] ATTRS_1_1;
    public static final int[] ATTRS_1_2;
    /**
     * Has length 0, so no INDEX constant is valid against it, not even 0. Code that reads it must
     * check the length first or loop over it, which then does nothing.
     */
    public static final int[] ATTRS_0_1;
    public static final int[] ATTRS_6_1;
    public static final int[] ATTRS_2_1;
    public static final int[] ATTRS_8_1;
    /**
     * Holds the same six ids in the same order as ATTRS_6_9, but the two are separate array
     * objects. A reference comparison between them is false while Arrays.equals is true, and
     * writing into one leaves the other unchanged.
     */
    public static final int[] ATTRS_6_2;
    public static final int[] ATTRS_2_2;
    public static final int[] ATTRS_4_1;
    public static final int[] ATTRS_8_2;
    public static final int[] ATTRS_4_2;
    public static final int[] ATTRS_3_1;
    public static final int[] ATTRS_4_3;
    public static final int[] ATTRS_4_4;
    public static final int[] ATTRS_7_1;
    public static final int[] ATTRS_21_1;
    /**
     * The longest array in the class, well over 65 ids, so every INDEX constant, the largest being
     * 64, points inside it.
     */
    public static final int[] ATTRS_125_1;
    public static final int[] ATTRS_12_1;
    public static final int[] ATTRS_9_1;
    public static final int[] ATTRS_12_2;
    public static final int[] ATTRS_2_3;
    public static final int[] ATTRS_19_1;
    public static final int[] ATTRS_1_3;
    public static final int[] ATTRS_13_1;
    public static final int[] ATTRS_42_1;
    public static final int[] ATTRS_7_2;
    public static final int[] ATTRS_3_2;
    public static final int[] ATTRS_2_4;
    public static final int[] ATTRS_3_3;
    public static final int[] ATTRS_23_1;
    public static final int[] ATTRS_2_5;
    public static final int[] ATTRS_3_4;
    public static final int[] ATTRS_4_5;
    /**
     * Differs from ATTRS_111_1 by only a few ids, yet that is enough to move the ids the two share
     * to other positions; the worked case is at the assignments of both.
     */
    public static final int[] ATTRS_109_1;
    public static final int[] ATTRS_90_1;
    public static final int[] ATTRS_2_6;
    public static final int[] ATTRS_111_1;
    public static final int[] ATTRS_2_7;
    public static final int[] ATTRS_7_3;
    public static final int[] ATTRS_9_2;
    public static final int[] ATTRS_8_3;
    public static final int[] ATTRS_1_4;
    public static final int[] ATTRS_6_3;
    public static final int[] ATTRS_2_8;
    public static final int[] ATTRS_26_1;
    public static final int[] ATTRS_1_5;
    public static final int[] ATTRS_2_9;
    public static final int[] ATTRS_7_4;
    public static final int[] ATTRS_10_1;
    public static final int[] ATTRS_3_5;
    public static final int[] ATTRS_12_3;
    public static final int[] ATTRS_2_10;
    public static final int[] ATTRS_9_3;
    public static final int[] ATTRS_4_6;
    public static final int[] ATTRS_18_1;
    /**
     * ATTRS_20_1 and ATTRS_20_2 agree on their first 16 ids (positions 0 to 15) and differ only at
     * the tail, so any position of 16 or more must be chosen for the specific array.
     */
    public static final int[] ATTRS_20_1;
    public static final int[] ATTRS_12_4;
    public static final int[] ATTRS_20_2;
    public static final int[] ATTRS_10_2;
    public static final int[] ATTRS_67_1;
    public static final int[] ATTRS_9_4;
    public static final int[] ATTRS_4_7;
    public static final int[] ATTRS_2_11;
    public static final int[] ATTRS_2_12;
    public static final int[] ATTRS_4_8;
    public static final int[] ATTRS_6_4;
    public static final int[] ATTRS_1_6;
    public static final int[] ATTRS_21_2;
    public static final int[] ATTRS_3_6;
    public static final int[] ATTRS_10_3;
    public static final int[] ATTRS_10_4;
    public static final int[] ATTRS_12_5;
    /**
     * Holds the same two ids, in the same order, as ATTRS_2_14. They are still distinct objects,
     * so identity checks tell them apart and changes to one do not reach the other.
     */
    public static final int[] ATTRS_2_13;
    public static final int[] ATTRS_4_9;
    public static final int[] ATTRS_2_14;
    public static final int[] ATTRS_2_15;
    public static final int[] ATTRS_3_7;
    public static final int[] ATTRS_3_8;
    public static final int[] ATTRS_2_16;
    public static final int[] ATTRS_3_9;
    public static final int[] ATTRS_6_5;
    public static final int[] ATTRS_23_2;
    public static final int[] ATTRS_9_5;
    public static final int[] ATTRS_6_6;
    public static final int[] ATTRS_6_7;
    public static final int[] ATTRS_2_17;
    public static final int[] ATTRS_6_8;
    public static final int[] ATTRS_2_18;
    public static final int[] ATTRS_3_10;
    public static final int[] ATTRS_5_1;
    public static final int[] ATTRS_14_1;
    public static final int[] ATTRS_3_11;
    public static final int[] ATTRS_34_1;
    public static final int[] ATTRS_2_19;
    public static final int[] ATTRS_12_6;
    public static final int[] ATTRS_3_12;
    public static final int[] ATTRS_1_7;
    public static final int[] ATTRS_5_2;
    public static final int[] ATTRS_1_8;
    public static final int[] ATTRS_2_20;
    public static final int[] ATTRS_2_21;
    public static final int[] ATTRS_12_7;
    public static final int[] ATTRS_1_9;
    public static final int[] ATTRS_1_10;
    public static final int[] ATTRS_17_1;
    public static final int[] ATTRS_10_5;
    public static final int[] ATTRS_11_1;
    public static final int[] ATTRS_44_1;
    public static final int[] ATTRS_3_13;
    public static final int[] ATTRS_8_4;
    public static final int[] ATTRS_29_2;
    public static final int[] ATTRS_2_22;
    public static final int[] ATTRS_6_9;
    public static final int[] ATTRS_1_11;
    public static final int[] ATTRS_1_12;
    public static final int[] ATTRS_14_2;
    public static final int[] ATTRS_1_13;
    public static final int[] ATTRS_3_14;
    public static final int[] ATTRS_26_2;
    public static final int[] ATTRS_22_1;
    public static final int[] ATTRS_1_14;
    /**
     * Holds 65 ids, so positions run from 0 to 64, and INDEX_64_1, the largest INDEX constant,
     * reads its last entry.
     */
    public static final int[] ATTRS_65_1;
    public static final int[] ATTRS_3_15;
    public static final int[] ATTRS_30_1;
    public static final int[] ATTRS_8_5;
    public static final int[] ATTRS_11_2;
    public static final int[] ATTRS_11_3;
    public static final int[] ATTRS_5_3;
    public static final int[] ATTRS_31_1;
    public static final int[] ATTRS_3_16;
    public static final int[] ATTRS_1_15;
    /**
     * The last ATTRS field declared. Declaration order differs from name order, so a field's place
     * in this list says nothing about its size or suffix.
     */
    public static final int[] ATTRS_3_17;
    /**
     * INDEX fields are constant variables: at compile time their literal values are copied into
     * every class that uses them, so a changed value here takes effect elsewhere only after those
     * classes are recompiled. Reading one also does not trigger initialization of this class, so
     * the static block below may not have run yet.
     */
    public static final int INDEX_0_35 = 0;
    /**
     * Position 20 is the last valid one for ATTRS_21_1 and ATTRS_21_2, which hold 21 ids each. It
     * is already one past the end of ATTRS_20_1 and ATTRS_20_2, which hold 20.
     */
    public static final int INDEX_20_4 = 20;
    public static final int INDEX_0_36 = 0;
    public static final int INDEX_5_17 = 5;
    /**
     * Position 59 needs an array of at least 60 ids. It fits ATTRS_65_1 and ATTRS_67_1, which hold
     * 65 and 67, but any shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_59_1 = 59;
    public static final int INDEX_10_1 = 10;
    public static final int INDEX_41_1 = 41;
    /**
     * With ATTRS_6_1, position 5 is the last entry, 2130970016. With ATTRS_4_2, which holds four
     * ids, the same value throws, so an INDEX value means something only next to an array long
     * enough for it.
     */
    public static final int INDEX_5_1 = 5;
    /**
     * Dozens of constants share the value 0, from INDEX_0_1 up to INDEX_0_53. They are
     * interchangeable as numbers and differ only in name. Position 0 is valid for every array here
     * except ATTRS_0_1, which is empty.
     */
    public static final int INDEX_0_1 = 0;
    /**
     * In ATTRS_111_1, position 29 holds 2130968639. ATTRS_109_1 keeps the same id at position 27
     * (INDEX_27_1), because ATTRS_111_1 has two extra ids, 16843189 and 16843190, ahead of it.
     */
    public static final int INDEX_29_1 = 29;
    public static final int INDEX_31_1 = 31;
    /**
     * Position 16 is where ATTRS_20_1 and ATTRS_20_2 first differ: it reads 2130970089 from the
     * first and 2130970088 from the second.
     */
    public static final int INDEX_16_1 = 16;
    public static final int INDEX_25_1 = 25;
    public static final int INDEX_11_1 = 11;
    public static final int INDEX_6_1 = 6;
    /**
     * Position 1 reads the second id: for ATTRS_2_1 that is 2130969226, while for one-element
     * arrays such as ATTRS_1_1 and ATTRS_1_4 it is out of range.
     */
    public static final int INDEX_1_1 = 1;
    /**
     * Position 30 is the last one in ATTRS_31_1, whose final id is 2130969983; any array shorter
     * than 31 ids throws on it.
     */
    public static final int INDEX_30_1 = 30;
    public static final int INDEX_32_1 = 32;
    public static final int INDEX_17_1 = 17;
    public static final int INDEX_26_1 = 26;
    /**
     * In ATTRS_29_1, position 12 holds 2130969046. The same id sits at position 3 in ATTRS_8_2 and
     * at position 1 in ATTRS_6_3, so a position identifies an id only together with its array.
     */
    public static final int INDEX_12_1 = 12;
    public static final int INDEX_0_2 = 0;
    /**
     * Position 7 is the final entry of the eight-id ATTRS_8_1 (2130969779) and one past the end of
     * seven-id arrays such as ATTRS_7_1 and ATTRS_7_4.
     */
    public static final int INDEX_7_1 = 7;
    /**
     * With ATTRS_4_2, position 2 reads 2130969848. With any of the two-element arrays, ATTRS_2_1
     * through ATTRS_2_22, it is out of range.
     */
    public static final int INDEX_2_1 = 2;
    public static final int INDEX_31_2 = 31;
    public static final int INDEX_33_1 = 33;
    public static final int INDEX_18_1 = 18;
    /**
     * Position 27 of ATTRS_29_1 holds 2130970003, the next-to-last entry. Position 28 reads the
     * last one, 2130970016.
     */
    public static final int INDEX_27_1 = 27;
    public static final int INDEX_13_1 = 13;
    public static final int INDEX_1_2 = 1;
    public static final int INDEX_8_1 = 8;
    /**
     * The ATTRS_3_ arrays stop at position 2, so position 3 throws there. With the four-id
     * ATTRS_4_8, it reads the last entry, 2130968659.
     */
    public static final int INDEX_3_1 = 3;
    public static final int INDEX_32_2 = 32;
    /**
     * Position 34 is one past the end of ATTRS_34_1, whose positions run from 0 to 33, so it fits
     * only longer arrays.
     */
    public static final int INDEX_34_1 = 34;
    public static final int INDEX_19_1 = 19;
    public static final int INDEX_28_1 = 28;
    public static final int INDEX_0_3 = 0;
    public static final int INDEX_14_1 = 14;
    public static final int INDEX_2_2 = 2;
    public static final int INDEX_9_1 = 9;
    public static final int INDEX_4_1 = 4;
    public static final int INDEX_33_2 = 33;
    public static final int INDEX_35_1 = 35;
    public static final int INDEX_20_1 = 20;
    public static final int INDEX_29_2 = 29;
    public static final int INDEX_1_3 = 1;
    public static final int INDEX_15_1 = 15;
    public static final int INDEX_3_2 = 3;
    public static final int INDEX_36_1 = 36;
    public static final int INDEX_21_1 = 21;
    public static final int INDEX_30_2 = 30;
    public static final int INDEX_2_3 = 2;
    public static final int INDEX_16_2 = 16;
    public static final int INDEX_4_2 = 4;
    public static final int INDEX_0_4 = 0;
    public static final int INDEX_0_5 = 0;
    public static final int INDEX_0_6 = 0;
    public static final int INDEX_37_1 = 37;
    public static final int INDEX_22_1 = 22;
    public static final int INDEX_31_3 = 31;
    public static final int INDEX_3_3 = 3;
    public static final int INDEX_17_2 = 17;
    public static final int INDEX_5_2 = 5;
    public static final int INDEX_0_7 = 0;
    public static final int INDEX_1_4 = 1;
    public static final int INDEX_1_5 = 1;
    public static final int INDEX_1_6 = 1;
    public static final int INDEX_38_1 = 38;
    public static final int INDEX_23_1 = 23;
    public static final int INDEX_32_3 = 32;
    public static final int INDEX_4_3 = 4;
    public static final int INDEX_6_2 = 6;
    public static final int INDEX_2_4 = 2;
    public static final int INDEX_2_5 = 2;
    public static final int INDEX_2_6 = 2;
    public static final int INDEX_39_1 = 39;
    public static final int INDEX_24_1 = 24;
    public static final int INDEX_33_3 = 33;
    public static final int INDEX_5_3 = 5;
    public static final int INDEX_3_4 = 3;
    public static final int INDEX_3_5 = 3;
    public static final int INDEX_3_6 = 3;
    public static final int INDEX_40_1 = 40;
    public static final int INDEX_25_2 = 25;
    public static final int INDEX_34_2 = 34;
    public static final int INDEX_6_3 = 6;
    public static final int INDEX_3_7 = 3;
    public static final int INDEX_0_8 = 0;
    public static final int INDEX_4_4 = 4;
    public static final int INDEX_4_5 = 4;
    public static final int INDEX_4_6 = 4;
    public static final int INDEX_41_2 = 41;
    public static final int INDEX_35_2 = 35;
    public static final int INDEX_7_2 = 7;
    public static final int INDEX_1_7 = 1;
    public static final int INDEX_5_4 = 5;
    public static final int INDEX_5_5 = 5;
    public static final int INDEX_5_6 = 5;
    public static final int INDEX_0_9 = 0;
    /**
     * Position 42 is one past the end of ATTRS_42_1, whose last entry, 2130969982, sits at
     * position 41. It needs an array of 43 or more ids.
     */
    public static final int INDEX_42_1 = 42;
    public static final int INDEX_0_10 = 0;
    public static final int INDEX_36_2 = 36;
    public static final int INDEX_8_2 = 8;
    public static final int INDEX_0_11 = 0;
    public static final int INDEX_2_7 = 2;
    public static final int INDEX_0_12 = 0;
    public static final int INDEX_6_4 = 6;
    public static final int INDEX_6_5 = 6;
    public static final int INDEX_43_1 = 43;
    public static final int INDEX_1_8 = 1;
    public static final int INDEX_37_2 = 37;
    public static final int INDEX_9_2 = 9;
    public static final int INDEX_1_9 = 1;
    public static final int INDEX_0_13 = 0;
    public static final int INDEX_10_2 = 10;
    public static final int INDEX_7_3 = 7;
    public static final int INDEX_0_14 = 0;
    public static final int INDEX_2_8 = 2;
    public static final int INDEX_38_2 = 38;
    public static final int INDEX_10_3 = 10;
    public static final int INDEX_2_9 = 2;
    public static final int INDEX_0_15 = 0;
    public static final int INDEX_1_10 = 1;
    public static final int INDEX_0_16 = 0;
    public static final int INDEX_11_2 = 11;
    public static final int INDEX_8_3 = 8;
    public static final int INDEX_1_11 = 1;
    public static final int INDEX_3_8 = 3;
    public static final int INDEX_39_2 = 39;
    public static final int INDEX_11_3 = 11;
    public static final int INDEX_3_9 = 3;
    public static final int INDEX_1_12 = 1;
    public static final int INDEX_1_13 = 1;
    public static final int INDEX_9_3 = 9;
    public static final int INDEX_0_17 = 0;
    public static final int INDEX_5_7 = 5;
    public static final int INDEX_40_2 = 40;
    public static final int INDEX_4_7 = 4;
    public static final int INDEX_0_18 = 0;
    public static final int INDEX_2_10 = 2;
    public static final int INDEX_0_19 = 0;
    public static final int INDEX_10_4 = 10;
    public static final int INDEX_1_14 = 1;
    public static final int INDEX_6_6 = 6;
    public static final int INDEX_41_3 = 41;
    public static final int INDEX_1_15 = 1;
    public static final int INDEX_5_8 = 5;
    public static final int INDEX_0_20 = 0;
    public static final int INDEX_1_16 = 1;
    public static final int INDEX_3_10 = 3;
    public static final int INDEX_1_17 = 1;
    public static final int INDEX_11_4 = 11;
    public static final int INDEX_2_11 = 2;
    public static final int INDEX_7_4 = 7;
    public static final int INDEX_42_2 = 42;
    public static final int INDEX_2_12 = 2;
    public static final int INDEX_6_7 = 6;
    public static final int INDEX_1_18 = 1;
    public static final int INDEX_2_13 = 2;
    public static final int INDEX_4_8 = 4;
    public static final int INDEX_12_2 = 12;
    public static final int INDEX_0_21 = 0;
    public static final int INDEX_3_11 = 3;
    public static final int INDEX_8_4 = 8;
    public static final int INDEX_43_2 = 43;
    public static final int INDEX_3_12 = 3;
    public static final int INDEX_7_5 = 7;
    public static final int INDEX_2_14 = 2;
    public static final int INDEX_3_13 = 3;
    public static final int INDEX_5_9 = 5;
    public static final int INDEX_0_22 = 0;
    public static final int INDEX_13_2 = 13;
    public static final int INDEX_4_9 = 4;
    public static final int INDEX_9_4 = 9;
    public static final int INDEX_44_1 = 44;
    public static final int INDEX_4_10 = 4;
    public static final int INDEX_8_5 = 8;
    public static final int INDEX_4_11 = 4;
    public static final int INDEX_6_8 = 6;
    public static final int INDEX_1_19 = 1;
    public static final int INDEX_0_23 = 0;
    public static final int INDEX_5_10 = 5;
    public static final int INDEX_10_5 = 10;
    public static final int INDEX_45_1 = 45;
    public static final int INDEX_5_11 = 5;
    public static final int INDEX_9_5 = 9;
    public static final int INDEX_0_24 = 0;
    public static final int INDEX_5_12 = 5;
    public static final int INDEX_7_6 = 7;
    public static final int INDEX_2_15 = 2;
    public static final int INDEX_0_25 = 0;
    public static final int INDEX_6_9 = 6;
    public static final int INDEX_12_3 = 12;
    public static final int INDEX_46_1 = 46;
    public static final int INDEX_6_10 = 6;
    public static final int INDEX_10_6 = 10;
    public static final int INDEX_1_20 = 1;
    public static final int INDEX_6_11 = 6;
    public static final int INDEX_8_6 = 8;
    public static final int INDEX_3_14 = 3;
    public static final int INDEX_1_21 = 1;
    public static final int INDEX_7_7 = 7;
    public static final int INDEX_17_3 = 17;
    public static final int INDEX_47_1 = 47;
    public static final int INDEX_7_8 = 7;
    public static final int INDEX_11_5 = 11;
    public static final int INDEX_2_16 = 2;
    public static final int INDEX_7_9 = 7;
    public static final int INDEX_9_6 = 9;
    public static final int INDEX_2_17 = 2;
    public static final int INDEX_0_26 = 0;
    public static final int INDEX_19_2 = 19;
    public static final int INDEX_48_1 = 48;
    public static final int INDEX_8_7 = 8;
    public static final int INDEX_12_4 = 12;
    public static final int INDEX_3_15 = 3;
    public static final int INDEX_17_4 = 17;
    public static final int INDEX_10_7 = 10;
    public static final int INDEX_0_27 = 0;
    public static final int INDEX_1_22 = 1;
    public static final int INDEX_49_1 = 49;
    public static final int INDEX_13_3 = 13;
    public static final int INDEX_4_12 = 4;
    public static final int INDEX_18_2 = 18;
    public static final int INDEX_11_6 = 11;
    public static final int INDEX_1_23 = 1;
    public static final int INDEX_0_28 = 0;
    public static final int INDEX_2_18 = 2;
    public static final int INDEX_0_29 = 0;
    public static final int INDEX_50_1 = 50;
    public static final int INDEX_0_30 = 0;
    public static final int INDEX_14_2 = 14;
    public static final int INDEX_5_13 = 5;
    public static final int INDEX_19_3 = 19;
    public static final int INDEX_12_5 = 12;
    public static final int INDEX_1_24 = 1;
    public static final int INDEX_3_16 = 3;
    public static final int INDEX_51_1 = 51;
    public static final int INDEX_1_25 = 1;
    public static final int INDEX_15_2 = 15;
    public static final int INDEX_6_12 = 6;
    public static final int INDEX_20_2 = 20;
    public static final int INDEX_13_4 = 13;
    public static final int INDEX_0_31 = 0;
    public static final int INDEX_2_19 = 2;
    public static final int INDEX_4_13 = 4;
    public static final int INDEX_0_32 = 0;
    public static final int INDEX_52_1 = 52;
    public static final int INDEX_2_20 = 2;
    public static final int INDEX_16_3 = 16;
    public static final int INDEX_7_10 = 7;
    public static final int INDEX_21_2 = 21;
    public static final int INDEX_14_3 = 14;
    public static final int INDEX_1_26 = 1;
    public static final int INDEX_3_17 = 3;
    public static final int INDEX_5_14 = 5;
    public static final int INDEX_1_27 = 1;
    public static final int INDEX_53_1 = 53;
    public static final int INDEX_3_18 = 3;
    public static final int INDEX_17_5 = 17;
    public static final int INDEX_8_8 = 8;
    public static final int INDEX_24_2 = 24;
    public static final int INDEX_15_3 = 15;
    public static final int INDEX_4_14 = 4;
    public static final int INDEX_6_13 = 6;
    public static final int INDEX_2_21 = 2;
    public static final int INDEX_54_1 = 54;
    public static final int INDEX_4_15 = 4;
    public static final int INDEX_18_3 = 18;
    public static final int INDEX_9_7 = 9;
    public static final int INDEX_25_3 = 25;
    public static final int INDEX_16_4 = 16;
    public static final int INDEX_0_33 = 0;
    public static final int INDEX_5_15 = 5;
    public static final int INDEX_7_11 = 7;
    public static final int INDEX_0_34 = 0;
    public static final int INDEX_3_19 = 3;
    public static final int INDEX_57_1 = 57;
    public static final int INDEX_5_16 = 5;
    public static final int INDEX_19_4 = 19;
    public static final int INDEX_10_8 = 10;
    public static final int INDEX_19_5 = 19;
    public static final int INDEX_1_28 = 1;
    public static final int INDEX_6_14 = 6;
    public static final int INDEX_8_9 = 8;
    public static final int INDEX_4_16 = 4;
    public static final int INDEX_58_1 = 58;
    public static final int INDEX_6_15 = 6;
    public static final int INDEX_20_3 = 20;
    public static final int INDEX_11_7 = 11;
    public static final int INDEX_2_22 = 2;
    public static final int INDEX_7_12 = 7;
    public static final int INDEX_9_8 = 9;
    public static final int INDEX_7_13 = 7;
    public static final int INDEX_21_3 = 21;
    public static final int INDEX_12_6 = 12;
    public static final int INDEX_8_10 = 8;
    public static final int INDEX_1_29 = 1;
    public static final int INDEX_6_16 = 6;
    public static final int INDEX_60_1 = 60;
    public static final int INDEX_8_11 = 8;
    public static final int INDEX_22_2 = 22;
    public static final int INDEX_13_5 = 13;
    public static final int INDEX_0_37 = 0;
    public static final int INDEX_0_38 = 0;
    public static final int INDEX_0_39 = 0;
    public static final int INDEX_9_9 = 9;
    public static final int INDEX_0_40 = 0;
    public static final int INDEX_2_23 = 2;
    public static final int INDEX_7_14 = 7;
    public static final int INDEX_61_1 = 61;
    public static final int INDEX_9_10 = 9;
    public static final int INDEX_23_2 = 23;
    public static final int INDEX_14_4 = 14;
    public static final int INDEX_1_30 = 1;
    public static final int INDEX_1_31 = 1;
    public static final int INDEX_1_32 = 1;
    public static final int INDEX_10_9 = 10;
    public static final int INDEX_1_33 = 1;
    public static final int INDEX_8_12 = 8;
    public static final int INDEX_62_1 = 62;
    public static final int INDEX_10_10 = 10;
    public static final int INDEX_24_3 = 24;
    public static final int INDEX_15_4 = 15;
    public static final int INDEX_2_24 = 2;
    public static final int INDEX_2_25 = 2;
    public static final int INDEX_11_8 = 11;
    public static final int INDEX_2_26 = 2;
    public static final int INDEX_0_41 = 0;
    public static final int INDEX_9_11 = 9;
    public static final int INDEX_63_1 = 63;
    public static final int INDEX_0_42 = 0;
    public static final int INDEX_11_9 = 11;
    public static final int INDEX_25_4 = 25;
    public static final int INDEX_16_5 = 16;
    public static final int INDEX_12_7 = 12;
    public static final int INDEX_3_20 = 3;
    public static final int INDEX_1_34 = 1;
    public static final int INDEX_10_11 = 10;
    /**
     * The largest INDEX value; no constant here exceeds 64. With ATTRS_65_1 it reads the last id,
     * 2130969869, and entries beyond position 64 in the longer arrays have no INDEX constant at
     * all.
     */
    public static final int INDEX_64_1 = 64;
    public static final int INDEX_1_35 = 1;
    public static final int INDEX_26_2 = 26;
    public static final int INDEX_17_6 = 17;
    public static final int INDEX_1_36 = 1;
    public static final int INDEX_13_6 = 13;
    public static final int INDEX_4_17 = 4;
    public static final int INDEX_2_27 = 2;
    public static final int INDEX_11_10 = 11;
    public static final int INDEX_2_28 = 2;
    public static final int INDEX_0_43 = 0;
    public static final int INDEX_27_2 = 27;
    public static final int INDEX_18_4 = 18;
    public static final int INDEX_0_44 = 0;
    public static final int INDEX_2_29 = 2;
    public static final int INDEX_0_45 = 0;
    public static final int INDEX_14_5 = 14;
    public static final int INDEX_5_18 = 5;
    public static final int INDEX_3_21 = 3;
    public static final int INDEX_12_8 = 12;
    public static final int INDEX_0_46 = 0;
    public static final int INDEX_3_22 = 3;
    public static final int INDEX_1_37 = 1;
    public static final int INDEX_28_2 = 28;
    public static final int INDEX_19_6 = 19;
    public static final int INDEX_1_38 = 1;
    public static final int INDEX_3_23 = 3;
    public static final int INDEX_1_39 = 1;
    public static final int INDEX_15_5 = 15;
    public static final int INDEX_6_17 = 6;
    public static final int INDEX_4_18 = 4;
    public static final int INDEX_13_7 = 13;
    public static final int INDEX_1_40 = 1;
    public static final int INDEX_4_19 = 4;
    public static final int INDEX_29_3 = 29;
    public static final int INDEX_20_5 = 20;
    public static final int INDEX_2_30 = 2;
    public static final int INDEX_4_20 = 4;
    public static final int INDEX_2_31 = 2;
    public static final int INDEX_16_6 = 16;
    public static final int INDEX_9_12 = 9;
    public static final int INDEX_5_19 = 5;
    public static final int INDEX_14_6 = 14;
    public static final int INDEX_2_32 = 2;
    public static final int INDEX_5_20 = 5;
    public static final int INDEX_0_47 = 0;
    public static final int INDEX_30_3 = 30;
    public static final int INDEX_21_4 = 21;
    public static final int INDEX_6_18 = 6;
    public static final int INDEX_17_7 = 17;
    public static final int INDEX_10_12 = 10;
    public static final int INDEX_6_19 = 6;
    public static final int INDEX_15_6 = 15;
    public static final int INDEX_6_20 = 6;
    public static final int INDEX_1_41 = 1;
    public static final int INDEX_31_4 = 31;
    public static final int INDEX_22_3 = 22;
    public static final int INDEX_7_15 = 7;
    public static final int INDEX_18_5 = 18;
    public static final int INDEX_7_16 = 7;
    public static final int INDEX_16_7 = 16;
    public static final int INDEX_7_17 = 7;
    public static final int INDEX_2_33 = 2;
    public static final int INDEX_32_4 = 32;
    public static final int INDEX_8_13 = 8;
    public static final int INDEX_19_7 = 19;
    public static final int INDEX_0_48 = 0;
    public static final int INDEX_8_14 = 8;
    public static final int INDEX_17_8 = 17;
    public static final int INDEX_0_49 = 0;
    public static final int INDEX_3_24 = 3;
    public static final int INDEX_33_4 = 33;
    public static final int INDEX_0_50 = 0;
    public static final int INDEX_9_13 = 9;
    public static final int INDEX_20_6 = 20;
    public static final int INDEX_3_25 = 3;
    public static final int INDEX_9_14 = 9;
    public static final int INDEX_18_6 = 18;
    public static final int INDEX_1_42 = 1;
    public static final int INDEX_4_21 = 4;
    public static final int INDEX_34_3 = 34;
    public static final int INDEX_1_43 = 1;
    public static final int INDEX_0_51 = 0;
    public static final int INDEX_21_5 = 21;
    public static final int INDEX_4_22 = 4;
    public static final int INDEX_10_13 = 10;
    public static final int INDEX_19_8 = 19;
    public static final int INDEX_2_34 = 2;
    public static final int INDEX_0_52 = 0;
    public static final int INDEX_5_21 = 5;
    public static final int INDEX_35_3 = 35;
    public static final int INDEX_1_44 = 1;
    public static final int INDEX_0_53 = 0;
    public static final int INDEX_22_4 = 22;
    public static final int INDEX_5_22 = 5;
    public static final int INDEX_11_11 = 11;
    public static final int INDEX_20_7 = 20;
    public static final int INDEX_3_26 = 3;
    public static final int INDEX_1_45 = 1;
    public static final int INDEX_6_21 = 6;
    public static final int INDEX_36_3 = 36;
    public static final int INDEX_2_35 = 2;
    public static final int INDEX_1_46 = 1;
    public static final int INDEX_23_3 = 23;
    public static final int INDEX_6_22 = 6;
    public static final int INDEX_12_9 = 12;
    public static final int INDEX_21_6 = 21;
    public static final int INDEX_4_23 = 4;
    public static final int INDEX_2_36 = 2;
    public static final int INDEX_7_18 = 7;
    public static final int INDEX_37_3 = 37;
    public static final int INDEX_2_37 = 2;
    public static final int INDEX_24_4 = 24;
    public static final int INDEX_7_19 = 7;
    public static final int INDEX_13_8 = 13;
    public static final int INDEX_22_5 = 22;
    public static final int INDEX_5_23 = 5;
    public static final int INDEX_8_15 = 8;
    public static final int INDEX_39_3 = 39;
    public static final int INDEX_3_27 = 3;
    public static final int INDEX_25_5 = 25;
    public static final int INDEX_8_16 = 8;
    public static final int INDEX_14_7 = 14;
    public static final int INDEX_23_4 = 23;
    public static final int INDEX_6_23 = 6;
    public static final int INDEX_9_15 = 9;
    public static final int INDEX_40_3 = 40;
    public static final int INDEX_4_24 = 4;
    public static final int INDEX_26_3 = 26;
    public static final int INDEX_9_16 = 9;
    public static final int INDEX_15_7 = 15;
    public static final int INDEX_24_5 = 24;
    /**
     * The last INDEX constant declared. The names from INDEX_7_1 to INDEX_7_20 all carry the value
     * 7 and read the same entry of any array they are used with.
     */
    public static final int INDEX_7_20 = 7;

    static {
        // Runs once, when the class is first initialized, for example on the first read of any
        // ATTRS field; the JVM makes other threads wait until it finishes, so none sees a field
        // still null. No assignment reads another field, so their order is free. Within each array
        // the ids are kept in ascending order, and positions follow that order: putting a new id
        // into the middle shifts every later entry, and each INDEX value used with that array must
        // move with it. Here the 29 ids run from 2130968654 to 2130970016.
        ATTRS_29_1 = new int[]{
                2130968654,
                2130968661,
                2130968662,
                2130968866,
                2130968867,
                2130968868,
                2130968869,
                2130968870,
                2130968871,
                2130968927,
                2130968982,
                2130968983,
                2130969046,
                2130969188,
                2130969195,
                2130969202,
                2130969203,
                2130969207,
                2130969220,
                2130969283,
                2130969417,
                2130969532,
                2130969639,
                2130969646,
                2130969647,
                2130969862,
                2130969866,
                2130970003,
                2130970016};
        // The ids in these tables fall into two numeric bands, one around 16.84 million and one
        // around 2.13 billion, and arrays that mix both list the lower band first; this
        // one-element array holds a lower-band id.
        ATTRS_1_1 = new int[]{16842931};
        // The single id 16843071 also appears at position 0 in ATTRS_13_1, at 2 in ATTRS_29_2 and
        // at 3 in ATTRS_65_1.
        ATTRS_1_2 = new int[]{16843071};
        // Creates its own empty array rather than sharing one; with length 0, a loop over it does
        // nothing and any indexed read throws.
        ATTRS_0_1 = new int[0];
        // Shares its first two ids with ATTRS_29_1 at the same positions, 0 and 1, but 2130969188
        // sits at position 3 here and at position 13 in ATTRS_29_1.
        ATTRS_6_1 = new int[]{2130968654, 2130968661, 2130968805, 2130969188, 2130969866, 2130970016};
        ATTRS_2_1 = new int[]{2130969096, 2130969226};
        // One lower-band id at position 0 is followed by seven upper-band ids; position 7 reads
        // the last, 2130969779.
        ATTRS_8_1 = new int[]{16842994, 2130968722, 2130968723, 2130969391, 2130969392, 2130969528, 2130969771, 2130969779};
        // Every entry matches ATTRS_6_9, but this expression builds a separate array object, so
        // the two never alias.
        ATTRS_6_2 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_2_2 = new int[]{16842960, 16843161};
        ATTRS_4_1 = new int[]{16843161, 16843849, 16843850, 16843851};
        // The three lower-band ids come first, which puts the upper-band id 2130969046 at position
        // 3 rather than position 0.
        ATTRS_8_2 = new int[]{16842964, 16843919, 16844096, 2130969046, 2130969097, 2130969381, 2130969382, 2130969851};
        // All four ids are consecutive except for a gap after 2130969846. Position 2 holds
        // 2130969848, not 2130969847, so positions cannot be worked out by adding to the first id.
        ATTRS_4_2 = new int[]{2130969845, 2130969846, 2130969848, 2130969849};
        ATTRS_3_1 = new int[]{2130969374, 2130969375, 2130969376};
        ATTRS_4_3 = new int[]{16843033, 2130969836, 2130970001, 2130970002};
        ATTRS_4_4 = new int[]{16843074, 2130969997, 2130969998, 2130969999};
        // All seven ids are in the lower band; positions 0 to 6 are valid, and position 6 reads
        // 16843667.
        ATTRS_7_1 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // One lower-band id followed by 20 upper-band ids; position 20, the last, reads
        // 2130969980.
        ATTRS_21_1 = new int[]{16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969024, 2130969025, 2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033, 2130969135, 2130969166, 2130969175, 2130969309, 2130969384, 2130969929, 2130969980};
        // Two lower-band ids open the array, then a run from 2130968596 that skips 2130968609. So
        // 2130968610 sits at position 15, not at the 16 that subtracting 2130968596 and adding 2
        // would give.
        ATTRS_125_1 = new int[]{16842839, 16842926, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968647, 2130968687, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968725, 2130968726, 2130968754, 2130968763, 2130968818, 2130968819, 2130968820, 2130968822, 2130968823, 2130968824, 2130968825, 2130968842, 2130968844, 2130968855, 2130968881, 2130968979, 2130968980, 2130968981, 2130968985, 2130968990, 2130969038, 2130969039, 2130969043, 2130969044, 2130969045, 2130969202, 2130969218, 2130969387, 2130969388, 2130969389, 2130969390, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969595, 2130969596, 2130969597, 2130969638, 2130969640, 2130969657, 2130969659, 2130969660, 2130969661, 2130969745, 2130969746, 2130969748, 2130969749, 2130969812, 2130969813, 2130969882, 2130969952, 2130969954, 2130969955, 2130969956, 2130969958, 2130969959, 2130969960, 2130969961, 2130969968, 2130969969, 2130970018, 2130970019, 2130970021, 2130970022, 2130970084, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107};
        ATTRS_12_1 = new int[]{2130968655, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130969204, 2130969205, 2130969481, 2130969575, 2130970082, 2130970083};
        ATTRS_9_1 = new int[]{16843065, 2130969193, 2130969221, 2130969493, 2130969764, 2130969766, 2130970060, 2130970063, 2130970065};
        ATTRS_12_2 = new int[]{2130968663, 2130969046, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969196, 2130969531, 2130969588, 2130969590, 2130969591};
        ATTRS_2_3 = new int[]{16843072, 2130969277};
        ATTRS_19_1 = new int[]{16843039, 16843040, 16843840, 2130968663, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130969181, 2130969588, 2130969590, 2130969591, 2130969594, 2130969758, 2130969761};
        ATTRS_1_3 = new int[]{2130968635};
        // Opens with 16843071 and 16843072 at positions 0 and 1, followed by eleven upper-band
        // ids.
        ATTRS_13_1 = new int[]{16843071, 16843072, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736, 2130968872, 2130968873, 2130968875, 2130968876, 2130968878};
        // Seven lower-band ids take positions 0 to 6, so the first upper-band id, 2130968757, is
        // at position 7 and the last, 2130969982, at position 41.
        ATTRS_42_1 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968757, 2130968758, 2130968761, 2130968762, 2130968764, 2130968765, 2130968766, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968779, 2130968780, 2130968781, 2130968783, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130969059, 2130969194, 2130969208, 2130969212, 2130969700, 2130969758, 2130969761, 2130969768, 2130969970, 2130969982};
        ATTRS_7_2 = new int[]{2130968756, 2130968775, 2130968776, 2130968777, 2130969752, 2130969780, 2130969781};
        ATTRS_3_2 = new int[]{2130969222, 2130969224, 2130969225};
        ATTRS_2_4 = new int[]{2130968794, 2130968797};
        ATTRS_3_3 = new int[]{2130968795, 2130969468, 2130969753};
        ATTRS_23_1 = new int[]{2130968809, 2130968810, 2130968811, 2130968879, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969113, 2130969177, 2130969484, 2130969740, 2130969742, 2130969852, 2130970003, 2130970005, 2130970006, 2130970013, 2130970017};
        ATTRS_2_5 = new int[]{2130969318, 2130969319};
        ATTRS_3_4 = new int[]{16843173, 16843551, 2130968636};
        ATTRS_4_5 = new int[]{16843015, 2130968720, 2130968727, 2130968728};
        // Counting from 0, 2130968639 is the 28th entry, at position 27, after 27 lower-band ids.
        ATTRS_109_1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968639, 2130968672, 2130968673, 2130968674, 2130968753, 2130968862, 2130969023, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969522, 2130969523, 2130969603, 2130969632, 2130970069, 2130970071, 2130970085};
        // Like ATTRS_109_1 it opens with 16842948 at position 0, but the next entry differs
        // (16842965 here, 16842960 there), so only position 0 can be assumed to match between the
        // two.
        ATTRS_90_1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968672, 2130968673, 2130968674, 2130968753, 2130968859, 2130968862, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969312, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969373};
        ATTRS_2_6 = new int[]{2130968864, 2130969636};
        // The extra ids 16843189 and 16843190 after 16843072 push 2130968639 to position 29, two
        // places later than in ATTRS_109_1.
        ATTRS_111_1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968639, 2130968672, 2130968673, 2130968674, 2130968753, 2130968862, 2130968940, 2130969023, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969522, 2130969523, 2130969603, 2130969632, 2130970069, 2130970071};
        ATTRS_2_7 = new int[]{2130969304, 2130969850};
        ATTRS_7_3 = new int[]{16842931, 2130969315, 2130969316, 2130969317, 2130969362, 2130969371, 2130969372};
        ATTRS_9_2 = new int[]{2130968646, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968928, 2130968929};
        ATTRS_8_3 = new int[]{2130968644, 2130968645, 2130968671, 2130968817, 2130969029, 2130969180, 2130969811, 2130969985};
        ATTRS_1_4 = new int[]{2130969046};
        // Here 2130969046 is at position 1, right after 2130968808.
        ATTRS_6_3 = new int[]{2130968808, 2130969046, 2130969107, 2130969194, 2130969768, 2130969778};
        ATTRS_2_8 = new int[]{2130968675, 2130968676};
        ATTRS_26_1 = new int[]{16842766, 2130968663, 2130968664, 2130968686, 2130969046, 2130969059, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969194, 2130969206, 2130969483, 2130969645, 2130969700, 2130969758, 2130969761, 2130969768, 2130970078};
        // Its one id, 2130968675, is also position 0 of ATTRS_2_8, where 2130968676 follows at
        // position 1.
        ATTRS_1_5 = new int[]{2130968675};
        ATTRS_2_9 = new int[]{2130969294, 2130969385};
        ATTRS_7_4 = new int[]{2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173};
        ATTRS_10_1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969165, 2130969174, 2130969175, 2130969176, 2130970076};
        ATTRS_3_5 = new int[]{16843017, 16843264, 2130969178};
        ATTRS_12_3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        ATTRS_2_10 = new int[]{16843173, 16844052};
        ATTRS_9_3 = new int[]{2130968638, 2130968704, 2130968880, 2130968917, 2130969586, 2130969701, 2130969702, 2130969703, 2130970087};
        ATTRS_4_6 = new int[]{2130969588, 2130969590, 2130969591, 2130969594};
        ATTRS_18_1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968920, 2130969179, 2130969522, 2130969524, 2130970069, 2130970071};
        // Positions 16 to 19 hold 2130970089 through 2130970092; the first 16 entries equal those
        // of ATTRS_20_2.
        ATTRS_20_1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968920, 2130969179, 2130969522, 2130969524, 2130970069, 2130970071, 2130970089, 2130970090, 2130970091, 2130970092};
        ATTRS_12_4 = new int[]{2130968920, 2130969023, 2130969179, 2130969302, 2130969524, 2130969603, 2130969627, 2130969628, 2130969629, 2130969630, 2130969782, 2130970069};
        // The tail runs from 2130970088 to 2130970091, one lower than in ATTRS_20_1, so at
        // positions 17 to 19 each entry here equals the ATTRS_20_1 entry one position earlier.
        ATTRS_20_2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968920, 2130969179, 2130969522, 2130969524, 2130970069, 2130970071, 2130970088, 2130970089, 2130970090, 2130970091};
        ATTRS_10_2 = new int[]{2130969179, 2130969524, 2130969525, 2130969526, 2130969578, 2130969580, 2130969581, 2130970073, 2130970074, 2130970075};
        // 2130969320 is at position 14, and the run continues to 2130969350 at position 44, then
        // skips 2130969351, so 2130969352 is at position 45. Arithmetic from the run's start
        // breaks after the gap.
        ATTRS_67_1 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968672, 2130968673, 2130968674, 2130968753, 2130968862, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969482, 2130969486, 2130969492, 2130969496};
        ATTRS_9_4 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968983, 2130968988, 2130969489, 2130969767};
        ATTRS_4_7 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_2_11 = new int[]{2130969219, 2130969223};
        ATTRS_2_12 = new int[]{16843436, 16843437};
        ATTRS_4_8 = new int[]{2130968656, 2130968657, 2130968658, 2130968659};
        ATTRS_6_4 = new int[]{2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445};
        ATTRS_1_6 = new int[]{16843296};
        ATTRS_21_2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968888, 2130969046, 2130969207, 2130969209, 2130969210, 2130969211, 2130969213, 2130969214, 2130969700, 2130969758, 2130969761, 2130969853, 2130969854};
        ATTRS_3_6 = new int[]{2130968755, 2130969752, 2130969781};
        ATTRS_10_3 = new int[]{16843277, 2130968930, 2130968931, 2130968932, 2130968933, 2130969539, 2130969658, 2130970108, 2130970109, 2130970110};
        ATTRS_10_4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969275, 2130969287, 2130969288, 2130969295, 2130969296, 2130969300};
        ATTRS_12_5 = new int[]{16843237, 2130968733, 2130968757, 2130968759, 2130968760, 2130968761, 2130969700, 2130969758, 2130969761, 2130969847, 2130969853, 2130969854};
        // The same two ids as ATTRS_2_14, 2130968727 at position 0 and 2130970079 at position 1,
        // built as a separate array.
        ATTRS_2_13 = new int[]{2130968727, 2130970079};
        ATTRS_4_9 = new int[]{2130968984, 2130968986, 2130968987, 2130968989};
        ATTRS_2_14 = new int[]{2130968727, 2130970079};
        ATTRS_2_15 = new int[]{2130969758, 2130969761};
        ATTRS_3_7 = new int[]{16843958, 16844159, 2130969384};
        ATTRS_3_8 = new int[]{16842804, 16844159, 2130969384};
        ATTRS_2_16 = new int[]{2130968796, 2130969303};
        ATTRS_3_9 = new int[]{2130969531, 2130969863, 2130970004};
        ATTRS_6_5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_23_2 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968609, 2130968627, 2130968629, 2130968637, 2130968865, 2130969213, 2130969214, 2130969577, 2130969765, 2130970024};
        ATTRS_9_5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969644, 2130969856};
        ATTRS_6_6 = new int[]{2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503};
        ATTRS_6_7 = new int[]{2130968639, 2130969023, 2130969521, 2130969523, 2130969603, 2130970069};
        ATTRS_2_17 = new int[]{2130969579, 2130969582};
        ATTRS_6_8 = new int[]{2130968642, 2130968918, 2130969312, 2130969507, 2130969522, 2130969769};
        ATTRS_2_18 = new int[]{2130968935, 2130969313};
        ATTRS_3_10 = new int[]{2130969925, 2130969926, 2130969927};
        ATTRS_5_1 = new int[]{16843093, 16843097, 16843173, 2130969439, 2130969758};
        ATTRS_14_1 = new int[]{2130968663, 2130969046, 2130969273, 2130969274, 2130969279, 2130969280, 2130969284, 2130969285, 2130969286, 2130969298, 2130969299, 2130969300, 2130969307, 2130969490};
        ATTRS_3_11 = new int[]{2130969187, 2130969282, 2130969491};
        ATTRS_34_1 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968689, 2130968986, 2130968987, 2130969036, 2130969046, 2130969187, 2130969274, 2130969276, 2130969278, 2130969279, 2130969280, 2130969281, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969297, 2130969300, 2130969301, 2130969490, 2130969758, 2130969761, 2130969857, 2130969858, 2130969859, 2130969860, 2130970025};
        ATTRS_2_19 = new int[]{2130968793, 2130969924};
        ATTRS_12_6 = new int[]{2130969020, 2130969021, 2130969022, 2130969383, 2130969478, 2130969485, 2130969527, 2130969537, 2130969583, 2130970026, 2130970027, 2130970028};
        ATTRS_3_12 = new int[]{16843126, 16843465, 2130969585};
        ATTRS_1_7 = new int[]{2130969844};
        ATTRS_5_2 = new int[]{16842972, 16843551, 2130969351, 2130969522, 2130970085};
        ATTRS_1_8 = new int[]{2130969468};
        ATTRS_2_20 = new int[]{2130969494, 2130970081};
        ATTRS_2_21 = new int[]{2130969587, 2130969593};
        ATTRS_12_7 = new int[]{16842948, 16842987, 16842993, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969314, 2130969696, 2130969810, 2130969837};
        ATTRS_1_9 = new int[]{2130969227};
        ATTRS_1_10 = new int[]{2130968682};
        ATTRS_17_1 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968798, 2130968858, 2130968936, 2130969184, 2130969215, 2130969311, 2130969654, 2130969655, 2130969743, 2130969744, 2130969861, 2130969870, 2130970086};
        ATTRS_10_5 = new int[]{2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893};
        ATTRS_11_1 = new int[]{2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130969758, 2130969761, 2130969853, 2130969854};
        ATTRS_44_1 = new int[]{16842766, 16842788, 16842927, 16843078, 16843486, 16843487, 2130969185, 2130969186, 2130969305, 2130969306, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969994, 2130969995, 2130969996, 2130970000, 2130970060, 2130970061, 2130970062, 2130970064};
        ATTRS_3_13 = new int[]{2130969805, 2130969806, 2130969807};
        ATTRS_8_4 = new int[]{16843039, 2130968628, 2130968640, 2130968660, 2130968663, 2130968664, 2130969046, 2130969479};
        ATTRS_29_2 = new int[]{16842927, 16842930, 16843071, 16843072, 16843126, 16843131, 16843362, 2130969639, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835};
        ATTRS_2_22 = new int[]{16842960, 2130968863};
        ATTRS_6_9 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_1_11 = new int[]{16843161};
        ATTRS_1_12 = new int[]{2130968937};
        ATTRS_14_2 = new int[]{16843044, 16843045, 16843074, 2130969770, 2130969814, 2130969880, 2130969881, 2130969883, 2130969991, 2130969992, 2130969993, 2130970059, 2130970066, 2130970067};
        ATTRS_1_13 = new int[]{2130970079};
        ATTRS_3_14 = new int[]{16842754, 16842994, 16843087};
        // Consecutive from 2130969885 at position 0 to 2130969906 at position 21, then 2130969908
        // at 22 and 2130969910 at 23 after gaps, ending at 2130969912 at position 25.
        ATTRS_26_2 = new int[]{2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969908, 2130969910, 2130969911, 2130969912};
        ATTRS_22_1 = new int[]{16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969166, 2130969175, 2130969929, 2130969980, 2130970077};
        ATTRS_1_14 = new int[]{2130969974};
        // Five lower-band ids, then sixty upper-band ids, for 65 in all; the last, 2130969869, is
        // at position 64.
        ATTRS_65_1 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969098, 2130969189, 2130969190, 2130969191, 2130969192, 2130969197, 2130969198, 2130969199, 2130969200, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969633, 2130969634, 2130969635, 2130969641, 2130969642, 2130969643, 2130969758, 2130969761, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969867, 2130969868, 2130969869};
        ATTRS_3_15 = new int[]{16842804, 2130969057, 2130969058};
        ATTRS_30_1 = new int[]{16842927, 16843072, 2130968721, 2130968806, 2130968807, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130969417, 2130969418, 2130969480, 2130969490, 2130969529, 2130969530, 2130969639, 2130969862, 2130969864, 2130969865, 2130970003, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970014, 2130970015};
        ATTRS_8_5 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663};
        // These eleven ids are ATTRS_18_1's positions 1 to 11, since ATTRS_18_1 adds 16843551 in
        // front. So 16843770 is at position 9 here and at position 10 there.
        ATTRS_11_2 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
        ATTRS_11_3 = new int[]{16842960, 2130968653, 2130968860, 2130968861, 2130969041, 2130969313, 2130969519, 2130969603, 2130969838, 2130970068, 2130970070};
        ATTRS_5_3 = new int[]{2130968863, 2130969692, 2130969693, 2130969694, 2130969695};
        // Twenty-eight lower-band ids, then three upper-band ones; the last, 2130969983, is at
        // position 30.
        ATTRS_31_1 = new int[]{16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433, 16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884, 2130969589, 2130969592, 2130969983};
        ATTRS_3_16 = new int[]{16842964, 2130968663, 2130968664};
        // The single id 16842948 is also position 0 of ATTRS_67_1, ATTRS_90_1, ATTRS_109_1,
        // ATTRS_111_1 and ATTRS_12_7.
        ATTRS_1_15 = new int[]{16842948};
        // The last assignment in the block; once it completes, every ATTRS field declared above
        // holds its array, and the class counts as initialized.
        ATTRS_3_17 = new int[]{16842960, 16842994, 16842995};
    }
}
