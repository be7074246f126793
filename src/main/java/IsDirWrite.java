/*
 * Checks whether a directory on a named cluster node is writable and returns "SUCCESS" or
 * "NOTWRITEABLE". performQuery reads "nodeName" and "PathName" through retItem and passes both to
 * ClusterCmd.isDirWritable.
 */
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class IsDirWrite implements OiilQuery
{
    /**
     * Runs the check for a fixed node and path and prints the returned string.
     */
    public static void main(String args[])
    {
        IsDirWrite idw =  new IsDirWrite();

        Vector inParams = new Vector();
        inParams.addElement(new OiilActionInputElement("nodeName", "dsunrdd18"));
        inParams.addElement(new OiilActionInputElement("PathName", "/private/qatest/crsi"));

        String ret =  (String)idw.performQuery(inParams);

        System.out.println ("Return Value is : "+ret);
    }

    public Object performQuery(Vector inParams)
    {
        String nodename="";

        // retrieve needed param from inParams Vector
        nodename = (String)retItem(inParams, "nodeName");
        String dir = (String)retItem(inParams, "PathName");

        String exef = "NOTWRITEABLE";
        String succ = "SUCCESS";

        // The result starts as the failure string, so a false answer and a ClusterException both
        // end as "NOTWRITEABLE"; only a true answer changes it.
        String exemsg=exef;

        ClusterCmd clusDir = new ClusterCmd();

        try {
           boolean isdirwr = clusDir.isDirWritable(nodename, dir) ;
           if (isdirwr) {
              exemsg=succ;
            }
        }catch(ClusterException ce) {
            ce.printStackTrace();
            System.out.println("Caught ClusterException " + ce.getMessage());
        }

        // return result
        return exemsg;
    }

    /**
     * Returns the value paired with key, or null when no element matches.
     */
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
