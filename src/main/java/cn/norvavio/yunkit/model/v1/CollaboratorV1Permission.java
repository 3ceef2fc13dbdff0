package cn.norvavio.yunkit.model.v1;

import cn.norvavio.yunkit.model.YunData;

/**
 * What a collaborator may do with a file. Converted by Gson; callers use only the type.
 */
public class CollaboratorV1Permission extends YunData {
}
