/*
 * Holds a switch fixed at build time; as a static final constant, changing it needs a rebuild.
 */
package app.res;

/**
 * Build variant flags.
 */
public final class EnvFlags {
    /** True only in the "fcam" build variant, which uses its own agreement pages; this build is the main one. */
    public static final boolean fcamVariant = false;

    private EnvFlags() {
    }
}
