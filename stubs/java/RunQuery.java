import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/**
 * Stand-in for the installer host: starts one query from the command line.
 * Usage: RunQuery QueryClass [name=value ...]; a value holding commas is passed as a String[].
 */
public class RunQuery
{
    public static void main(String[] args) throws Exception
    {
        OiilQuery query = (OiilQuery)Class.forName(args[0]).getDeclaredConstructor().newInstance();
        Vector inParams = new Vector();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            String value = args[i].substring(eq + 1);
            inParams.addElement(new OiilActionInputElement(args[i].substring(0, eq),
                value.contains(",") ? value.split(",") : value));
        }
        if (query instanceof OiilDescQuery)
            System.out.println(((OiilDescQuery)query).getDescription(inParams));
        try {
            Object result = query.performQuery(inParams);
            for (Object line : result instanceof Object[] ? (Object[])result : new Object[] {result})
                System.out.println(line);
        } catch (OiilQueryException e) {
            System.out.println(e.getName() + ": " + e.getMessage());
            System.exit(1);
        }
    }
}
