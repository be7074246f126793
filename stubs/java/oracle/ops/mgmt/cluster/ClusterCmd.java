package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;

/**
 * Stand-in for the cluster library's commands on the cluster's nodes. This machine is the only
 * node it reaches: a node name that resolves to one of its addresses.
 */
public class ClusterCmd
{
    public boolean isNodeAccessible(String node) throws ClusterException
    {
        reach(node);
        return true;
    }

    /** Returns the free kilobytes of dir on the node. */
    public long getFreeSpace(String node, String dir) throws ClusterException
    {
        reach(node);
        File f = new File(dir);
        if (!f.exists())
            throw new ClusterException("Free space check failed\n" + node + ": " + dir + ": No such file or directory");
        return f.getUsableSpace() / 1024;
    }

    public boolean isDirWritable(String node, String dir) throws ClusterException
    {
        reach(node);
        File f = new File(dir);
        return f.isDirectory() && f.canWrite();
    }

    private static void reach(String node) throws ClusterException
    {
        String cause = "Connection refused";
        try {
            InetAddress address = InetAddress.getByName(node);
            if (address.isLoopbackAddress() || address.isAnyLocalAddress()
                || NetworkInterface.getByInetAddress(address) != null)
                return;
        } catch (UnknownHostException e) {
            cause = "unknown host";
        } catch (IOException e) {
            // the interfaces cannot be listed: the node is not reached
        }
        throw new ClusterException("Remote command execution setup check failed\n" + node + ": " + cause);
    }
}
