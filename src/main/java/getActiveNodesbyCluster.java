/*
 * Returns the active nodes of a cluster by calling the native getActiveNodesbyCluster method of
 * OiClusterSysQueries, and the "nodeName" input is passed as the cluster name. Native failures and
 * an empty first entry become OiilQueryException values whose keys name resource entries.
 * getDescription fills the localized description with the same input.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class getActiveNodesbyCluster implements OiilDescQuery 
{
    /**
     * Substitutes the "nodeName" value for "%1%" in the getActiveNodesbyCluster_desc resource
     * text; a missing key makes new String(null) throw NullPointerException.
     */
    public String getDescription(Vector inParams)
    {
        String params[] = new String[1];
        String vals[]   = new String[1];

        params[0] = "%1%";
        vals[0] = new String((String)retItem(inParams, "nodeName"));

        return OiixInstantiateString.processString(OiActionWin32Res.getString("getActiveNodesbyCluster_desc"),
            params, vals);

    }

    public static void main(String args[])
    {
        getActiveNodesbyCluster query = new getActiveNodesbyCluster();

        Vector inParams = new Vector();

        inParams.addElement(new OiilActionInputElement("nodeName", "ilab-dell1"));

        // call performQuery, catch exceptions
        try {

		   query.performQuery(inParams);
        } catch (OiilQueryException e)
        {
        }
    }

    public Object performQuery(Vector inParams) throws OiilQueryException {

        // Creating the instance runs the class's static initializer, which loads the native
        // library that the call below needs.
        OiClusterSysQueries libObj = new  OiClusterSysQueries();
        Object[] obj;

        String nodename = (String)retItem(inParams,"nodeName");

        try
        {
            obj = libObj.getActiveNodesbyCluster(nodename);
        }
        catch (OiilNativeException nex)
        {
            // The exception string builds both keys: for "Cluster" the query exception is
            // "ClusterException" with the description key "ClusterException_desc".
            String exString = nex.getExceptionString();
            String msgKey = exString + "Exception_desc";
            throw (new OiilQueryException (exString+"Exception", msgKey));

        }


        //if invalid node name or other error is detected,
        //throw the exception else return obj
        if (!((String) obj[0]).equals("") )
            return obj;
        else
            throw (new OiilQueryException ("ClusterException", "ClusterException_desc"));

    }


    Object retItem(Vector inVec, String inKey)
    {
        int i;
        Object obj;

        // scan the Vector vec for the key
        i = OiixVectorOps.vectIndexOf(inVec, inKey);

        // if found, return the element related to the key; otherwise, return null
        if(i == -1) return null;

        obj = inVec.elementAt(i);

        return ((OiilActionInputElement)obj).getObject();
    }

}
