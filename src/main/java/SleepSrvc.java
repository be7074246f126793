import java.util.Vector;

import oracle.sysman.oii.oiil.OiilQuery;

public class SleepSrvc implements OiilQuery 
{
    public static void main(String args[])
    {
    	SleepSrvc sleepSrvc = new SleepSrvc();

        Vector inParams = new Vector();

        Object retVal = sleepSrvc.performQuery(inParams);

        return;
    }	 

    /**
     * Blocks the calling thread for about ten seconds, then always returns 0. inParams is ignored,
     * and an interrupt only ends the wait early.
     */
    public Object performQuery(Vector inParams) 
    {
        String sleepTime = "10000";

        
        try {
			Thread.sleep(Integer.parseInt(sleepTime));
        } catch (Exception e) {};
        
        // return object
        Integer retObj;
        retObj = new Integer(0);
        
        return retObj;
    }
    
}
