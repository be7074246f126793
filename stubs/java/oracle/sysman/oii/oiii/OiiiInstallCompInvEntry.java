package oracle.sysman.oii.oiii;

/** Stand-in for the installer host's record of a component installed in a home. */
public class OiiiInstallCompInvEntry
{
    final String name;
    final OiiiVersion version;

    OiiiInstallCompInvEntry(String name, OiiiVersion version)
    {
        this.name = name;
        this.version = version;
    }
}
