/*
 * Returning false makes ImageCompressor hand that file back unchanged.
 */
package compress;

/** Decides per file path whether it is compressed at all. */
public interface CompressFilter {
    boolean apply(String path);
}
