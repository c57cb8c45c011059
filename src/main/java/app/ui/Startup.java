/*
 * Holds a static init hook whose body is empty, so calling it has no effect.
 */
package app.ui;

public abstract class Startup {
    public static void init() {
    }
}
