package oracle.sysman.oii.oiix;

import java.util.Vector;

/**
 * Stand-in for the installer host's platform ids, taken on each call from the property
 * oracle.installer.os.name, else os.name. The JDK starts no process when os.name itself is set
 * to SunOS at start-up, so the Solaris branches that run tools are chosen with the former.
 */
public class OiixPlatform
{
    public static final int SOLARIS = 453;
    public static final int WINDOWS = 912;
    /** Any other system. */
    public static final int OTHER = 0;

    public static int getCurrentPlatform()
    {
        String os = System.getProperty("oracle.installer.os.name", System.getProperty("os.name"));
        if (os.equals("SunOS"))
            return SOLARIS;
        return os.startsWith("Windows") ? WINDOWS : OTHER;
    }

    public static Vector getCurrentPlatformVector()
    {
        Vector platforms = new Vector();
        platforms.addElement(Integer.valueOf(getCurrentPlatform()));
        return platforms;
    }
}
