/*
 * Looks up localized strings in the "resources/libExceptions" bundle, which is loaded once when
 * the class initializes; a missing key returns the caller's default, or a "No translation found"
 * text.
 */
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class OiActionWin32Res
{
    static ResourceBundle rb = ResourceBundle.getBundle("resources/libExceptions");

    public static ResourceBundle getBundle()
    {
        return rb;
    }

    public static String getString(String key)
    {
        return getString(key, "No translation found for " + key);
    }

    public static String getString(String key, String def)
    {
        String out = null;
        try
        {
            out = rb.getString(key);
        }
        catch (MissingResourceException mre)
        {
            out = def;
        }
        return out;
    }
}
