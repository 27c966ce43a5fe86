/*
 * Rewrites every .aar in the input directory (args[0]) into the output directory (args[1]) under
 * the same file name, using the jetifier processor with its default config. Each archive gets a
 * new processor and a one-file mapping. An archive is skipped when its output is already at least
 * as new as it.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Build step: rewrites AARs built on the old android.support classes to AndroidX with the served
 * jetifier-processor library (it has no main class of its own).
 * Usage: java -cp JETIFIER_CLASSPATH build-tools/Jetify.java IN_DIR OUT_DIR
 */
public class Jetify {
    public static void main(String[] args) {
        File outDir = new File(args[1]);
        // The output directory and its parents are created up front, so the first write has
        // somewhere to go.
        outDir.mkdirs();
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        for (File in : new File(args[0]).listFiles((d, n) -> n.endsWith(".aar"))) {
            File out = new File(outDir, in.getName());
            // Any output whose modification time is not older than its input counts as up to date,
            // so rerunning after an unchanged build does nothing.
            if (out.isFile() && out.lastModified() >= in.lastModified()) {
                continue;
            }
            Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            System.out.println("jetified " + in.getName());
        }
    }
}
