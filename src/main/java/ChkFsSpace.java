import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

/** This class outputs the amount of free space available on a filesystem path of a specified node.
 */
public class ChkFsSpace implements OiilQuery
{
    public static void main(String args[])
    {
        ChkFsSpace query = new ChkFsSpace();

        Vector inParams = new Vector();
        inParams.addElement(new OiilActionInputElement("nodeName", "dscs101a"));
        inParams.addElement(new OiilActionInputElement("PathName", "/private/qatest/sharefiles/"));

        Integer ret;
        // call performQuery, catch exceptions
        try {

            ret = (Integer)query.performQuery(inParams);

            System.out.println ("Return value is "+ret);
        } catch (OiilQueryException e)
        {

        }
    }

    public ChkFsSpace()
    {
    }

    /**
     * Returns the free space at "PathName" on "nodeName" as an Integer count of megabytes. A
     * ClusterException is printed and not rethrown, so the result is then 0.
     */
    public Object performQuery(Vector inParams) throws OiilQueryException {

        String dir = "";

        String nodename="";


        int WorkingSpaceInMb = 0;
        long WorkingSpaceInKb = 0;

        nodename = (String)retItem(inParams,"nodeName");
        dir = (String)retItem(inParams,"PathName");


        ClusterCmd clusDir = new ClusterCmd();
        try {
              WorkingSpaceInKb = clusDir.getFreeSpace(nodename, dir) ;
              // Integer division truncates, so 3071 gives 2. The cast to int keeps the value only
              // while it fits in an int.
              WorkingSpaceInMb = (int)(WorkingSpaceInKb/1024);
        }catch(ClusterException ce) {
            System.out.println("Caught Cluster Exception"+ce.getMessage());
        }

        Integer retObj = new Integer(WorkingSpaceInMb);
        return retObj;
    }


    /**
     * Returns the value paired with key, or null when key is absent.
     */
    Object retItem(Vector vec, String key)
    {
        int i;
        Object obj;

        // scan the Vector vec for the key
        i = OiixVectorOps.vectIndexOf(vec, key);

        // if found, return the element related to the key; otherwise, return null
        if (i == -1) return null;

        obj = vec.elementAt(i);

        return ((OiilActionInputElement)obj).getObject();


    }

}
