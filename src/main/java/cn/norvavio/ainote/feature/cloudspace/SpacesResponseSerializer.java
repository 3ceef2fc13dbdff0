/*
 * Returns the generated serializer singleton for CloudSpaceApiService$SpacesResponse, for use with
 * kotlinx.serialization.
 */
package cn.norvavio.ainote.feature.cloudspace;

import kotlinx.serialization.KSerializer;

public final class SpacesResponseSerializer {
    public final KSerializer serializer() {
        return CloudSpaceApiService$SpacesResponse.$serializer.INSTANCE;
    }
}
