package oracle.sysman.oii.oiil;

/** Stand-in for the installer host's native failure; native code throws it with an exception string. */
public class OiilNativeException extends Exception
{
    public OiilNativeException(String exceptionString)
    {
        super(exceptionString);
    }

    public String getExceptionString()
    {
        return getMessage();
    }
}
