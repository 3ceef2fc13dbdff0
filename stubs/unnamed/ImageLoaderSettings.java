package unnamed;

/**
 * Stand-in for the image loader's options that MultiRoleHelper's type 2 (its bitmap-config
 * role) is built from.
 */
public final class ImageLoaderSettings {
}
