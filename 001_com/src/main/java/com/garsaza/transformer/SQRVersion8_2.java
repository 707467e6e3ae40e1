/*
 * SQR version with the number 8.2, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion8_2 extends SQRVersion
{
    SQRVersion8_2()
    {
        super("SQR Version 8.2",8.2);
    }
}
