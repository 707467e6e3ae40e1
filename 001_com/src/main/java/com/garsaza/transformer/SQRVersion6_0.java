/*
 * SQR version with the number 6.0, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion6_0 extends SQRVersion
{
    SQRVersion6_0()
    {
        super("SQR Version 6.0",6.0);
    }
}
