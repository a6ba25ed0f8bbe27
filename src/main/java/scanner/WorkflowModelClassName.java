/*
 * Supplies the fully qualified barcode scanner workflow model class name as a constant.
 */
package scanner;

public final class WorkflowModelClassName {

    public static String className() {
        return "com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel";
    }
}
