/*
 * Checks whether a cluster node can be reached and returns a status string. performQuery asks
 * ClusterCmd.isNodeAccessible about "nodeName". A false answer leaves "ENVIRNMTERR", while a
 * ClusterException has its error text mapped by ProcErrMsg to a denied, unknown-host or refused
 * code.
 */
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class IsNodeAvail implements OiilQuery
{
  private static final String OpenFailMsg = "NODENOTAVAIL";
  private static final String PermFailMsg = "ACCESSDENIED";
  private static final String ConnRefused = "CONNREFUSED";
  private static final String EnvErrMsg   = "ENVIRNMTERR";
  private static final String SuccMsg = "SUCCESS";
  private static final String NoPerm = "permission denied";
  private static final String  NoHost = "unknown host";
  private static final String  NoConn = "Connection refused";

  /**
   * Narrows the error text in three steps, each keeping the second token if there is one: split by
   * newline, then by colon, then by period. For "Error\nssh: unknown host" the second line is
   * "ssh: unknown host", its second colon token is " unknown host", and this matches NoHost,
   * giving "NODENOTAVAIL". An empty message, or one made only of delimiters, makes the first
   * nextToken throw NoSuchElementException.
   */
  public String ProcErrMsg(String ExecMessage){
       String OutMessage = IsNodeAvail.EnvErrMsg;

                   // take the second line if there is one
                   StringTokenizer slf = new StringTokenizer(ExecMessage, "\n");
                   String afterFirstNewLine  = slf.nextToken();
                   if( slf.hasMoreTokens() ){
                     afterFirstNewLine = slf.nextToken();
                   }
                   // take the text after the first colon if there is one
                   StringTokenizer serr = new StringTokenizer(afterFirstNewLine, ":");
                   String afterFirstColon  = serr.nextToken();
                   if( serr.hasMoreTokens() ){
                     afterFirstColon = serr.nextToken();
                   }

                   // take the text after the first period if there is one
                   StringTokenizer errdes = new StringTokenizer(afterFirstColon, ".");
                   String errDes  = errdes.nextToken();
                   if( errdes.hasMoreTokens() ){
                       errDes = errdes.nextToken();
                   }

                   // The checks run in order, and a later match overwrites an earlier one; with no
                   // match the result stays "ENVIRNMTERR". The permission test uses the
                   // period-split part, while the host and refusal tests compare the whole
                   // colon-split part, ignoring case.
                   if(errDes.trim().equalsIgnoreCase(NoPerm)){
                        OutMessage = PermFailMsg;
                   }
                   if(afterFirstColon.trim().equalsIgnoreCase(NoHost)){
                         OutMessage = OpenFailMsg;
                   }
                   if(afterFirstColon.trim().equalsIgnoreCase(NoConn)){
                         OutMessage = ConnRefused;
                   }
                return OutMessage;
  }
  public IsNodeAvail()
  {
  }

  public Object performQuery(Vector inParams)
  {
        String nodename="";
        nodename = (String)retItem(inParams, "nodeName");
        String exemsg;

        // Defaulting to the environment error means a false answer from isNodeAccessible, not only
        // an exception, reports "ENVIRNMTERR".
        exemsg = EnvErrMsg;

        ClusterCmd clusSsh = new ClusterCmd();
        try {
           boolean isnodeval = clusSsh.isNodeAccessible(nodename) ;
           if (isnodeval) {
             exemsg = SuccMsg;
           }
        }catch(ClusterException ce) {
          exemsg = ProcErrMsg(ce.getErrorMessage());
        }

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
