/*
 * Holds only public static final int arrays, each filled once when the class is initialized and
 * read by callers through indices, since the class defines no methods. Every non-empty array lists
 * distinct values in ascending order. Many arrays share values, so one id can sit at different
 * indices in different arrays, and an index means something only together with the array it came
 * from. Many of the arrays are empty literals of length zero. Inserting or removing an entry
 * shifts every later index of that array.
 */
package com.ralrito.videomaker;

/**
 * Styleable attribute id arrays.
 */
public final class AttrIds
{
    /**
     * Six ascending values. The entries of attrIdGroup41 and attrIdGroup94 fall in the same range
     * as this array's first two values, 2130969168 and 2130969172, but none of them repeats a
     * value here, so the three arrays are disjoint.
     */
    public static final int [] attrIdGroup1=new int[]{
        2130969168,
        2130969172,
        2130969383,
        2130969387,
        2130969398,
        2130969402
    };
    /**
     * An empty literal gives a length-zero array: a loop over it runs no times, and reading index
     * 0 throws ArrayIndexOutOfBoundsException. Each empty literal in this class is a separate
     * object, so two empty groups are equal by Arrays.equals but not by ==.
     */
    public static final int [] attrIdGroup2=new int[]{

    };
    /**
     * Its single value is also index 0 of attrIdGroup55 and of attrIdGroup93, so index 0 gives the
     * same id in all three arrays.
     */
    public static final int [] attrIdGroup3=new int[]{
        16842931
    };
    /**
     * Its single value is index 16 of attrIdGroup49, so the same id sits at a different position
     * depending on which array is read.
     */
    public static final int [] attrIdGroup4=new int[]{
        16843071
    };
    public static final int [] attrIdGroup5=new int[]{

    };
    /**
     * Six ascending values with wide gaps between them, so no entry can be derived from its
     * neighbour.
     */
    public static final int [] attrIdGroup6=new int[]{
        2130968689,
        2130968696,
        2130968838,
        2130969123,
        2130969685,
        2130969826
    };
    public static final int [] attrIdGroup7=new int[]{
        2130969034,
        2130969174
    };
    /**
     * Three consecutive values, so entry i equals 2130968619 + i for i from 0 to 2.
     */
    public static final int [] attrIdGroup8=new int[]{
        2130968619,
        2130968620,
        2130968621
    };
    public static final int [] attrIdGroup9=new int[]{

    };
    /**
     * Holds the same six values in the same order as attrIdGroup157. The two are distinct array
     * objects, so Arrays.equals returns true for them while == returns false.
     */
    public static final int [] attrIdGroup10=new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * Its second value, 16843161, is index 1 here but index 0 in attrIdGroup12 and in
     * attrIdGroup158, which holds only that value.
     */
    public static final int [] attrIdGroup11=new int[]{
        16842960,
        16843161
    };
    public static final int [] attrIdGroup12=new int[]{
        16843161,
        16843849,
        16843850,
        16843851
    };
    public static final int [] attrIdGroup13=new int[]{

    };
    /**
     * Four values with 2130969667 left out, so index 2 holds 2130969668 rather than the number
     * after index 1.
     */
    public static final int [] attrIdGroup14=new int[]{
        2130969665,
        2130969666,
        2130969668,
        2130969669
    };
    /**
     * Three consecutive values, 2130969290 to 2130969292, which are exactly the values that
     * attrIdGroup49 skips between its entries 2130969289 and 2130969293.
     */
    public static final int [] attrIdGroup15=new int[]{
        2130969290,
        2130969291,
        2130969292
    };
    /**
     * One smaller value followed by three larger ones; ascending order puts 16843033 at index 0
     * and the three consecutive values at indices 1 to 3.
     */
    public static final int [] attrIdGroup16=new int[]{
        16843033,
        2130969655,
        2130969811,
        2130969812
    };
    /**
     * Same shape as attrIdGroup16: one smaller value at index 0, then three larger values that run
     * consecutively.
     */
    public static final int [] attrIdGroup17=new int[]{
        16843074,
        2130969806,
        2130969807,
        2130969808
    };
    /**
     * Seven ascending values. The value 16842804 at index 0 also opens attrIdGroup111 and
     * attrIdGroup169.
     */
    public static final int [] attrIdGroup18=new int[]{
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    public static final int [] attrIdGroup19=new int[]{

    };
    public static final int [] attrIdGroup20=new int[]{

    };
    /**
     * Its one value, 2130968641, is index 14 of attrIdGroup24 and index 16 of attrIdGroup26.
     */
    public static final int [] attrIdGroup21=new int[]{
        2130968641
    };
    public static final int [] attrIdGroup22=new int[]{

    };
    public static final int [] attrIdGroup23=new int[]{

    };
    /**
     * Thirty ascending values from 2130968624 to 2130968662. It skips 2130968626, 2130968628,
     * 2130968629, 2130968648 to 2130968651, 2130968653 and 2130968655.
     */
    public static final int [] attrIdGroup24=new int[]{
        2130968624,
        2130968625,
        2130968627,
        2130968630,
        2130968631,
        2130968632,
        2130968633,
        2130968634,
        2130968635,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968640,
        2130968641,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968647,
        2130968652,
        2130968654,
        2130968656,
        2130968657,
        2130968658,
        2130968659,
        2130968660,
        2130968661,
        2130968662
    };
    public static final int [] attrIdGroup25=new int[]{

    };
    /**
     * Holds every value of attrIdGroup24 plus four more, 2130968626, 2130968629, 2130968653 and
     * 2130968655, for 34 in all. The inserted values shift later positions: 2130968630 is index 3
     * in attrIdGroup24 but index 5 here, so indices taken from one of these arrays cannot be used
     * on the other.
     */
    public static final int [] attrIdGroup26=new int[]{
        2130968624,
        2130968625,
        2130968626,
        2130968627,
        2130968629,
        2130968630,
        2130968631,
        2130968632,
        2130968633,
        2130968634,
        2130968635,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968640,
        2130968641,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968647,
        2130968652,
        2130968653,
        2130968654,
        2130968655,
        2130968656,
        2130968657,
        2130968658,
        2130968659,
        2130968660,
        2130968661,
        2130968662
    };
    /**
     * A single value; index 0 is its only valid position.
     */
    public static final int [] attrIdGroup27=new int[]{
        2130969535
    };
    public static final int [] attrIdGroup28=new int[]{

    };
    public static final int [] attrIdGroup29=new int[]{

    };
    /**
     * Thirteen consecutive values, so entry i equals 2130969642 + i, and the last one, at index
     * 12, is 2130969654.
     */
    public static final int [] attrIdGroup30=new int[]{
        2130969642,
        2130969643,
        2130969644,
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969649,
        2130969650,
        2130969651,
        2130969652,
        2130969653,
        2130969654
    };
    public static final int [] attrIdGroup31=new int[]{

    };
    /**
     * Index 0 repeats index 17 of attrIdGroup49; index 1 appears in no other array here.
     */
    public static final int [] attrIdGroup32=new int[]{
        16843072,
        2130969184
    };
    public static final int [] attrIdGroup33=new int[]{

    };
    /**
     * A single value, one below the last entry of attrIdGroup46.
     */
    public static final int [] attrIdGroup34=new int[]{
        2130968667
    };
    public static final int [] attrIdGroup35=new int[]{
        2130969519,
        2130969608
    };
    public static final int [] attrIdGroup36=new int[]{

    };
    /**
     * Ten consecutive values, entry i being 2130968769 + i for i from 0 to 9.
     */
    public static final int [] attrIdGroup37=new int[]{
        2130968769,
        2130968770,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968776,
        2130968777,
        2130968778
    };
    public static final int [] attrIdGroup38=new int[]{

    };
    /**
     * Seven ascending values. attrIdGroup102 shares 2130969579, which is index 4 here and index 1
     * there, and 2130969626, which is index 6 here and index 2 there.
     */
    public static final int [] attrIdGroup39=new int[]{
        2130968784,
        2130968804,
        2130968805,
        2130968806,
        2130969579,
        2130969625,
        2130969626
    };
    /**
     * Four consecutive values, so entry i equals 2130968821 + i.
     */
    public static final int [] attrIdGroup40=new int[]{
        2130968821,
        2130968822,
        2130968823,
        2130968824
    };
    /**
     * The values 2130969169, 2130969171 and 2130969173 fall among the entries of attrIdGroup1 and
     * attrIdGroup94 but repeat none of them.
     */
    public static final int [] attrIdGroup41=new int[]{
        2130969169,
        2130969171,
        2130969173
    };
    /**
     * Together with the first entries of attrIdGroup43, attrIdGroup112 and attrIdGroup129, these
     * cover every value from 2130968826 to 2130968830, each value in exactly one of the four
     * arrays.
     */
    public static final int [] attrIdGroup42=new int[]{
        2130968827,
        2130968830
    };
    public static final int [] attrIdGroup43=new int[]{
        2130968828,
        2130969370,
        2130969580
    };
    public static final int [] attrIdGroup44=new int[]{

    };
    public static final int [] attrIdGroup45=new int[]{
        2130969228,
        2130969229
    };
    /**
     * 16843173 also appears in attrIdGroup76 and attrIdGroup125, and 16843551 also appears in
     * attrIdGroup136.
     */
    public static final int [] attrIdGroup46=new int[]{
        16843173,
        16843551,
        2130968668
    };
    /**
     * Four ascending values. 2130968759 also opens attrIdGroup106 and attrIdGroup108.
     */
    public static final int [] attrIdGroup47=new int[]{
        16843015,
        2130968752,
        2130968759,
        2130968760
    };
    public static final int [] attrIdGroup48=new int[]{

    };
    /**
     * The largest array, with 114 ascending values: 25 below 2130968708 and 89 from 2130968708 up,
     * so index 25 is 2130968708 and index 113 is 2130969293. Its run from 2130969230 to 2130969293
     * skips 2130969276, 2130969286 and 2130969287, which appear in attrIdGroup55, and 2130969290
     * to 2130969292, which form attrIdGroup15.
     */
    public static final int [] attrIdGroup49=new int[]{
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968708,
        2130968709,
        2130968710,
        2130968781,
        2130968816,
        2130968817,
        2130968818,
        2130968819,
        2130968820,
        2130968906,
        2130968909,
        2130968910,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969084,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
        2130969220,
        2130969230,
        2130969231,
        2130969232,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969288,
        2130969289,
        2130969293
    };
    /**
     * Four consecutive values, entry i being 2130969525 + i.
     */
    public static final int [] attrIdGroup50=new int[]{
        2130969525,
        2130969526,
        2130969527,
        2130969528
    };
    /**
     * Two values; 2130968912 is one above the value that attrIdGroup156 and attrIdGroup174 share.
     */
    public static final int [] attrIdGroup51=new int[]{
        2130968912,
        2130969489
    };
    public static final int [] attrIdGroup52=new int[]{

    };
    public static final int [] attrIdGroup53=new int[]{

    };
    public static final int [] attrIdGroup54=new int[]{
        2130969212,
        2130969670
    };
    /**
     * Index 0 equals the single value of attrIdGroup3. Indices 4 to 6 hold 2130969276, 2130969286
     * and 2130969287, which are values absent from attrIdGroup49's run.
     */
    public static final int [] attrIdGroup55=new int[]{
        16842931,
        2130969225,
        2130969226,
        2130969227,
        2130969276,
        2130969286,
        2130969287
    };
    /**
     * Three ascending values; 2130968941 is one of the values left out of attrIdGroup147's run.
     */
    public static final int [] attrIdGroup56=new int[]{
        2130968722,
        2130968941,
        2130969582
    };
    public static final int [] attrIdGroup57=new int[]{

    };
    public static final int [] attrIdGroup58=new int[]{

    };
    public static final int [] attrIdGroup59=new int[]{

    };
    /**
     * Its single value is index 1 of attrIdGroup61.
     */
    public static final int [] attrIdGroup60=new int[]{
        2130969012
    };
    /**
     * Six ascending values. Index 1 equals attrIdGroup60's only entry.
     */
    public static final int [] attrIdGroup61=new int[]{
        2130968841,
        2130969012,
        2130969045,
        2130969129,
        2130969613,
        2130969620
    };
    /**
     * attrIdGroup64 holds only this array's index 0, so reading index 0 gives the same value from
     * both.
     */
    public static final int [] attrIdGroup62=new int[]{
        2130968711,
        2130968712
    };
    public static final int [] attrIdGroup63=new int[]{

    };
    public static final int [] attrIdGroup64=new int[]{
        2130968711
    };
    public static final int [] attrIdGroup65=new int[]{
        2130969201,
        2130969298
    };
    /**
     * Six ascending values with uneven gaps, so each index must be read rather than computed.
     */
    public static final int [] attrIdGroup66=new int[]{
        2130968780,
        2130969023,
        2130969117,
        2130969121,
        2130969165,
        2130969663
    };
    /**
     * Seven consecutive values, so entry i equals 2130969097 + i for i from 0 to 6.
     */
    public static final int [] attrIdGroup67=new int[]{
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103
    };
    public static final int [] attrIdGroup68=new int[]{

    };
    /**
     * Three ascending values: two smaller ones followed by one larger one.
     */
    public static final int [] attrIdGroup69=new int[]{
        16843017,
        16843264,
        2130969108
    };
    /**
     * attrIdGroup71 is this array with its middle value removed, so 16842961 sits at index 2 here
     * but at index 1 there.
     */
    public static final int [] attrIdGroup70=new int[]{
        16842755,
        16842960,
        16842961
    };
    public static final int [] attrIdGroup71=new int[]{
        16842755,
        16842961
    };
    public static final int [] attrIdGroup72=new int[]{
        2130969115,
        2130969116
    };
    public static final int [] attrIdGroup73=new int[]{
        2130969113,
        2130969179
    };
    public static final int [] attrIdGroup74=new int[]{
        2130969110,
        2130969319
    };
    public static final int [] attrIdGroup75=new int[]{

    };
    public static final int [] attrIdGroup76=new int[]{
        16843173,
        16844052
    };
    /**
     * Seven ascending values. 2130969462, 2130969466 and 2130969469 fall among the entries of
     * attrIdGroup82, attrIdGroup127, attrIdGroup139 and attrIdGroup175 but repeat none of them.
     */
    public static final int [] attrIdGroup77=new int[]{
        2130969118,
        2130969159,
        2130969163,
        2130969462,
        2130969466,
        2130969469,
        2130969578
    };
    public static final int [] attrIdGroup78=new int[]{
        2130969153
    };
    public static final int [] attrIdGroup79=new int[]{
        2130969219,
        2130969222,
        2130969224
    };
    public static final int [] attrIdGroup80=new int[]{

    };
    public static final int [] attrIdGroup81=new int[]{
        2130968939,
        2130969538
    };
    /**
     * Seven values in two runs: 2130969339 to 2130969341 at indices 0 to 2, then four values from
     * 2130969460 that are shared in part with attrIdGroup127.
     */
    public static final int [] attrIdGroup82=new int[]{
        2130969339,
        2130969340,
        2130969341,
        2130969460,
        2130969463,
        2130969464,
        2130969468
    };
    /**
     * This array and the nine after it, through attrIdGroup92, are all empty, so each has length
     * zero.
     */
    public static final int [] attrIdGroup83=new int[]{

    };
    public static final int [] attrIdGroup84=new int[]{

    };
    public static final int [] attrIdGroup85=new int[]{

    };
    public static final int [] attrIdGroup86=new int[]{

    };
    public static final int [] attrIdGroup87=new int[]{

    };
    public static final int [] attrIdGroup88=new int[]{

    };
    public static final int [] attrIdGroup89=new int[]{

    };
    public static final int [] attrIdGroup90=new int[]{

    };
    public static final int [] attrIdGroup91=new int[]{

    };
    public static final int [] attrIdGroup92=new int[]{

    };
    /**
     * Index 0 repeats attrIdGroup3. Indices 1 and 2 repeat indices 7 and 8 of attrIdGroup49.
     */
    public static final int [] attrIdGroup93=new int[]{
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static final int [] attrIdGroup94=new int[]{
        2130969166,
        2130969170
    };
    public static final int [] attrIdGroup95=new int[]{
        16843436,
        16843437
    };
    public static final int [] attrIdGroup96=new int[]{
        2130968813,
        2130969156,
        2130969157
    };
    /**
     * Seventeen consecutive values, entry i being 2130969321 + i. attrIdGroup99 continues from
     * 2130969342, after the three values 2130969339 to 2130969341 that open attrIdGroup82.
     */
    public static final int [] attrIdGroup97=new int[]{
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337
    };
    /**
     * Four consecutive values, entry i being 2130968691 + i.
     */
    public static final int [] attrIdGroup98=new int[]{
        2130968691,
        2130968692,
        2130968693,
        2130968694
    };
    /**
     * Six consecutive values, 2130969342 to 2130969347.
     */
    public static final int [] attrIdGroup99=new int[]{
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347
    };
    public static final int [] attrIdGroup100=new int[]{
        16843296,
        2130969622,
        2130969623
    };
    public static final int [] attrIdGroup101=new int[]{

    };
    /**
     * Three values. The last two repeat entries of attrIdGroup39 at indices 1 and 2 here.
     */
    public static final int [] attrIdGroup102=new int[]{
        2130968783,
        2130969579,
        2130969626
    };
    public static final int [] attrIdGroup103=new int[]{

    };
    public static final int [] attrIdGroup104=new int[]{

    };
    public static final int [] attrIdGroup105=new int[]{

    };
    /**
     * attrIdGroup108 is this array without its middle entry, and attrIdGroup161 holds only its
     * last entry. So 2130969862 is index 2 here, index 1 in attrIdGroup108 and index 0 in
     * attrIdGroup161.
     */
    public static final int [] attrIdGroup106=new int[]{
        2130968759,
        2130968779,
        2130969862
    };
    /**
     * Five ascending values; the first four sit close together and the last is far above them.
     */
    public static final int [] attrIdGroup107=new int[]{
        2130968982,
        2130968984,
        2130968985,
        2130968987,
        2130969217
    };
    public static final int [] attrIdGroup108=new int[]{
        2130968759,
        2130969862
    };
    public static final int [] attrIdGroup109=new int[]{
        2130969583,
        2130969586
    };
    /**
     * Differs from attrIdGroup111 only at index 0, which is 16843958 here and 16842804 there;
     * indices 1 and 2 hold the same values in both.
     */
    public static final int [] attrIdGroup110=new int[]{
        16843958,
        16844159,
        2130969297
    };
    public static final int [] attrIdGroup111=new int[]{
        16842804,
        16844159,
        2130969297
    };
    public static final int [] attrIdGroup112=new int[]{
        2130968829,
        2130969211
    };
    public static final int [] attrIdGroup113=new int[]{
        2130969316,
        2130969318,
        2130969441,
        2130969682,
        2130969814
    };
    /**
     * Six ascending values; 16842960 also appears in attrIdGroup11, attrIdGroup70, attrIdGroup156
     * and attrIdGroup178.
     */
    public static final int [] attrIdGroup114=new int[]{
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    public static final int [] attrIdGroup115=new int[]{

    };
    public static final int [] attrIdGroup116=new int[]{

    };
    /**
     * Six consecutive values, starting one above attrIdGroup1's last entry, 2130969402.
     */
    public static final int [] attrIdGroup117=new int[]{
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969407,
        2130969408
    };
    public static final int [] attrIdGroup118=new int[]{

    };
    /**
     * Eight consecutive values, so entry i equals 2130969421 + i.
     */
    public static final int [] attrIdGroup119=new int[]{
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428
    };
    public static final int [] attrIdGroup120=new int[]{
        2130969451,
        2130969454
    };
    public static final int [] attrIdGroup121=new int[]{

    };
    /**
     * Six ascending values. 2130969220 also appears in attrIdGroup49, and 2130969432 also appears
     * in attrIdGroup136.
     */
    public static final int [] attrIdGroup122=new int[]{
        2130968675,
        2130968954,
        2130969220,
        2130969409,
        2130969432,
        2130969614
    };
    public static final int [] attrIdGroup123=new int[]{
        2130968970,
        2130969221
    };
    /**
     * Three consecutive values, directly above attrIdGroup129's second entry, 2130969723.
     */
    public static final int [] attrIdGroup124=new int[]{
        2130969724,
        2130969725,
        2130969726
    };
    public static final int [] attrIdGroup125=new int[]{
        16843093,
        16843097,
        16843173,
        2130969338,
        2130969583
    };
    public static final int [] attrIdGroup126=new int[]{

    };
    /**
     * Shares 2130969460 and 2130969468 with attrIdGroup82. They are indices 3 and 4 here but
     * indices 3 and 6 there.
     */
    public static final int [] attrIdGroup127=new int[]{
        2130969122,
        2130969189,
        2130969396,
        2130969460,
        2130969468
    };
    public static final int [] attrIdGroup128=new int[]{

    };
    public static final int [] attrIdGroup129=new int[]{
        2130968826,
        2130969723
    };
    public static final int [] attrIdGroup130=new int[]{

    };
    /**
     * Nine consecutive values, entry i being 2130969505 + i for i from 0 to 8.
     */
    public static final int [] attrIdGroup131=new int[]{
        2130969505,
        2130969506,
        2130969507,
        2130969508,
        2130969509,
        2130969510,
        2130969511,
        2130969512,
        2130969513
    };
    public static final int [] attrIdGroup132=new int[]{

    };
    public static final int [] attrIdGroup133=new int[]{

    };
    public static final int [] attrIdGroup134=new int[]{
        16843126,
        16843465,
        2130969457
    };
    public static final int [] attrIdGroup135=new int[]{
        2130969664
    };
    public static final int [] attrIdGroup136=new int[]{
        16842972,
        16843551,
        2130969264,
        2130969432,
        2130969874
    };
    /**
     * Its single value is also index 1 of attrIdGroup43.
     */
    public static final int [] attrIdGroup137=new int[]{
        2130969370
    };
    public static final int [] attrIdGroup138=new int[]{
        2130969400,
        2130969866
    };
    public static final int [] attrIdGroup139=new int[]{
        2130969459,
        2130969467
    };
    public static final int [] attrIdGroup140=new int[]{

    };
    public static final int [] attrIdGroup141=new int[]{
        2130968938
    };
    public static final int [] attrIdGroup142=new int[]{
        2130968932
    };
    public static final int [] attrIdGroup143=new int[]{
        2130969175
    };
    public static final int [] attrIdGroup144=new int[]{
        2130968718
    };
    public static final int [] attrIdGroup145=new int[]{

    };
    public static final int [] attrIdGroup146=new int[]{
        2130969134
    };
    /**
     * Ten values in two runs: 2130968933 to 2130968937, then 2130968942 to 2130968946 from index
     * 5. The values between the runs, 2130968938 to 2130968941, appear one each in attrIdGroup141,
     * attrIdGroup81, attrIdGroup168 and attrIdGroup56.
     */
    public static final int [] attrIdGroup147=new int[]{
        2130968933,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968942,
        2130968943,
        2130968944,
        2130968945,
        2130968946
    };
    public static final int [] attrIdGroup148=new int[]{

    };
    /**
     * Twenty consecutive values, so entry i equals 2130969588 + i, and index 19 is 2130969607.
     */
    public static final int [] attrIdGroup149=new int[]{
        2130969588,
        2130969589,
        2130969590,
        2130969591,
        2130969592,
        2130969593,
        2130969594,
        2130969595,
        2130969596,
        2130969597,
        2130969598,
        2130969599,
        2130969600,
        2130969601,
        2130969602,
        2130969603,
        2130969604,
        2130969605,
        2130969606,
        2130969607
    };
    public static final int [] attrIdGroup150=new int[]{
        2130968756,
        2130968881,
        2130969544
    };
    public static final int [] attrIdGroup151=new int[]{

    };
    /**
     * Three consecutive values, 2130969629 to 2130969631.
     */
    public static final int [] attrIdGroup152=new int[]{
        2130969629,
        2130969630,
        2130969631
    };
    public static final int [] attrIdGroup153=new int[]{

    };
    public static final int [] attrIdGroup154=new int[]{
        2130968580,
        2130968581
    };
    public static final int [] attrIdGroup155=new int[]{
        16842930,
        16843126,
        16843131,
        16843362,
        2130969496
    };
    public static final int [] attrIdGroup156=new int[]{
        16842960,
        2130968911
    };
    /**
     * Identical in content and order to attrIdGroup10 but a separate object; a change to one array
     * does not appear in the other.
     */
    public static final int [] attrIdGroup157=new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    public static final int [] attrIdGroup158=new int[]{
        16843161
    };
    public static final int [] attrIdGroup159=new int[]{
        2130968972
    };
    public static final int [] attrIdGroup160=new int[]{

    };
    public static final int [] attrIdGroup161=new int[]{
        2130969862
    };
    public static final int [] attrIdGroup162=new int[]{
        16842754,
        16842994,
        16843087
    };
    /**
     * Twenty-six ascending values: 2130969695 to 2130969716 at indices 0 to 21, then 2130969718
     * and 2130969720 to 2130969722. 2130969717 and 2130969719 are left out, so from index 22 on,
     * entry i is no longer 2130969695 + i.
     */
    public static final int [] attrIdGroup163=new int[]{
        2130969695,
        2130969696,
        2130969697,
        2130969698,
        2130969699,
        2130969700,
        2130969701,
        2130969702,
        2130969703,
        2130969704,
        2130969705,
        2130969706,
        2130969707,
        2130969708,
        2130969709,
        2130969710,
        2130969711,
        2130969712,
        2130969713,
        2130969714,
        2130969715,
        2130969716,
        2130969718,
        2130969720,
        2130969721,
        2130969722
    };
    public static final int [] attrIdGroup164=new int[]{

    };
    public static final int [] attrIdGroup165=new int[]{

    };
    public static final int [] attrIdGroup166=new int[]{
        2130969777
    };
    public static final int [] attrIdGroup167=new int[]{

    };
    public static final int [] attrIdGroup168=new int[]{
        2130968723,
        2130968940
    };
    public static final int [] attrIdGroup169=new int[]{
        16842804,
        2130969024,
        2130969025
    };
    /**
     * This array and the three after it, through attrIdGroup173, are empty.
     */
    public static final int [] attrIdGroup170=new int[]{

    };
    public static final int [] attrIdGroup171=new int[]{

    };
    public static final int [] attrIdGroup172=new int[]{

    };
    public static final int [] attrIdGroup173=new int[]{

    };
    /**
     * Index 0, 2130968911, is also index 1 of attrIdGroup156; the remaining four entries are
     * consecutive.
     */
    public static final int [] attrIdGroup174=new int[]{
        2130968911,
        2130969530,
        2130969531,
        2130969532,
        2130969533
    };
    public static final int [] attrIdGroup175=new int[]{
        16842752,
        16842970,
        2130969461,
        2130969465,
        2130969792
    };
    public static final int [] attrIdGroup176=new int[]{
        16842964,
        2130968698,
        2130968699
    };
    /**
     * Its one value is index 0 of attrIdGroup49.
     */
    public static final int [] attrIdGroup177=new int[]{
        16842948
    };
    public static final int [] attrIdGroup178=new int[]{
        16842960,
        16842994,
        16842995
    };
    public static final int [] attrIdGroup179=new int[]{

    };
    /**
     * With attrIdGroup181 and attrIdGroup182, this array splits every value from 2130968891 to
     * 2130968904 among three arrays with no overlap: six here, six in attrIdGroup181 and two in
     * attrIdGroup182, fourteen in all.
     */
    public static final int [] attrIdGroup180=new int[]{
        2130968891,
        2130968893,
        2130968894,
        2130968900,
        2130968901,
        2130968903
    };
    public static final int [] attrIdGroup181=new int[]{
        2130968892,
        2130968896,
        2130968897,
        2130968898,
        2130968899,
        2130968904
    };
    public static final int [] attrIdGroup182=new int[]{
        2130968895,
        2130968902
    };
    /**
     * Its single value is index 34 of attrIdGroup49.
     */
    public static final int [] attrIdGroup183=new int[]{
        2130968906
    };
    /**
     * Nineteen consecutive values, so entry i equals 2130969553 + i, and the last one, at index
     * 18, is 2130969571.
     */
    public static final int [] attrIdGroup184=new int[]{
        2130969553,
        2130969554,
        2130969555,
        2130969556,
        2130969557,
        2130969558,
        2130969559,
        2130969560,
        2130969561,
        2130969562,
        2130969563,
        2130969564,
        2130969565,
        2130969566,
        2130969567,
        2130969568,
        2130969569,
        2130969570,
        2130969571
    };

}
