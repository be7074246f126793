/*
 * Waits ten seconds and then returns Integer 0 whatever the input; an interruption or any other
 * exception during the sleep just ends the wait early.
 */
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilQuery;

public class SleepSrvc implements OiilQuery 
{
    public static void main(String args[])
    {
    	SleepSrvc sleepSrvc = new SleepSrvc();

        Vector inParams = new Vector();

        sleepSrvc.performQuery(inParams);
    }	 

    public Object performQuery(Vector inParams) 
    {
        try {
			Thread.sleep(10000);
        } catch (Exception e) {};
        
        // return object
        Integer retObj;
        retObj = new Integer(0);
        
        return retObj;
    }
    
}
