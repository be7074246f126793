package oracle.ops.mgmt.cluster;

/** Stand-in for the cluster library's release: the current one, or 9.2. */
public class Version
{
    final boolean is92;

    public Version()
    {
        this(false);
    }

    private Version(boolean is92)
    {
        this.is92 = is92;
    }

    public static Version get92Version()
    {
        return new Version(true);
    }
}
