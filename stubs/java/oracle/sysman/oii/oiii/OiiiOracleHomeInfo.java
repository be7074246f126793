package oracle.sysman.oii.oiii;

/** Stand-in for the installer host's record of one home in the inventory. */
public class OiiiOracleHomeInfo
{
    private final String location;
    private final int index;
    private final boolean crsHome;

    OiiiOracleHomeInfo(String location, int index, boolean crsHome)
    {
        this.location = location;
        this.index = index;
        this.crsHome = crsHome;
    }

    public String getLocation()
    {
        return location;
    }

    public int getIndex()
    {
        return index;
    }

    public boolean isCRSHome()
    {
        return crsHome;
    }
}
