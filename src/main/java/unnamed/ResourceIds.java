/*
 * Holds long values that Notifier.fromCode computes once from integer codes, in declaration order,
 * when the class loads. Each constant's name carries the code it was built from; for example,
 * RES_29 is Notifier.fromCode(29).
 */
package unnamed;

/**
 * The constants are not declared in numeric order, so find them by name. Any change to fromCode
 * changes every value here the next time the class loads.
 */
public abstract class ResourceIds {
   public static final long RES_29 = Notifier.fromCode(29);
   public static final long RES_31 = Notifier.fromCode(31);
   public static final long RES_36 = Notifier.fromCode(36);
   public static final long RES_50 = Notifier.fromCode(50);
   public static final long RES_53 = Notifier.fromCode(53);
   public static final long RES_52 = Notifier.fromCode(52);
   public static final long RES_54 = Notifier.fromCode(54);
   public static final long RES_73 = Notifier.fromCode(73);
   public static final long RES_21 = Notifier.fromCode(21);
   public static final long RES_22 = Notifier.fromCode(22);
   public static final long RES_19 = Notifier.fromCode(19);
   public static final long RES_20 = Notifier.fromCode(20);
   public static final long RES_23 = Notifier.fromCode(23);
   public static final long RES_92 = Notifier.fromCode(92);
   public static final long RES_93 = Notifier.fromCode(93);
   public static final long RES_122 = Notifier.fromCode(122);
   public static final long RES_123 = Notifier.fromCode(123);
   public static final long RES_124 = Notifier.fromCode(124);
   public static final long RES_66 = Notifier.fromCode(66);
   public static final long RES_160 = Notifier.fromCode(160);
   public static final long RES_67 = Notifier.fromCode(67);
   public static final long RES_112 = Notifier.fromCode(112);
   public static final long RES_279 = Notifier.fromCode(279);
   public static final long RES_277 = Notifier.fromCode(277);
   public static final long RES_278 = Notifier.fromCode(278);
   public static final long RES_61 = Notifier.fromCode(61);
}
