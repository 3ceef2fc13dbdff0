package unnamed;

public interface ApiClient extends LoginRepository {
}
