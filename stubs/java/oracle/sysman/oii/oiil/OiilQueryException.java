package oracle.sysman.oii.oiil;

/** Stand-in for the installer host's query failure: an exception name and a message. */
public class OiilQueryException extends Exception
{
    private final String name;

    public OiilQueryException(String name, String message)
    {
        super(message);
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
