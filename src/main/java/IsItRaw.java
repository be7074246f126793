import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.rawdevice.RawDeviceException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class IsItRaw implements OiilQuery
{
    /**
     * Returns "SUCCESS" only when validateRawDevice accepts "PathName". A false result or a
     * RawDeviceException both give "OPENFAILONDEV".
     */
    public Object performQuery(Vector inParams)
    {
      String dev="";

            String msgerr;
            String err2 = "OPENFAILONDEV";
            String success = "SUCCESS";

      // retrieve needed param from inParams Vector
       dev = (String)retItem(inParams, "PathName");

      msgerr = err2;
      try {

          boolean isravl =  Cluster.validateRawDevice(dev);

          if (isravl) {
              msgerr=success;
          }

        } catch ( RawDeviceException rex ) {
            // do nothing
        }

      // return result
      return msgerr;
    }
    Object retItem(Vector vec, String key)
    {
        int i;
        Object obj;

        // scan the Vector vec for the key
        i = OiixVectorOps.vectIndexOf(vec, key);

        // if found, return the element related to the key; otherwise, return null
        if(i == -1) return null;

        obj = vec.elementAt(i);

        return ((OiilActionInputElement)obj).getObject();
    }
}
