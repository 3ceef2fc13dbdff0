package unnamed;

import okhttp3.Request;

/**
 * 请求工厂接口。
 *
 * @see Dispatchable
 * @see Request
 */
public interface LayoutModifier extends Dispatchable {
    /**
     * 创建新的请求实例。
     *
     * @param density     第一个参数
     * @param constraints 第二个参数
     * @param flags       长整型参数
     * @return 新创建的请求实例
     */
    Request createRequest(DensityProvider density, Constraints constraints, long flags);
}
