package oracle.ops.mgmt.cluster;

/** Stand-in for the cluster library's command failure; the error message's second line is "node: cause". */
public class ClusterException extends Exception
{
    public ClusterException(String message)
    {
        super(message);
    }

    public String getErrorMessage()
    {
        return getMessage();
    }
}
