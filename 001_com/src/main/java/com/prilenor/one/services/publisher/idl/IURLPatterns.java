/*
 * Defines a closed set of seven shared IURLPatterns constants, each paired with a public int code
 * from 0 to 6 that is used on the wire. value() gives the code for writing, and from_int turns a
 * received code back into its constant. The constructor is private and clone() hands back the
 * existing constant, so code can compare these values by identity.
 */
package com.prilenor.one.services.publisher.idl;

public class IURLPatterns implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _URL_LIST           = 0;
    /**
     * Each constant is created once at class load and pairs with the int code declared just above
     * it, which is the number from_int switches on.
     */
    public static final IURLPatterns URL_LIST           = new IURLPatterns(_URL_LIST);
    public static final int _URL_SMARTCUT       = 1;
    public static final IURLPatterns URL_SMARTCUT       = new IURLPatterns(_URL_SMARTCUT);
    public static final int _URL_SPF_HTML_OUTPUT = 2;
    public static final IURLPatterns URL_SPF_HTML_OUTPUT = new IURLPatterns(_URL_SPF_HTML_OUTPUT);
    public static final int _URL_JOB_HTML_OUTPUT = 3;
    public static final IURLPatterns URL_JOB_HTML_OUTPUT = new IURLPatterns(_URL_JOB_HTML_OUTPUT);
    public static final int _URL_PROGRAM         = 4;
    public static final IURLPatterns URL_PROGRAM         = new IURLPatterns(_URL_PROGRAM);
    public static final int _URL_SQR            = 5;
    public static final IURLPatterns URL_SQR            = new IURLPatterns(_URL_SQR);
    public static final int _URL_EXTERNAL_LINK  = 6;
    public static final IURLPatterns URL_EXTERNAL_LINK  = new IURLPatterns(_URL_EXTERNAL_LINK);
    /**
     * IT_ENUM_MAX is a sentinel that is not one of the seven codes. It holds Integer.MAX_VALUE and
     * is what from_int returns for any unknown code.
     */
    public static final IURLPatterns IT_ENUM_MAX = new IURLPatterns(Integer.MAX_VALUE);

    public int value()
    {
        return ___value;
    }

    /**
     * Maps a wire code to its shared constant, so reading a value never allocates a new instance.
     */
    public static IURLPatterns from_int(int value)
    {
        switch (value)
        {
            case _URL_LIST:
            {
                return URL_LIST;
            }

            case _URL_SMARTCUT:
            {
                return URL_SMARTCUT;
            }

            case _URL_SPF_HTML_OUTPUT:
            {
                return URL_SPF_HTML_OUTPUT;
            }

            case _URL_JOB_HTML_OUTPUT:
            {
                return URL_JOB_HTML_OUTPUT;
            }

            case _URL_PROGRAM:
            {
                return URL_PROGRAM;
            }

            case _URL_SQR:
            {
                return URL_SQR;
            }

            case _URL_EXTERNAL_LINK:
            {
                return URL_EXTERNAL_LINK;
            }

            // Codes outside 0 to 6, such as 7 or -1, fall through to here and come back as
            // IT_ENUM_MAX rather than raising an exception.
            default:
            {
                return IT_ENUM_MAX;
            }
        }
    }

    private IURLPatterns(int value)
    {
        this.___value = value;
    }

    private int ___value;

    /**
     * Returns the shared constant for this value instead of a copy.
     */
    public java.lang.Object clone()
    {
        // For IT_ENUM_MAX the stored Integer.MAX_VALUE hits the default case, so the sentinel also
        // clones to itself.
        return IURLPatterns.from_int(___value);
    }
}
