package cn.norvavio.ainote.feature.cloudspace;

import unnamed.ClassRef;

public final class SpacesResponseSerializer {
    public final ClassRef serializer() {
        return CloudSpaceApiService$SpacesResponse.$serializer.INSTANCE;
    }
}
