/*
 * Reads the node list from the input vector by name through retItem. Only when os.name is one of
 * the listed Windows names does it ask ClusterWindows whether the osd9i key under
 * HKEY_LOCAL_MACHINE exists on those nodes. It returns a Boolean in every case, and false when the
 * platform does not match or the check throws.
 */
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 *  The winRegChk class checks whether the Oracle osd9i registry key
 *  exists on the given nodes.
 */
public class winRegChk implements OiilQuery {

  /**
   * Matched against os.name with equalsIgnoreCase, so only exact names count: "windows xp"
   * matches, while a name such as "Windows 10" falls through to false.
   */
  private static final String WINDOWS_NT_OS_NAME = "Windows NT";
  private static final String WINDOWS_64_OS_NAME = "Windows 64-bit";
  private static final String WINDOWS_2000_OS_NAME = "Windows 2000";
  private static final String WINDOWS_XP_OS_NAME = "Windows XP";
  private static final String WINDOWS_95_OS_NAME = "Windows 95";
  private static final String WINDOWS_ME_OS_NAME = "Windows Me";
  private static final String WINDOWS_2003_OS_NAME = "Windows 2003";
  private static final String WINDOWS_98_OS_NAME = "Windows 98";

  /**
   * Main function used in standalone testing.
   */
  public static void main(String[] args) {
    winRegChk wr = new winRegChk();

    Boolean ret = null;
    Vector args2 = new Vector ();
    String[] allNodes = {"node-1.example", "node-2.example"};
    args2.addElement(new OiilActionInputElement("nodeList", allNodes));
    ret = (Boolean) wr.performQuery (args2);

    System.out.println ("Return Value is : " + ret);
  }

  public Object performQuery ( Vector args ) {
    boolean remNodeFound = false;

    String reg_key_name = (String) retItem(args,"reg_key");
    String[] allNodes  = (String[]) retItem(args,"nodeList");
    ClusterWindows cw = null;

    // Check if running on Windows xx.
    String osName = System.getProperty("os.name");
    if ((osName.equalsIgnoreCase(WINDOWS_NT_OS_NAME)) ||
        (osName.equalsIgnoreCase(WINDOWS_64_OS_NAME)) ||
        (osName.equalsIgnoreCase(WINDOWS_2000_OS_NAME)) ||
        (osName.equalsIgnoreCase(WINDOWS_XP_OS_NAME)) ||
        (osName.equalsIgnoreCase(WINDOWS_95_OS_NAME)) ||
        (osName.equalsIgnoreCase(WINDOWS_ME_OS_NAME)) ||
        (osName.equalsIgnoreCase(WINDOWS_2003_OS_NAME)) ||
        (osName.equalsIgnoreCase(WINDOWS_98_OS_NAME))) {
      try {
        cw = new ClusterWindows();

        remNodeFound=cw.regKeyExistsOnNodes ("HKEY_LOCAL_MACHINE\\Software\\Oracle\\osd9i",
                            allNodes);
        return new Boolean(remNodeFound);
      }catch(Exception e) {
        e.printStackTrace();
        System.out.println("Caught Exception " + e.getMessage());
      }
    }
    return new Boolean(false);
  }

  /**
   * Returns the payload of the element at the index vectIndexOf gives for name, or null when that
   * index is -1.
   */
  Object retItem ( Vector args, String name ) {
    Object objRet = null;

    int idx = OiixVectorOps.vectIndexOf(args,name);
    if ( idx != -1 ) {
      OiilActionInputElement elem =
        (OiilActionInputElement) args.elementAt(idx);
      objRet = elem.getObject();
    }
    return objRet;
  }
}
