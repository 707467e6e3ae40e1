/*
 * CORBA struct value holding one boolean flag, m_non, which travels as a single CORBA boolean.
 */
package com.prilenor.one.services.publisher.idl;

public final class INONValidation implements org.omg.CORBA.portable.IDLEntity
{
    public boolean m_non;

    public INONValidation()
    {
    }

    public INONValidation(boolean _m_non)
    {
        m_non = _m_non;
    }
}
