package unnamed;

/** Where the native login screen gets its account APIs from (ApiClientProvider). */
public interface LoginRepository {
}
