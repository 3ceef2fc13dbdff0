// Stands in for androidx.webkit's internal feature object of the service worker API (the support library's check that it is there).
package unnamed;

public final class ServiceWorkerFeature {
    public static final ServiceWorkerFeature INSTANCE = new ServiceWorkerFeature();

    private ServiceWorkerFeature() {
    }
}
