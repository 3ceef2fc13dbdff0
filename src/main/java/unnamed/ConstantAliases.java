/*
 * Re-exports long values from BaseConstants under a second set of names. Several names are aliases
 * of other fields in this class, so two or three names can hold one value.
 */
package unnamed;

/**
 * The class holds only static fields and, being abstract, cannot be instantiated directly.
 */
public abstract class ConstantAliases {
    public static final long valueA = BaseConstants.baseV;
    public static final long valueB = BaseConstants.baseD;
    public static final long valueC = BaseConstants.baseE;
    public static final long valueD = BaseConstants.baseT;
    public static final long valueE = BaseConstants.baseAf;
    public static final long valueF = BaseConstants.baseK;
    public static final long valueG = BaseConstants.baseG;
    public static final long valueH = BaseConstants.baseB;
    public static final long valueI = BaseConstants.baseA;
    public static final long valueJ = BaseConstants.baseAc;
    public static final long valueK = BaseConstants.baseAb;
    /**
     * An alias must stay below the field it copies, because Java rejects a forward reference by
     * simple name in a static initializer. Every alias here reads a field declared above it.
     */
    public static final long valueL = valueK;
    public static final long valueM = BaseConstants.baseAd;
    public static final long valueN = BaseConstants.baseAi;
    public static final long valueO = BaseConstants.baseAh;
    public static final long valueP = valueO;
    public static final long valueQ = BaseConstants.baseAk;
    /**
     * valueR and valueG both hold BaseConstants.baseG.
     */
    public static final long valueR = valueG;
    public static final long valueS = BaseConstants.baseW;
    public static final long valueT = BaseConstants.baseAp;
    public static final long valueU = BaseConstants.baseAo;
    public static final long valueV = valueU;
    public static final long valueW = BaseConstants.baseAr;
    public static final long valueX = BaseConstants.baseX;
    public static final long valueY = BaseConstants.baseZ;
    public static final long valueZ = BaseConstants.baseAe;
    public static final long valueAa = BaseConstants.baseAg;
    public static final long valueAb = valueAa;
    /**
     * Chains resolve through BaseConstants: valueAc copies valueE, which is BaseConstants.baseAf.
     */
    public static final long valueAc = valueE;
    public static final long valueAd = BaseConstants.baseF;
    public static final long valueAe = BaseConstants.baseAl;
    public static final long valueAf = BaseConstants.baseAn;
    public static final long valueAg = valueAf;
    public static final long valueAh = BaseConstants.baseAm;
    public static final long valueAi = valueA;
    /**
     * A two-step alias: valueAj equals valueAi, which equals valueA, which is BaseConstants.baseV,
     * so all three share one value.
     */
    public static final long valueAj = valueAi;
    public static final long valueAk = BaseConstants.baseS;
    public static final long valueAl = BaseConstants.baseR;
    public static final long valueAm = BaseConstants.baseQ;
    public static final long valueAn = BaseConstants.baseU;
    public static final long valueAo = BaseConstants.baseH;
    public static final long valueAp = BaseConstants.baseP;
    public static final long valueAq = BaseConstants.baseAa;
    public static final long valueAr = BaseConstants.baseAs;
    public static final long valueAs = BaseConstants.baseAu;
    public static final long valueAt = valueAs;
    public static final long valueAu = BaseConstants.baseAt;
}
