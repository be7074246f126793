package oracle.ops.mgmt.cluster;

/** Stand-in for the cluster library's failure to look up cluster information. */
public class ClusterInfoException extends Exception
{
    public ClusterInfoException(String message)
    {
        super(message);
    }
}
