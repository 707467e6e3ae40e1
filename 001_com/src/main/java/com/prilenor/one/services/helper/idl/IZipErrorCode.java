/*
 * Enum-style class for zip error codes. Each constant pairs an int with one shared instance, and
 * from_int maps an int back to that instance, so callers can compare codes by reference. The
 * private constructor limits instances to those created here. Any int outside 0 to 4 maps to
 * IT_ENUM_MAX.
 */
package com.prilenor.one.services.helper.idl;

public class IZipErrorCode implements org.omg.CORBA.portable.IDLEntity
{    
    public static final int _ZIP_ERROR_UNDEFINED = 0;
    public static final IZipErrorCode ZIP_ERROR_UNDEFINED = new IZipErrorCode(_ZIP_ERROR_UNDEFINED);
    public static final int _ZIP_ERROR_DIR_NOT_EXIST = 1;
    public static final IZipErrorCode ZIP_ERROR_DIR_NOT_EXIST = new IZipErrorCode(_ZIP_ERROR_DIR_NOT_EXIST);
    public static final int _ZIP_ERROR_NOT_DIR = 2;
    public static final IZipErrorCode ZIP_ERROR_NOT_DIR = new IZipErrorCode(_ZIP_ERROR_NOT_DIR);
    public static final int _ZIP_ERROR_IOEXCEPTION = 3;
    public static final IZipErrorCode ZIP_ERROR_IOEXCEPTION = new IZipErrorCode(_ZIP_ERROR_IOEXCEPTION);
    public static final int _ZIP_ERROR_ZIPOUTPUT_IN_INPUTDIR = 4;
    public static final IZipErrorCode ZIP_ERROR_ZIPOUTPUT_IN_INPUTDIR = new IZipErrorCode(_ZIP_ERROR_ZIPOUTPUT_IN_INPUTDIR);
    /**
     * Catch-all returned by from_int for unknown ints. For example, from_int(7) yields this
     * instance, and value() then reports Integer.MAX_VALUE rather than 7.
     */
    public static final IZipErrorCode IT_ENUM_MAX = new IZipErrorCode(Integer.MAX_VALUE);
    private int ___value;
    
    public static IZipErrorCode from_int(int value)
    {
        switch (value)
        {
            case _ZIP_ERROR_UNDEFINED:
                return ZIP_ERROR_UNDEFINED;
            case _ZIP_ERROR_DIR_NOT_EXIST:
                return ZIP_ERROR_DIR_NOT_EXIST;
            case _ZIP_ERROR_NOT_DIR:
                return ZIP_ERROR_NOT_DIR;
            case _ZIP_ERROR_IOEXCEPTION:
                return ZIP_ERROR_IOEXCEPTION;
            case _ZIP_ERROR_ZIPOUTPUT_IN_INPUTDIR:
                return ZIP_ERROR_ZIPOUTPUT_IN_INPUTDIR;
            default:
                return IT_ENUM_MAX;
        }
    }

    public int value()
    {
        return ___value;
    }

    private IZipErrorCode(int value)
    {
        ___value = value;
    }

    /**
     * Goes through from_int, so it returns the shared constant rather than a new object, and
     * reference comparison still works on the clone.
     */
    public Object clone()
    {
        return from_int(___value);
    }
}
