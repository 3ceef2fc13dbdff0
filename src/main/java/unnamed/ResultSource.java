package unnamed;

public interface ResultSource {
    default Object loadResult(long bitmap, RequestContext context) {

        return new EmptyResult(0L);
    }

    default long getLength(int target, long epoch) {
        return 0L;
    }

    default long getCount(long bitmap, long addr, int symbol) {

        return 0L;
    }

    default Object loadRange(long bitmap, long addr, RequestContext context) {

        return new EmptyResult(0L);
    }

}
