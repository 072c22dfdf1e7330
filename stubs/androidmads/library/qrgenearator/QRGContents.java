/*
 * Replacement for the QRGenerator library (androidmads.library.qrgenearator, served by no registry
 * reachable here): the content types that QRGEncoder takes.
 */
package androidmads.library.qrgenearator;

public class QRGContents {

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
    }
}
