package unnamed

// The profile loaders' fallback for a name and avatar the server lists none for.
typealias AvatarUrlProvider = ProfileDefaultsProvider
