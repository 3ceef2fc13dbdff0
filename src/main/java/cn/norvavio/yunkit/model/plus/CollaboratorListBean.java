package cn.norvavio.yunkit.model.plus;

import cn.norvavio.yunkit.model.YunData;

/**
 * Collaborators of a team folder. Converted by Gson; callers use only the type.
 */
public class CollaboratorListBean extends YunData {
}
