package unnamed

typealias AvatarPrefetcher = AvatarLocalStore
