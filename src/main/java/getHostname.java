/*
 * Resolves a cluster node name to a host name through ClusterInfo, which is created with the
 * installer's native library directory plus "oui" and Version.get92Version().
 */
import java.io.File;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.Version;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class getHostname implements OiilQuery
{
  public Object performQuery(Vector inParams) throws OiilQueryException
  {
     String hn="";
     String nodename="";
     String srvm="";

      // retrieve needed param from inParams Vector
      nodename = (String)retItem(inParams,"nodeName");
      srvm = (new String(System.getProperty("oracle.installer.NatLibDir"))) +
                                                           "oui" + File.separator;
      ClusterInfo cluI;

      // When ClusterInfo fails, the message is printed and hn keeps its empty initial value, so
      // callers get "" instead of an exception. A null from getHostName makes new String throw
      // NullPointerException, which is not caught here.
      try{
         cluI = new ClusterInfo(srvm, Version.get92Version());
         hn = (String)cluI.getHostName( nodename ) ;
      }catch(ClusterInfoException ce) {
          System.out.println("Caught Cluster Exception"+ce.getMessage());
      }

      String retObj = new String(hn);
      // instantiate return object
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
