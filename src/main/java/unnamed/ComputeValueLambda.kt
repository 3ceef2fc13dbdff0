package unnamed

import java.io.File

/** Kind 1: the size in bytes of the files the settings' cache row would clear. */
class ComputeValueLambda(val holder: ContentLoader, completion: oc0?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        holder.cacheCleaner.collectStaleFiles().sumOf { CacheCleaner.computeSize(it as File) }
}
