package unnamed;

// Stand-in for a Compose UI default value object held by ValueKind.DEFAULT_DB; nothing reads its members.
public final class db {
}
