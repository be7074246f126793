package oracle.sysman.oii.oiil;

/** Stand-in for the installer host's query input: a name and its value. */
public class OiilActionInputElement
{
    private final String name;
    private final Object object;

    public OiilActionInputElement(String name, Object object)
    {
        this.name = name;
        this.object = object;
    }

    public String getName()
    {
        return name;
    }

    public Object getObject()
    {
        return object;
    }
}
