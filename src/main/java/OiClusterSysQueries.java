import oracle.sysman.oii.oiil.OiilNativeException;

/**
 * This is the Java class to load DLL which has JNI methods implemented
 * 
 */


public class OiClusterSysQueries
{
    /**
     * Runs once, on first use of the class. The property value is joined to the file name with no
     * separator, so it must already end in one and be absolute. A failed load throws
     * UnsatisfiedLinkError.
     */
    static
    {
        // load the cluster queries library
        System.load(System.getProperty("oracle.installer.NatLibDir")
            + "ClusterQueries.dll");
    }

    /**
     *  This method returns the state of the specified cluster 
     *
     *  @param  ClusterName the name of the cluster
     *
     *  @return         the state of the cluster
     *
     *  @throws OiilNativeException in the case where status cannot be retrieved 
     */

    public static native int getClusterState(String ClusterName) throws OiilNativeException;
    
    /**
     * Return list of active nodes for specified cluster
     * 
     * 
     * @param ClusterName  the name of the cluster.
     * 
     * @return the list of active nodes in the specified cluster
     *
     * @exception   OiilNativeException  thrown in the case the
     *							 list of active nodes cannot be obtained.
     */
    
	public native Object[] getActiveNodesbyCluster(String ClusterName) throws OiilNativeException; 
}
