/*
 * SQR version with the number 8.0, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion8_0 extends SQRVersion
{
    SQRVersion8_0()
    {
        super("SQR Version 8.0",8.0);
    }
}
