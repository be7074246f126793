/*
 * Stand-in for the cluster's native query library ClusterQueries.dll (JNI methods of
 * OiClusterSysQueries). It answers through ssClusterSysQueriesux, the Unix query of the same
 * things; a Java exception raised there is thrown instead as OiilNativeException "Cluster".
 */
#include <jni.h>

/* Turns a pending Java exception into OiilNativeException; returns nonzero when there was one. */
static int failed(JNIEnv *env)
{
    if (!(*env)->ExceptionCheck(env))
        return 0;
    (*env)->ExceptionClear(env);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "oracle/sysman/oii/oiil/OiilNativeException"), "Cluster");
    return 1;
}

JNIEXPORT jobjectArray JNICALL
Java_OiClusterSysQueries_getActiveNodesbyCluster(JNIEnv *env, jobject self, jstring clusterName)
{
    jclass ux = (*env)->FindClass(env, "ssClusterSysQueriesux");
    jmethodID nodes = ux ? (*env)->GetStaticMethodID(env, ux, "getActiveNodesbyCluster",
        "(Ljava/lang/String;)[Ljava/lang/Object;") : NULL;
    jobjectArray result = nodes ? (*env)->CallStaticObjectMethod(env, ux, nodes, clusterName) : NULL;
    return failed(env) ? NULL : result;
}

JNIEXPORT jint JNICALL
Java_OiClusterSysQueries_getClusterState(JNIEnv *env, jclass cls, jstring clusterName)
{
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, sys, "getProperty",
        "(Ljava/lang/String;)Ljava/lang/String;");
    jobject natLibDir = (*env)->CallStaticObjectMethod(env, sys, getProperty,
        (*env)->NewStringUTF(env, "oracle.installer.NatLibDir"));
    jclass ux = (*env)->FindClass(env, "ssClusterSysQueriesux");
    jmethodID state = ux ? (*env)->GetStaticMethodID(env, ux, "getClusterState",
        "(Ljava/lang/String;Ljava/lang/String;)Z") : NULL;
    jboolean up = state ? (*env)->CallStaticBooleanMethod(env, ux, state, natLibDir, clusterName) : JNI_FALSE;
    return failed(env) ? 0 : (up ? 1 : 0);
}
