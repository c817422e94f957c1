/*
 * Table of long values. 33 of the 47 constants read a TimeValues field directly, and the other 14
 * reuse a constant declared above them, so several names share one value. Static initialization
 * runs top to bottom, so every alias reads a constant that has already been set.
 */
package unnamed;

public abstract class TimeConstants {
    public static final long constant01 = TimeValues.value01;
    public static final long constant02 = TimeValues.value02;
    public static final long constant03 = TimeValues.value03;
    public static final long constant04 = TimeValues.value04;
    public static final long constant05 = TimeValues.value05;
    public static final long constant06 = TimeValues.value06;
    /**
     * Alias chains can be several steps long: constant18 takes constant07, which takes constant06,
     * so all three equal TimeValues.value06.
     */
    public static final long constant07 = constant06;
    public static final long constant08 = TimeValues.value08;
    public static final long constant09 = TimeValues.value09;
    public static final long constant10 = TimeValues.value10;
    public static final long constant11 = TimeValues.value11;
    public static final long constant12 = TimeValues.value12;
    public static final long constant13 = TimeValues.value13;
    public static final long constant14 = TimeValues.value14;
    public static final long constant15 = TimeValues.value15;
    public static final long constant16 = TimeValues.value16;
    public static final long constant17 = TimeValues.value17;
    public static final long constant18 = constant07;
    public static final long constant19 = TimeValues.value19;
    public static final long constant20 = TimeValues.value20;
    public static final long constant21 = TimeValues.value21;
    public static final long constant22 = TimeValues.value22;
    public static final long constant23 = TimeValues.value23;
    public static final long constant24 = TimeValues.value24;
    public static final long constant25 = TimeValues.value25;
    public static final long constant26 = TimeValues.value26;
    public static final long constant27 = constant13;
    /**
     * constant28 reuses constant11, which reads TimeValues.value11.
     */
    public static final long constant28 = constant11;
    public static final long constant29 = constant26;
    public static final long constant30 = TimeValues.value30;
    public static final long constant31 = TimeValues.value31;
    /**
     * constant32 and constant33 copy constant17 and constant15, so they equal TimeValues.value17
     * and TimeValues.value15.
     */
    public static final long constant32 = constant17;
    public static final long constant33 = constant15;
    /**
     * constant34 resolves to TimeValues.value31 through constant31.
     */
    public static final long constant34 = constant31;
    /**
     * constant35, and later constant42 through it, both resolve to TimeValues.value01 through
     * constant01.
     */
    public static final long constant35 = constant01;
    public static final long constant36 = TimeValues.value36;
    public static final long constant37 = TimeValues.value37;
    public static final long constant38 = TimeValues.value38;
    public static final long constant39 = TimeValues.value39;
    public static final long constant40 = TimeValues.value40;
    public static final long constant41 = TimeValues.value41;
    public static final long constant42 = constant35;
    public static final long constant43 = constant25;
    public static final long constant44 = TimeValues.value44;
    /**
     * The last three entries alias earlier ones too, and constant47 ends at TimeValues.value44
     * through constant44.
     */
    public static final long constant45 = constant23;
    public static final long constant46 = constant21;
    public static final long constant47 = constant44;
}
