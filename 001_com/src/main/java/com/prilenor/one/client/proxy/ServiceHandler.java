/*
 * Swaps a BusinessService for an instance of the proxy class named in its BusinessServiceInfo by
 * calling that class's public getInstance(Client, IBusinessService) through reflection. convert
 * drives the flow: it casts the service to BusinessServiceProxy, reads the proxy class and hands
 * it to getBusinessService. getBusinessService gets the Method from getMethod's static cache and
 * invokes it with a null target. Reflection failures become InternalException, while exceptions
 * thrown inside getInstance come back as BaseException. When there is no proxy class or
 * getInstance yields no BusinessService, the caller gets the original service back.
 */
package com.prilenor.one.client.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.proxy.BusinessServiceProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class ServiceHandler {

    private static final String GET_INSTANCE_METHOD = "getInstance";
    /**
     * The exact signature getInstance must declare; getMethod matches parameter types exactly, so
     * a method taking subtypes or supertypes is not found.
     */
    private static final Class[] PARAMETER_TYPES = new Class[] { Client.class, IBusinessService.class };

    /**
     * Shared by every ServiceHandler and keyed by class name, so the reflective lookup runs once
     * per proxy class.
     */
    private static Hashtable methodTable = new Hashtable();
    
    /**
     * Wraps the given business service with its proxy class.
     * 
     * @param client
     * @param service
     * @return the wrapped business service
     */
    public BusinessService convert(Client client, BusinessService service) throws InternalException,
            BaseException {

        if (service == null) {
            client.getLogWriter().writeMessage(LogWriter.TRACE, "A NULL Business Service was passed to ServiceHandler.convert");
        }

        if (service != null) {
            try {
                // A service that is not a BusinessServiceProxy throws ClassCastException here,
                // which the catch below does not handle.
                BusinessServiceProxy clientService = (BusinessServiceProxy) service;
                BusinessServiceInfo info = clientService.getBusinessServiceInfo();
                info.getObjectTypeId();

                Class proxyClass = info.getProxyClass();
                if (proxyClass == null) {
                    client.getLogWriter().writeMessage(LogWriter.TRACE, "Obtained a NULL for the proxy Class for ");
                    // With no proxy class the input service is passed through unwrapped.
                    return service;
                } else {
                   
                    BusinessService newService = getBusinessService(client, proxyClass, clientService.getIBusinessService());
                    // A null from getBusinessService, for example a wrong return type, keeps the
                    // original service.
                    if (newService != null) {
                        service = newService;
                    }

                }
            } catch (ClassNotFoundException cnfe) {
                client.getLogWriter().writeMessage("PROXY_CLASS_NOT_FOUND");
                client.getLogWriter().writeMessage(cnfe);
                // Both the log entry and the thrown exception use the same key.
                throw new InternalException("PROXY_CLASS_NOT_FOUND");
            }
        }

        return service;
    }

    private static Method getMethod(Class proxyClass) throws NoSuchMethodException {
        if (methodTable == null) {
            methodTable = new Hashtable();
        }

        Method method = (Method) methodTable.get(proxyClass.getName());
        if (method == null) {
            // Class.getMethod finds only public methods, inherited ones included, and throws
            // NoSuchMethodException when there is no match.
            method = proxyClass.getMethod(GET_INSTANCE_METHOD, PARAMETER_TYPES);
            if (method != null) {
                methodTable.put(proxyClass.getName(), method);
            }
        }
        return method;

    }

    private BusinessService getBusinessService(Client client, Class proxyClass,
            IBusinessService service) throws BaseException {

        BusinessService result = null;

        try {

            Method method = getMethod(proxyClass);

            if (method == null) {
                client.getLogWriter().writeMessage(LogWriter.CRIT, "GET_INSTANCE_METHOD_NOT_FOUND");
                return result;
            }

            // The null target works only for a static getInstance; the arguments must follow
            // PARAMETER_TYPES order, client first.
            Object o = method.invoke(null, new Object[] { client, service });
            // A null return also fails instanceof, so it is logged as a wrong return type and
            // yields null.
            if (o instanceof BusinessService) {
                result = (BusinessService) o;
            } else {
                client.getLogWriter().writeMessage("INCORRECT_RETURN_TYPE_FOR_GET_INSTANCE_METHOD");
                result = null;
            }

        } catch (NoSuchMethodException nsme) {
            LogWriter logWriter = client.getLogWriter();
            String errorMessage = "getInstance method on Class " + proxyClass.getName() + " is missing";
            logWriter.writeMessage(errorMessage);
            logWriter.writeMessage(nsme);

            throw new InternalException("METHOD_MISSING");
        } catch (IllegalAccessException iae) {

            LogWriter logWriter = client.getLogWriter();
            String errorMessage = "Class " + proxyClass.getName()
                    + " could not be accessed. This could happen if the "
                    + "class or method is not declared as public.";
            logWriter.writeMessage(errorMessage);
            logWriter.writeMessage(iae);

            throw new InternalException("UNABLE_TO_ACCESS_METHOD");
        } catch (IllegalArgumentException iae) {
            LogWriter logWriter = client.getLogWriter();
            String errorMessage = "getInstance method on Class " + proxyClass.getName()
                    + " has incorrect set of parameters.";
            logWriter.writeMessage(errorMessage);
            logWriter.writeMessage(iae);

            throw new InternalException("INVALID_PARAMETERS");
        } catch (InvocationTargetException ite) {
            // Unwraps what getInstance itself threw; a BaseException is rethrown unchanged so
            // callers keep its type, while anything else is logged and rewrapped with only its
            // message.
            Throwable targetException = ite.getTargetException();
            if (targetException instanceof BaseException) {
                throw (BaseException) targetException;
            } else {
                client.getLogWriter().writeMessage(targetException);
                throw new BaseException(targetException.getMessage());

            }

        }

        return result;

    }

    static Class clientClass;
    static Class businessServiceClass;

    /**
     * Turns the checked ClassNotFoundException into an Error so it can be used in the static
     * initializer, which cannot throw checked exceptions.
     */
    static Class classForName(String className) {
        try {

            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static { // initializer
        PARAMETER_TYPES[0] = clientClass == null ? (clientClass = classForName(
                "com.prilenor.one.client.Client"))
                : clientClass;
        PARAMETER_TYPES[1] = businessServiceClass == null ? (businessServiceClass = classForName("com.prilenor.one.services.idl.IBusinessService")) : businessServiceClass;
    }

}
