package cn.norvavio.yunkit;

/**
 * Name of an uploaded file, asked for when it is needed, so it may change between attempts.
 */
public interface FileName {
    String getName();

    /**
     * A fixed name.
     */
    class Static implements FileName {
        private final String mName;

        public Static(String name) {
            mName = name;
        }

        @Override
        public String getName() {
            return mName;
        }
    }
}
