import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.Version;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/**
 *  The getOcrLocation class returns the location of the OCR file.
 */
public class getOcrLocation implements OiilQuery {
    /**
     * Starts empty, so if both lookups fail the query returns an empty string; a reused instance
     * returns the last location found instead.
     */
    String val = "";
    /**
     * Main function used in standalone testing.
     */
    public static void main(String[] args) {
        getOcrLocation query = new getOcrLocation();

        String ret = null;
        Vector args2 = new Vector ();
        try {
            ret = (String) query.performQuery (args2);
            System.out.println ("Return Value is : " + ret);
        } catch (OiilQueryException e) { /* ignored */ }

    } // main()

    public Object performQuery ( Vector args ) throws OiilQueryException {
        try {
            // The 9.2 version is tried first; the current version is only queried when this throws
            // ClusterInfoException.
            val = ClusterInfo.getOCRLocation (Version.get92Version ());
        } catch ( ClusterInfoException e ) {
            // Fall back to the current version
            try {
                val = ClusterInfo.getOCRLocation (new Version ());
            } catch (ClusterInfoException ee) { /* ignored */ }
        }
        return new String(val);
    }
}
