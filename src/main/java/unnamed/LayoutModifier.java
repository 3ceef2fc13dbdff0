package unnamed;

/**
 * 布局修饰符接口：测量并放置它包住的那个子布局。
 *
 * @see Dispatchable
 */
public interface LayoutModifier extends Dispatchable {
    /**
     * 测量子布局，返回测量结果。
     *
     * @param measureScope 测量作用域（含密度）
     * @param measurable   被测量的子布局
     * @param constraints  打包成长整型的约束
     * @return 测量结果
     */
    Object measure(Density measureScope, Measurable measurable, long constraints);
}
