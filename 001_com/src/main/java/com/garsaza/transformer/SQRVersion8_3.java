/*
 * SQR version with the number 8.3, created reflectively by class name.
 */
package com.garsaza.transformer;

public class SQRVersion8_3 extends SQRVersion
{
    SQRVersion8_3()
    {
        super("SQR Version 8.3",8.3);
    }
}
