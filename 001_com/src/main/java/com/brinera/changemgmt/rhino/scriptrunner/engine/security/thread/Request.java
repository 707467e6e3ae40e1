/*
 * Carries one reflective call for ExecutionThread: the target object, the method name, the
 * arguments and their parameter types, which that thread passes to getMethod and invoke.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread;

/**
 * Holds the parameters necessary for sending a request to the running thread.
 *
 */
public class Request
{

    private Object objectInstance;
    private String methodName;
    private Object[] params;
    /**
     * getMethod matches on these types, so they must line up with params in order and count.
     */
    private Class[] paramTypes;

    public Request(Object objectInstance, String methodName,
                   Object[] params, Class[] paramTypes)
    {
        this.objectInstance = objectInstance;
        this.methodName = methodName;
        this.params = params;
        this.paramTypes = paramTypes;
    }

    public Object getObjectInstance()
    {
        return objectInstance;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public Object[] getParams()
    {
        return params;
    }

    public Class[] getParamTypes()
    {
        return paramTypes;
    }

    public String toString()
    {
        // Prints only the method name and leaves out the target and the arguments.
        return "Request{ methodName='" + methodName + '\'' + " }";
    }

}
