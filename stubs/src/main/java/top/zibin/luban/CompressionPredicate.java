// Stand-in for Luban's top.zibin.luban.CompressionPredicate (Luban is not served).
package top.zibin.luban;

public interface CompressionPredicate {
    /** false leaves the file at path as it is (it is passed on uncompressed). */
    boolean apply(String path);
}
