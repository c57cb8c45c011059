/*
 * Declares two constants, LOW_POWER and HIGH_SPEED; no behavior is attached to either here.
 */
package app.mode;

public enum PerformanceMode {
    LOW_POWER,
    HIGH_SPEED
}
