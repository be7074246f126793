package oracle.ops.mgmt.cluster;

import java.io.File;

/**
 * Stand-in for the cluster library's view of the nodes' Windows registry. The folder named by the
 * property oracle.ops.mgmt.registryDir (default /var/opt/oracle/registry) holds one folder per
 * node, and a key is the path below it with "\" as separator.
 */
public class ClusterWindows
{
    /** True when the key exists for any of the nodes. */
    public boolean regKeyExistsOnNodes(String key, String[] nodes) throws ClusterException
    {
        if (nodes == null)
            throw new ClusterException("No nodes given for registry key " + key);
        File registry = new File(System.getProperty("oracle.ops.mgmt.registryDir", "/var/opt/oracle/registry"));
        for (String node : nodes) {
            if (new File(new File(registry, node), key.replace('\\', File.separatorChar)).exists())
                return true;
        }
        return false;
    }
}
