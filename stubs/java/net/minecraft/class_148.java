// Stand-in for the game's CrashException (net.minecraft.util.crash.CrashException): an unchecked exception
// carrying a crash report.
package net.minecraft;

public class class_148 extends RuntimeException {
    public class_148(class_128 report) {
        super(report.asString(), report.getCause());
    }
}
