package unnamed;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Base64Alphabet {
    private Base64Alphabet() {
    }

    /**
     * Logs a trace file line by line; the file is left in place for the report.
     */
    public static void clearTraceFile(String path) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                StringUtils2.logInfo("KApm.SignalAnrTracer", line);
            }
        }
    }
}
