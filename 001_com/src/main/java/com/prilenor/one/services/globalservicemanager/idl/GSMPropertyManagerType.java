/*
 * A CORBA IDL enum naming the three property manager kinds, ServiceInstanceProperty (0),
 * ServiceTypeProperty (1) and ApplicationTypeProperty (2), each a shared instance. These numbers
 * match the byte constants of PropertyManagerType.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class GSMPropertyManagerType implements org.omg.CORBA.portable.IDLEntity
{

    public static final int _ServiceInstanceProperty = 0;
    public static final GSMPropertyManagerType ServiceInstanceProperty =
        new GSMPropertyManagerType(_ServiceInstanceProperty);
    public static final int _ServiceTypeProperty = 1;
    public static final GSMPropertyManagerType ServiceTypeProperty =
        new GSMPropertyManagerType(_ServiceTypeProperty);
    public static final int _ApplicationTypeProperty = 2;
    public static final GSMPropertyManagerType ApplicationTypeProperty =
            new GSMPropertyManagerType(_ApplicationTypeProperty);

    /**
     * Stands for any number that is not a member; its value is Integer.MAX_VALUE.
     */
    public static final GSMPropertyManagerType IT_ENUM_MAX =
            new GSMPropertyManagerType(Integer.MAX_VALUE);

    public int value()
    {
        return ___value;
    }

    /**
     * Looks up the shared instance by number, so from_int(2) returns ApplicationTypeProperty and
     * from_int(-1) returns IT_ENUM_MAX.
     */
    public static GSMPropertyManagerType from_int(int arg)
    {
        switch(arg)
        {
            case _ServiceInstanceProperty:
                return ServiceInstanceProperty;
            case _ServiceTypeProperty:
                return ServiceTypeProperty;
            case _ApplicationTypeProperty:
                return ApplicationTypeProperty;
            default:
                return IT_ENUM_MAX;
        }
    }

    private GSMPropertyManagerType(int arg)
    {
        ___value = arg;
    }

    /**
     * Returns the same shared instance.
     */
    public java.lang.Object clone()
    {
        return from_int(___value);
    }

    private int ___value;

}
