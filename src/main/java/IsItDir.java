import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class IsItDir implements OiilQuery
{
    public static void main(String args[])
    {
        IsItDir query =  new IsItDir();

        Vector inParams = new Vector();
        inParams.addElement(new OiilActionInputElement("PathName", "/var/opt/oracle/foo"));

        Boolean ret =  (Boolean)query.performQuery(inParams);

        System.out.println ("Return Value is : "+ret);
    }

    /**
     * Returns Boolean true only when "PathName" is an existing directory on the local machine. A
     * regular file or a missing path gives false.
     */
    public Object performQuery(Vector inParams)
    {

        // retrieve needed param from inParams Vector
        String dir = (String)retItem(inParams, "PathName");

        // return object
        Boolean retObj;

       // If "PathName" is absent, dir is null and new File(null) throws NullPointerException to
       // the caller.
       File fn =new File(dir);

       if(fn.isDirectory()){
          retObj = new Boolean(true);
       } else {
          retObj = new Boolean(false);
       }
        // return result
        return retObj;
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
