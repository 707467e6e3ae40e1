/*
 * SQR version with the number 8.1, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion8_1 extends SQRVersion
{
    SQRVersion8_1()
    {
        super("SQR Version 8.1",8.1);
    }
}
