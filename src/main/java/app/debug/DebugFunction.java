/*
 * Pairs a display name with a Callable<String>: subclasses supply call(), and getName returns the
 * label given to the constructor.
 */
package app.debug;

import java.util.concurrent.Callable;

/**
 * A named action that a screen offers for debugging (BaseActivity.addDebugFunction); call() runs it
 * and returns a line to show.
 */
public abstract class DebugFunction implements Callable<String> {

    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
