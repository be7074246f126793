import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class ssClusterSysQueriesux {

    /**
     * Both fields are set by getClusterState; once localNode is non-empty, later calls skip the
     * check and reuse lsNodes from the earlier call.
     */
    static String localNode = "", lsNodes;

    /**
     * Returns one "name|number|name|" entry per line of "lsnodes -n", with the local node at index
     * 0; any failure returns a one-element array holding an empty string.
     */
    public static Object[] getActiveNodesbyCluster( String vendorClusterware) {
        Runtime rt = Runtime.getRuntime();
        Process p = null;
        String[] result = new String[1];
        String nodeInf = "";
        String cindxInf = "";
        int eleCnt = 0, cnt = 0;
        boolean localNodeFound = false;

        result[0]="";

        // Check if ORCLcluster exists or not
        if ((localNode.length() == 0) &&
            !getClusterState(System.getProperty("oracle.installer.NatLibDir"), vendorClusterware))
            return result;

        // Executes lsnodes -n to obtain member node's number
        try {
            String line;
            p = rt.exec(lsNodes + " -n");
            BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
             while ((line = input.readLine()) != null) {
                eleCnt++;
                line = line.trim();
                StringTokenizer st = new StringTokenizer(line);
                // The first token of each line is the node name and the optional second token is
                // its cluster number.
                nodeInf += st.nextToken()+ " ";
                if (st.hasMoreTokens()) {
                    cindxInf += st.nextToken() + " ";
                    cnt++;
                }
            }
            input.close();
        } catch (IOException e) {
            System.out.println("IOException : "+e);
            return result;
        }

        if(eleCnt == 0)
            return result;

        nodeInf = nodeInf.trim();
        cindxInf = cindxInf.trim();
        int i=0;
        // Sized to the line count, with index 0 kept for the local node and the others filled from
        // 1, so the array is full only when the local node appears exactly once; a list without it
        // is discarded before it overflows.
        String [] nodes = new String[eleCnt];
        boolean numbersFromOrder = false;

        StringTokenizer st1 = new StringTokenizer(nodeInf);
        StringTokenizer st2 = new StringTokenizer(cindxInf);

        // If not every node has a cluster number, the member node
        // index is derived from the order of the active nodes.
        if((st1.countTokens() != st2.countTokens()))
            numbersFromOrder = true;

        while (st1.hasMoreTokens()) {
            String name = st1.nextToken();
            if (name.equalsIgnoreCase(localNode)) {
                if(numbersFromOrder)
                    nodes[0] = localNode + "|" + 0 + "|" + localNode + "|";
                else
                    nodes[0] = localNode + "|" + st2.nextToken() + "|" +localNode + "|";
                localNodeFound = true;
            } else {
                // every line named another node: the local node is not listed
                if (++i == eleCnt)
                    return result;
                if(numbersFromOrder)
                    nodes[i] = name + "|" + i + "|" +name + "|";
                else
                    nodes[i] = name + "|" + st2.nextToken() + "|" +name + "|";
            }
        }
        // The list is discarded when the local node is not among the listed nodes.
        if(!localNodeFound)
            return result;

        return nodes;
    }

    public static boolean getClusterState(String natLibDir, String vendorClusterware) {
        Process p = null;
        String line = "";

        if(natLibDir == null || natLibDir.length() == 0)
            return false;

        // No cluster is reported unless the ORCLcluster library is present.
        if (!new File("/opt/ORCLcluster/lib/libskgxn2.so").exists()) {
            return false;
        }

        lsNodes = natLibDir + "/lsnodes";

        if (!new File(lsNodes).exists())
            return false;

        // Permissions are set before lsnodes is first run here.
        setPermission(lsNodes);

        // Executes lsnodes -l to obtain the local node name
        Runtime rt = Runtime.getRuntime();
        try {
            p = rt.exec(lsNodes + " -l");
            BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // If lsnodes -l prints several lines, only the last one is kept.
            while ((line = input.readLine()) != null) {
                localNode = line.trim();
            }
            input.close();
        } catch (IOException e) {
            System.out.println("IOException : "+e);
        }

        // Reports no cluster when no local node name is known, including after a failed exec.
        if (localNode.length() == 0)
            return false;

        return true;
    }

    public static void setPermission(String file) {
        Process p = null;
        Runtime rt = Runtime.getRuntime();
        String line = "";
        try {
             line = "/bin/chmod 0774 " + file;
             p = rt.exec(line);
             // Waits for chmod to finish so the mode is set before lsnodes runs; failures are only
             // printed.
             p.waitFor();
        }catch(InterruptedException e)   {
              System.out.println("setPermission: InterruptedException " +line);
        }catch(IOException e)   {
              System.out.println("setPermission: IOException " + line);
        }catch(SecurityException e)   {
              System.out.println("setPermission: SecurityException " + line);
        }
    }
}
