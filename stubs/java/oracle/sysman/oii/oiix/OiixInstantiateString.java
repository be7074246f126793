package oracle.sysman.oii.oiix;

/** Stand-in for the installer host's text filling. */
public class OiixInstantiateString
{
    /** Puts vals[i] in text wherever params[i] stands. */
    public static String processString(String text, String[] params, String[] vals)
    {
        for (int i = 0; i < params.length; i++)
            text = text.replace(params[i], vals[i]);
        return text;
    }
}
