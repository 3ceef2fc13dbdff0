/*
 * Maps an issue type to a branch and a backend type. The two-argument form derives type as
 * issueType minus typeBranch, so (7, 2) gives 5. The one-argument form sets branch -1 and type
 * equal to issueType.
 */
package cn.norvavio.apm.common.data;

public class ApiTypeBean {
    public int issueType;//使用的api
    public int typeBranch;//真实类型的映射
    public int type;//后台需要的类型

    public ApiTypeBean(int issueType, int typeBranch, int type) {
        this.issueType = issueType;
        this.typeBranch = typeBranch;
        this.type = type;
    }

    public ApiTypeBean(int issueType, int typeBranch) {
        this(issueType, typeBranch, issueType - typeBranch);
    }

    public ApiTypeBean(int issueType) {
        this(issueType, -1, issueType);
    }
}
