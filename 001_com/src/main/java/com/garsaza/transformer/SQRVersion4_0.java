/*
 * SQR version with the number 4.0, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion4_0 extends SQRVersion
{
    SQRVersion4_0()
    {
        super("SQR Version 4.0",4.0);
    }
}
